/*
 * Groups level, book and exam IDs with a question list; serializing it requires each QuestionBean
 * to be Serializable too.
 */
package com.ralbefen.net.bean

import java.io.Serializable

data class WordCutBean(
    val bigLevelId: String,
    val smallLevelId: String,
    val questionNum: String,
    val wordBookId: String,
    val type: Int,
    val examinationId: String,
    val questionList: List<QuestionBean>,
    val questionTime: Int,
    val bookId: String
) : Serializable
