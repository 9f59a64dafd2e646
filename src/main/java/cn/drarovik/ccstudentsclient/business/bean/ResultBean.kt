/*
 * Wraps a single integer field, is_bind, which defaults to 0.
 */
package cn.drarovik.ccstudentsclient.business.bean

data class ResultBean(
        var is_bind: Int = 0
)
