/*
 * Top-level holder whose only field, read_sentence, stays null until set.
 */
package com.iflytek.ise.result

data class XmlResult(
    var read_sentence: ReadSentence? = null
)
