/*
 * Holds power totals and a task list; every field defaults to zero or empty.
 */
package cn.drarovik.ccstudentsclient.business.bean

data class TaskListBean(
	var notObtained: Int = 0,
	var obtainPower: Int = 0,
	var obtainedProportion: String = "",
	var myPower: String = "",
	var stuEveryTaskList: List<StuEveryTask> = listOf(),
	var totalPower: Int = 0
)
