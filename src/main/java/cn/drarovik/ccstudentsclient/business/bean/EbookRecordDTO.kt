/*
 * Carries a user id and a package id, each defaulting to empty.
 */
package cn.drarovik.ccstudentsclient.business.bean

data class EbookRecordDTO(
    var userId:String="",
    var packageId:String=""
)
