/*
 * Plain holders for upload bodies. The event and page bodies pair app and user ids with a list and
 * default to empty strings and an empty list; every device field is nullable and starts as null.
 */
package com.zalsalix.cclog.datalog

import com.zalsalix.cclog.datalog.db.EventBean
import com.zalsalix.cclog.datalog.db.PageOnlineData

class UserEventRequestBody {
    var appId: String = ""
    var userId: String = ""
    var userEvents: List<EventBean> = emptyList()
}

class PageOnlineReuqestBody {
    var appId: String = ""
    var userId: String = ""
    var userPages: List<PageOnlineData> = emptyList()
}

class DeviceInfoRequestBody {
    var appId: String? = null
    var userId: String? = null
    var appVersion: String? = null
    var deviceId: String? = null
    var deviceBand: String? = null
    var systemVersion: String? = null
    var systemType: String? = null
    var timeStamp: String? = null
    var trackId: String? = null
}
