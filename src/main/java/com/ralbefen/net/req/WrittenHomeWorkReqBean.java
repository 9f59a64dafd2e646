package com.ralbefen.net.req;

import java.io.Serializable;

/**
 * A written homework to submit (doSubmitWritenTask); no screen builds one yet.
 */
public class WrittenHomeWorkReqBean extends BaseReqBean {

    /**
     * One audio, image or video of a written homework.
     */
    public static class ReqListBean implements Serializable {
    }
}
