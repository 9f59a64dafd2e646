/*
 * Paged result of exchange records; currentPage and pageCount are untyped Any, while total is Int
 * and list is replaceable.
 */
package cn.drarovik.newstudent.ui.setting.mvc.bean

import java.util.ArrayList

data class ResultList(
    val currentPage: Any,
    var list: ArrayList<RedeeInfo>,
    val pageCount: Any,
    val total: Int
){
    //兑换记录
     data class RedeeInfo(
        var activeCode: String,
        val bookId: String,
        val exchargeTime: Long,
        val userId: String
    )
}
