/*
 * Holds one book's ids, text, image string and week counters, each defaulting to empty or zero.
 */
package cn.drarovik.ccstudentsclient.business.bean

data class TeachOneselfBook(
    var bookId: String = "",
    var bookName: String = "",
    var bookType: String = "",
    var classId: String = "",
    var clue: String = "",
    var img: String = "",
    var planId: String = "",
    var rewardId: String = "",
    var studyWeekIndex: Int = 0,
    var unlooked: Int = 0,
    var weekCount: Int = 0
)
