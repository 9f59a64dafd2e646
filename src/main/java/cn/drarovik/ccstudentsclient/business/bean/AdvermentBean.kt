package cn.drarovik.ccstudentsclient.business.bean

//轮播的类
data class AdvermentBean(
    //轮播图片
    var image:String= "",
    //点击图片跳转的URL
    var url:String?=""
)
