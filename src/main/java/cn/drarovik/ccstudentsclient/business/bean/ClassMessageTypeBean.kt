package cn.drarovik.ccstudentsclient.business.bean

import java.io.Serializable

/**
 * 班级消息
 */
public data class ClassMessageTypeBean(
    var content: String = "",
    var createDate: String = "",
    var headUrl: String = "",
    var sendUserId: String = "",
    var sendUserName: String = "",
    var status: String = "",
    var type: String = ""):Serializable{
}
