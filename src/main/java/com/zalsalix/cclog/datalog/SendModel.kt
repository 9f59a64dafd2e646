package com.zalsalix.cclog.datalog

/**
 * 发送模式
 *
 * @param Online 实时发送
 * @param Offline 本地存储(需存在本地并在适应时候发送上传)
 */
enum class SendModel {
    /**
     * Read only by postData: Online posts at once, Offline saves to the database.
     */
    Online, Offline
}
