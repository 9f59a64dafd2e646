/*
 * Mutable media record; every field has a default, so no-argument construction works.
 */
package cn.drarovik.newstudent.ui.setting.mvc.bean

data class MediaBean(
    var resourceTime: Int = 0,
    var resourceUrl: String = "",
    var videoImage: Int = 0
)
