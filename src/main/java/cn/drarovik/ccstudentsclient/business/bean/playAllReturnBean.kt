/*
 * Carries three mutable integers, size, param1 and param2, each defaulting to zero.
 */
package cn.drarovik.ccstudentsclient.business.bean

data class playAllReturnBean(
    var size: Int = 0,
    var param1: Int = 0,
    var param2: Int = 0
)
