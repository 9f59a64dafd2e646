/*
 * Pairs a token string with an expiry count in seconds.
 */
package cn.drarovik.ccstudentsclient.business.bean

data class QiNiuBean(var expireSeconds: Int = 0,
                   var qiNiuToken: String = ""
)
