/*
 * Mutable holder with nullable fields; report sends userId and appId, turning null into empty
 * strings.
 */
package com.zalsalix.cclog.page

/**
 * Who is online: the user and the app (id, version, terminal type) whose foreground time
 * AppFrontBackHelper reports.
 */
class TimeOnlineBean {
    var userId: String? = null
    var appId: String? = null
    var appVersion: String? = null
    var terminalType: String? = null
}
