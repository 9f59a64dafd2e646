package cn.drarovik.ccstudentsclient.business.bean

/**
 *我要始购更多简仔之前消耗的虚拟简仔bean
 */
data class ConsumeVirtuaBean(
    var status: String = "",
    var totalNumber: String =""
)
