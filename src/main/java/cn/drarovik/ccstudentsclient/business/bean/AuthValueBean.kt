package cn.drarovik.ccstudentsclient.business.bean

/**
 * 付费
 * 模块id值
 * authValue 为false 或者true时，energyBlockNum 为0
 * authValue 为具体值时，energyBlockNum 一般为1，或者2
 */
data class AuthValueBean (
        var moduleId: String = "",
        var moduleName: String = "",
        var authValue: String = "",
        var energyBlockNum: String = "",
)
