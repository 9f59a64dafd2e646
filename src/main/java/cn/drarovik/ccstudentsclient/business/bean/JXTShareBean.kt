/*
 * Share fields: userId is non-null; the other six are nullable, all defaulting empty.
 */
package cn.drarovik.ccstudentsclient.business.bean

data class JXTShareBean(
    var userId:String="",
    var classId:String?="",
    var title:String?="",
    var content:String?="",
    var shareUrl:String?="",
    var sourceType:String?="",
    var jsonData:String?=""
)
