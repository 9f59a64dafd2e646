/*
 * An exception that also carries the server's code; msg repeats the message text.
 */
package com.zalsalix.cclib.execption

/**
 * A server answer whose code is not success, carried to the subscriber's onError.
 */
class CommonsException(val code: String, message: String) : Exception(message) {
    val msg: String = message
}
