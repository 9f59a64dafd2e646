package com.zalsalix.cclog.common

/**
 * The data-collection server's answer; code "0000" means the rows were taken.
 */
data class Response(val code: String, val description: String?)
