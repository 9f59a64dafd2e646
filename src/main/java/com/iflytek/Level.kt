/*
 * Result detail levels; the string is sent as result_level, and Chinese requires complete.
 */
package com.iflytek

enum class Level(val level: String) {

    /**
     * 简略评测结果
     */
    LEVEL_PLAIN("plain"),

    /**
     * 完整评测结果
     */
    LEVEL_COMPLETE("complete")
}
