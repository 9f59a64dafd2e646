package cn.drarovik.ccstudentsclient.business.bean

/**
 * 修改课本名称bean（单元首页）
 */
data class ChangeCourseBean(
    //  refreshbookname 修改课本名称刷新
    var bookName:String? = "",
)
