/*
 * Wraps a single book type string, which is empty by default.
 */
package cn.drarovik.ccstudentsclient.business.bean

data class SubmitBean(
    var bookType: String = "",
)
