/*
 * Upload outcome: success gets the server's Response, and onError carries no details.
 */
package com.zalsalix.cclog.common

interface HttpSenderCallBack {
    fun success(response: Response)

    fun onError()
}
