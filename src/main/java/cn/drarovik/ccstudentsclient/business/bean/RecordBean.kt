/*
 * Holds one record as two integers, a duration, a key, a path and an upload flag.
 */
package cn.drarovik.ccstudentsclient.business.bean

/**
 * The defaults allow a no-argument constructor, and isUpload starts false.
 */
data class RecordBean(var param1: Int = 0,
                      var param2: Int = 0,
                      var duration: Int = 0,
                      var key: String = "",
                      var path: String = "",
                      var isUpload: Boolean = false
)
