package com.zalsalix.cclog.hook.view

/**
 * Root of assets/data.json.
 */
class ViewPathDataBean(val list: MutableList<ViewPathConfiguration>?)
