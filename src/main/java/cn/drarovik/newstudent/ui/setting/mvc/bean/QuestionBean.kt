/*
 * Question text, id and answer list; implements Serializable, and ArrayList is serializable too.
 */
package cn.drarovik.newstudent.ui.setting.mvc.bean

import java.io.Serializable
import java.util.ArrayList

data class QuestionBean(
    val answerList: ArrayList<String>,
    val question: String,
    val examinationQuestionId: String
):Serializable
