package cn.drarovik.newstudent.ui.setting.mvc.bean

/**
 *  发表图片存储bean
 */
data class ImageRequestBean(var resource: String? = "", var height: String? = "", var width: String? = "", var seqNo: String? = "",var isUpload:Boolean=false)
