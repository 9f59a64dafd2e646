/*
 * Pairs a resource URL with a time, both with defaults for argument-free construction.
 */
package cn.drarovik.newstudent.ui.setting.mvc.bean

data class ImgAudioResponse(var resourceTime: Int = 0, var resourceUrl: String = "")
