/*
 * Data holder in which every field has a default, so it can be built without arguments.
 */
package cn.drarovik.newstudent.ui.setting.mvc.bean

data class EyeTimeBean(var id: String="", var time: Int=0, var createDate: String="", var updateDate: String="", var isDefault: String="", var delFlag: String="",var isSelect:Boolean = false)
