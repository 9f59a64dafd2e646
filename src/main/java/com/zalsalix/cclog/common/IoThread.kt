/*
 * Runs each task on one shared background thread, one at a time, in the order the tasks were
 * submitted.
 */
package com.zalsalix.cclog.common

import java.util.concurrent.Executors

/**
 * One background thread for the database and the uploads, so writes and sends keep their order.
 */
private val IO_EXECUTOR = Executors.newSingleThreadExecutor()

fun ioThread(f: () -> Unit) {
    IO_EXECUTOR.execute(f)
}
