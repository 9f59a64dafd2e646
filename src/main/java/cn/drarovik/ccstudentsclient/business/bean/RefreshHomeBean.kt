/*
 * Carries a group of counts as nullable fields, two of them typed as strings rather than integers.
 */
package cn.drarovik.ccstudentsclient.business.bean

/**
 * Fields default to 0 or an empty string, but they can still be null.
 */
data class RefreshHomeBean(
                        var power: Int? = 0,
                        var sysMessagesCount: Int? = 0,
                        var classManifestationCount: String? = "",
                        var classMessageCount: String? = "",
                        var newTaskCount: Int? = 0,
                        var notObtained: Int? = 0,
                        var newChallengeCount: Int? = 0


                          )
