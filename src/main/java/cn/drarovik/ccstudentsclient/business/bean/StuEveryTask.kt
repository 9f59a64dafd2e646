/*
 * Holds one task entry for a student.
 */
package cn.drarovik.ccstudentsclient.business.bean

data class StuEveryTask(
    var content: String = "",
    var everyTaskId: String = "",
    var finish: String = "",
    var name: String = "",
    var obtain: String = "",
    var power: Int = 0,
    var type: Int = 0,
)
