/*
 * Holds question text, its answer strings and an id; it is Serializable and every field is
 * required.
 */
package com.ralbefen.net.bean

import java.io.Serializable

data class QuestionBean(
    val answerList: List<String>,
    val question: String,
    val examinationQuestionId: String
) : Serializable
