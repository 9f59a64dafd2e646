package com.ralbefen.net.req;

import java.io.Serializable;

/**
 * The parent of the request beans that ProtocolBill sends alone, without the base body.
 */
public class BaseReqBean implements Serializable {
}
