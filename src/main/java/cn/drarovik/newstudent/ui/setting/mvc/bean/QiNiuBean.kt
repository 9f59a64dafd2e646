/*
 * Token string paired with its expiry in seconds; both fields default.
 */
package cn.drarovik.newstudent.ui.setting.mvc.bean

data class QiNiuBean(
    var expireSeconds: Int = 0,
    var qiNiuToken: String = ""
)
