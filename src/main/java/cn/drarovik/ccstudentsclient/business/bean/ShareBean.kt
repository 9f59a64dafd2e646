/*
 * Holds the type, text, image and link of one share; only type is non-nullable.
 */
package cn.drarovik.ccstudentsclient.business.bean

data class ShareBean(
    var type: String = "",
    var title: String? = "",
    var content: String? = "",
    var img: String? = "",
    var url: String? = ""
)
