package cn.drarovik.ccstudentsclient.business.bean

/**
 * @description: 单词本点赞的请求bean
 */
data class PointRequest (
    //点赞序列号
    var seqNoList:Array<String>,
    //用户id
    var userId:String="",
    //单词本id
    var wordBookId:String=""
)
