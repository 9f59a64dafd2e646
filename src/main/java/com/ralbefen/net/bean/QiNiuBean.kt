/*
 * Carries a token with its expiry seconds and a system time, defaulting to empty or zero.
 */
package com.ralbefen.net.bean

data class QiNiuBean(
    var expireSeconds: Int =0,
    var qiNiuToken: String ="",
    var systemTime:Long=0
)
