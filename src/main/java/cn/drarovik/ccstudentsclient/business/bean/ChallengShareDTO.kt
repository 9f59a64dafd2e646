package cn.drarovik.ccstudentsclient.business.bean

/**
 * userId	string	Y	学生编号
 *challengId	string	Y	挑战id
 * type	string	Y	0 普通挑战；1二重挑战
 */
data class ChallengShareDTO(
        var userId:String= "",
        var challengId:String="",
        var type:String=""
)
