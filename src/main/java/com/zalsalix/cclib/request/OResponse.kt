/*
 * Wraps an old-style API reply; success means returnNo equals "0000", and content may be null.
 */
package com.zalsalix.cclib.request

/**
 *@describe 公共数据封装,旧的接口使用（Old）
 */
data class OResponse<T>(val returnNo: String, val returnInfo: String, var content: T?, val secure: String){

    companion object {
        private const val SUCCESS = "0000"
    }

    fun isSuccess(): Boolean {
        return returnNo == SUCCESS
    }

}
