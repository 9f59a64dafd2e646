/*
 * Writes the body into an in-memory okio Buffer and reads it all back as UTF-8.
 */
package com.zalsalix.cclib

import okhttp3.Request
import okio.Buffer

/**
 * The request's body as text, or "" when it has none (a GET).
 */
fun bodyToString(request: Request): String {
    val body = request.body() ?: return ""
    val buffer = Buffer()
    body.writeTo(buffer)
    return buffer.readUtf8()
}
