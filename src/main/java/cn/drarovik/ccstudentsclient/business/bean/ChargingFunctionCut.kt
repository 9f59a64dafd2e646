package cn.drarovik.ccstudentsclient.business.bean

/**
 * 是否为收费功能，map
 * 列表 收费的id列表
 * mapchargingFunctionCutMap,key 为 moduleId
 */
data class ChargingFunctionCut (
        var appList: List<String> = emptyList(),
        var chargingFunctionCutMap: Map<String, AuthValueBean>,
)
