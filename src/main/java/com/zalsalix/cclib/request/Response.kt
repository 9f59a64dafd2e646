/*
 * Wraps a newer API reply; isSuccess checks only code against "0000" and ignores the success flag.
 */
package com.zalsalix.cclib.request

/**
 *@describe 公共数据封装
 */
data class Response<T>(val code: String, val description: String, val success: Boolean,
                                     var result: T?, val encrypt: Boolean, val systemId: String){
    companion object {
        private const val SUCCESS = "0000"
    }

    fun isSuccess(): Boolean
            = code == SUCCESS
}
