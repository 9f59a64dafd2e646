/*
 * Mutable wrapper pairing lan, type and version strings with a nullable RecPaper.
 */
package com.iflytek.ise.result

data class ReadSentence(
    var lan: String? = null,
    var type: String? = null,
    var version: String? = null,
    var rec_paper: RecPaper? = null
)
