/*
 * Turns a clicked view into a class-and-index path and looks it up in a JSON asset to find an
 * event id. agentClick drives the flow: getPageId names the hosting Activity, getViewPath climbs
 * the hierarchy, and getConfigData filters what initDataPointConfig parses from data.json. Nothing
 * is cached, so the asset is reopened and parsed on every click.
 */
package com.zalsalix.cclog.hook.view

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.util.Log
import android.view.View
import android.view.ViewGroup
import com.zalsalix.cclog.util.LogUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader

object ViewUtils {

    /**
     * Returns the configured eventId whose path equals this view's path, or an empty string.
     */
    fun agentClick(view: View): String {
        //  获取pageid
        val pageId = getPageId(view)
        LogUtils.getInstance().d("pageId = $pageId")
        // 获取 view path
        val viewPathList = getViewPath(view)
        LogUtils.getInstance().d("clickEventViewPath = $viewPathList")

        //  拼接path
        val buffer = StringBuffer()
        // getViewPath lists the clicked view first, so reversing starts at the outermost ancestor,
        // e.g. ContentFrameLayout[0]/LinearLayout[1]/Button[2]/ with a trailing slash that
        // configured paths must match exactly.
        viewPathList.reversed().forEach {
            buffer.append(it.first.javaClass.name.substringAfterLast("."))
            buffer.append("[${it.second}]")
            buffer.append("/")
        }
        val realViewPath = buffer.toString()
        LogUtils.getInstance().d("click path = $realViewPath")

        // 获取 配置文件数据
        val pathList = getConfigData(view.context, pageId)
        LogUtils.getInstance().d("pathList = $pathList")

        var eventId = ""
        // 找到 path
        if (!pathList.isNullOrEmpty() && pathList[0].paths != null && pathList[0].paths.isNotEmpty()) {
            pathList[0].paths.forEach {
                if (it.path == realViewPath) {
                    eventId = it.eventId
                    LogUtils.getInstance().d("+_+ find path success ")
                }
            }
        }

        if (!eventId.isNullOrEmpty()) {
            return eventId
        }

        // 找不到 path 返回 ""
        return "";
    }

    /**
     * Returns entries whose pageId equals the Activity's local class name, or null if loading
     * failed.
     */
    private fun getConfigData(context: Context, pageId: String): MutableList<ViewPathConfiguration>? {
        val pathList = initDataPointConfig(context)
        if (pathList != null) {
            return pathList.filter { it.pageId == pageId }.toMutableList()
        }
        return null
    }

    /**
     * Any exception while opening, reading or parsing becomes null, which agentClick treats as no
     * match.
     */
    private fun initDataPointConfig(context: Context): MutableList<ViewPathConfiguration>? {
        try {
            //取得资源对象
            val am = context.resources.assets
            //打开assets目录中的data.json文件
            val inputStream = am.open("data.json")
            /*
         * 将输入流中的内容读出到字符串中。
         * */
            val data = readResponse(inputStream)
            inputStream.close()

            val viewPathConfiguration = Gson().fromJson<ViewPathDataBean>(data, object : TypeToken<ViewPathDataBean>() {}.type)
            return viewPathConfiguration.list
        } catch (e: Exception) {
            return null
        }
    }

    /**
     * readLine drops line breaks, so lines join with no separator; a null stream gives an empty
     * string.
     */
    private fun readResponse(inputStream: InputStream?): String {
        if (inputStream != null) {
            val reader = BufferedReader(InputStreamReader(inputStream))
            var line: String?
            val result = StringBuffer()
            line = reader.readLine()
            while (line != null) {
                /*以行为单位读取内容，每读出一行就把它加入result变量中*/
                result.append(line)
                line = reader.readLine()
            }
            reader.close()
            return result.toString()
        }
        return ""
    }

    /**
     * Pairs run from the clicked view upward with sibling indexes; the walk stops at a null
     * parent, a non-ViewGroup parent, or a filtered class name, which is added with index 0.
     */
    private fun getViewPath(clickView: View): List<Pair<View, Int>> {
        val arrayList = ArrayList<Pair<View, Int>>()
        val parent = clickView.parent
        if (parent != null && !FilterViewPath.filterPathTag.contains(clickView.javaClass.name.substringAfterLast("."))) {

            //  NOTE: 预处理 View
            // 如果当前控件的父控件是 ViewGroup，需要做一下处理
            if (parent is ViewGroup) {

                Log.d("====>", "当前 = ${clickView.javaClass.name} , 上一层级是${parent.javaClass.name}")

                // 同级元素
                val parentChildrenList = mutableListOf<View>()
                for (i in 0 until parent.childCount) {
                    val child = parent.getChildAt(i)
                    parentChildrenList.add(child)
                }

                // 按照元素类型进行分类
                val sortMap = parentChildrenList.groupBy { it::class.java.name }
                // 清空集合，按分类顺序重新填入
                parentChildrenList.clear()
                for (entry in sortMap) {
                    entry.value.forEach {
                        parentChildrenList.add(it)
                    }
                }

                parentChildrenList.forEachIndexed { index, view ->
                    if (view == clickView) {
                        arrayList.add(Pair(view, index))
                    }
                }

                // Recursing after adding the current pair keeps the list ordered child to root.
                val viewPath = getViewPath(parent)
                arrayList.addAll(viewPath)
            }

        } else if (parent == null) {
            // no op
        } else {
            // 层级中出现需过滤的控件，以索引 0 记录并停止向上查找
            arrayList.add(Pair(clickView, 0))
            return arrayList
        }
        return arrayList
    }

    /**
     * Unwraps ContextWrapper layers until an Activity appears; with none in the chain the page id
     * is empty.
     */
    private fun getPageId(view: View): String {
        var context = view.context
        while (context is ContextWrapper) {
            if (context is Activity) {
                return context.localClassName
            }
            context = context.baseContext
        }
        return ""
    }
}
