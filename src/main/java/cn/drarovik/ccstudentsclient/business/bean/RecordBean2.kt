/*
 * Has the same fields and defaults as RecordBean, but as a separate data class it never equals a
 * RecordBean.
 */
package cn.drarovik.ccstudentsclient.business.bean

data class RecordBean2(var param1: Int = 0,
                      var param2: Int = 0,
                      var duration: Int = 0,
                      var key: String = "",
                      var path: String = "",
                      var isUpload: Boolean = false
)
