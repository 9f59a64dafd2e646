/*
 * Maps each stage to its URL constant in Api; the exhaustive when keeps a new constant from
 * compiling until it is mapped.
 */
package com.zalsalix.cclog.page

import com.zalsalix.cclog.common.Api

/**
 * Which of the data-collection server's online-time endpoints the reports go to.
 */
enum class TimeOnlineModel {
    DEBUG, PRE_RELEASE, RELEASE;

    fun url(): String = when (this) {
        DEBUG -> Api.USERONLINETIME_DEBUG
        PRE_RELEASE -> Api.USERONLINETIME_PRE
        RELEASE -> Api.USERONLINETIME_HOST
    }
}
