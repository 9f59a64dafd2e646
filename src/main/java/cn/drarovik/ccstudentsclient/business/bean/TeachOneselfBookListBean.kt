/*
 * Wraps a TeachOneselfBook list with total item and page counts.
 */
package cn.drarovik.ccstudentsclient.business.bean

data class TeachOneselfBookListBean(
	var teachOneselfBookList: List<TeachOneselfBook> = listOf(),
	var totalCount: Int = 0,
	var totalPageCount: Int = 0
)
