/*
 * One nullable resource string, defaulting to empty rather than null.
 */
package cn.drarovik.newstudent.ui.setting.mvc.bean

data class TextRequestBean(
        //上传资源
        var resource: String? = ""



)
