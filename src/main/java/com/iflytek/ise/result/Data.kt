/*
 * Mutable result holder; every field defaults to null, or zero for ret and total_score.
 */
package com.iflytek.ise.result

data class Data(
    var xml_result: XmlResult? = null,
    var code: String? = null,
    var desc: String? = null,
    var sid: String? = null,
    var ret: Int = 0,
    var total_score: Float = 0f
)
