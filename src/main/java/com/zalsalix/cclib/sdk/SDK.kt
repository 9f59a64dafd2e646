/*
 * Sets up third-party SDKs through one chainable object: init keeps the Application and saves the
 * app id and run model in preferences, and each add call then starts one SDK and returns the same
 * object. init has to run first, since the Umeng and Bugly setups are skipped while no context is
 * stored. Bugly log upload is allowed or not by comparing the current process name, read from the
 * proc filesystem, with the package name.
 */
package com.zalsalix.cclib.sdk

import android.app.Application
import android.os.Process
import android.text.TextUtils
import com.zalsalix.cclib.LibConstant
import com.zalsalix.cclib.utils.PreferenceUtils
import com.meituan.android.walle.WalleChannelReader
import com.mob.MobSDK
import com.tencent.bugly.crashreport.CrashReport
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import com.umeng.commonsdk.stateless.UMSLEnvelopeBuild
import java.io.BufferedReader
import java.io.FileReader
import java.io.IOException

/**
 * 初始化sdk
 */
object SDK {
 private var context:Application?=null
    fun  init(context: Application,appId: String,runModel: String):SDK{
        SDK.context=context
        PreferenceUtils.setPrefString(context,LibConstant.APPID, appId)
        PreferenceUtils.setPrefString(context,LibConstant.RUN_MODEL, runModel)
        return this
    }

    fun addShareSDK():SDK{
        MobSDK.init(context)
        return this
    }

    fun addUMSDK(umKey:String,logEncryptEnabled: Boolean,logEnable:Boolean):SDK{
        context?.let {
            // The channel is read from the installed package with Walle and passed to Umeng as the
            // channel name.
            var channel = WalleChannelReader.getChannel(it)
            UMConfigure.init(context,umKey,channel,UMConfigure.DEVICE_TYPE_PHONE,"")
            MobclickAgent.setScenarioType(context, MobclickAgent.EScenarioType.E_UM_NORMAL)
        UMConfigure.setEncryptEnabled(logEncryptEnabled);
            UMConfigure.setLogEnabled(logEnable)
        }
        return this
    }

    fun addBuglySDK(buglyId:String,isDevMode:Boolean):SDK{
        context?.let {
            var context= it.applicationContext
            var packageName = context.packageName
            var processName = getProcessName(Process.myPid())
            // A null process name, when cmdline can't be read, counts as the main process, so log
            // upload stays on.
            var strategy = CrashReport.UserStrategy(context)
            // 只在主进程上传日志
            strategy.setBuglyLogUpload(processName == null || processName == packageName)
            CrashReport.initCrashReport(context, buglyId, isDevMode, strategy);
        }
        return this
    }

    private fun getProcessName(pid: Int): String? {
        var reader: BufferedReader? = null
        try {
            reader = BufferedReader(FileReader("/proc/" + pid + "/" + "cmdline"))
            var processName = reader.readLine()
            if (!TextUtils.isEmpty(processName)) {
                processName = processName.trim { it <= ' ' }
            }
            return processName
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
            // Any failure, including a missing proc entry, yields null.
            return null
        } finally {
            try {
                if (reader != null) {
                    reader.close()
                }
            } catch (exception: IOException) {
                exception.printStackTrace()
            }

        }
    }
}
