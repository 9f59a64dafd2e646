package cn.drarovik.newstudent.ui.setting.mvc.bean

/**
 *  发表声音存储bean
 */
data class AudioRequestBean(var resource: String? = "", var duration: String? = "", var size: String? = "", var seqNo: String? = "", var isUpload: Boolean = false)
