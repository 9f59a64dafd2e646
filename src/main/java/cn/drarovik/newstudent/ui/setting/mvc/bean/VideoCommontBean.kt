/*
 * Audio name, key and duration, all mutable strings defaulting to empty.
 */
package cn.drarovik.newstudent.ui.setting.mvc.bean

data class VideoCommontBean(
        var audioName: String = "",
        var audioKey: String ="",
        var duration: String="")
