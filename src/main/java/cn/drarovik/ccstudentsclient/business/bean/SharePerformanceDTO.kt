/*
 * Carries one user's score and timing results for a named task.
 */
package cn.drarovik.ccstudentsclient.business.bean

data class SharePerformanceDTO(
    var userId: String = "",
    var newMinTime: String = "",
    var newscore: String = "",
    var highScore: String = "",
    var topTen: String = "",
    var onTime: String = "",
    var finishTime: String = "",
    var taskName: String =  "",
    var type: String = "",
    var userName: String = "",
    var examinationId: String =  ""
)
