/*
 * Shared log tag and the bounds that Builder clamps endpoint times into.
 */
package com.iflytek

const val TAG = "EvaluateUtils"

const val TIME_MAX = 10000

const val TIME_MIN = 1000
