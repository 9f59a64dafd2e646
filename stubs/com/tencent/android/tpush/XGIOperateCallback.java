// Stand-in for Tencent XG push's XGIOperateCallback (not served): the result of an XG operation.
package com.tencent.android.tpush;

public interface XGIOperateCallback {
    void onSuccess(Object data, int flag);

    void onFail(Object data, int errCode, String msg);
}
