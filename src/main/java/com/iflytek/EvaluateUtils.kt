/*
 * Runs spoken-pronunciation evaluation through the iFlytek SpeechEvaluator, held in one shared
 * instance. Builder collects language, category, endpoint times, timeout, result level, audio
 * format and storage location, and rejects unsupported language combinations. It then copies the
 * storage settings into the singleton, creates the evaluator if none exists, and pushes the
 * parameters to it. Callers use build, then startRecord, and stop with stopRecord or cancel;
 * release drops the evaluator so the next build creates a new one. MEvaluatorListener turns SDK
 * callbacks into open hooks and parses only the final XML result into Data.
 */
package com.iflytek

import android.content.Context
import android.os.Bundle
import android.os.Environment
import android.text.TextUtils
import android.util.Log
import com.iflytek.cloud.EvaluatorListener
import com.iflytek.cloud.EvaluatorResult
import com.iflytek.cloud.InitListener
import com.iflytek.cloud.SpeechError
import com.iflytek.cloud.SpeechEvaluator
import com.iflytek.ise.result.Data
import com.iflytek.ise.result.xml.XmlResultParser2

class EvaluateUtils private constructor() {

    companion object {

        /**
         * Holds the singleton; it is filled on the first getInstance call and never cleared.
         */
        private var mRecordResultUtils: EvaluateUtils? = null

        /**
         * 单例
         * */
        fun getInstance(): EvaluateUtils = mRecordResultUtils ?: synchronized(this) {
            // The second null check inside the lock means two threads racing on the first call
            // still produce only one instance.
            mRecordResultUtils ?: EvaluateUtils().apply {
                mRecordResultUtils = this
            }
        }
    }

    /**
     * Text that startRecord passes to startEvaluating; initSpeech sets it, and startRecord throws
     * while it is null.
     */
    var mRecordText: String? = null

    /**
     * The evaluator is created once and reused by every later build until release clears it. A
     * second build therefore ignores its new context and init listener.
     */
    private var mSpeechEvaluator: SpeechEvaluator? = null

    /**
     * Listener handed to startEvaluating; each initSpeech call replaces it.
     */
    private var mListener: EvaluatorListener? = null

    /**
     *  音频名称
     * */
    var mName: String = ""

    /**
     *  音频格式
     * */
    var mFormat: Format = Format.WAV

    /**
     *  音频存储根目录
     * */
    var mRecordPath = Environment.getExternalStorageDirectory().absolutePath + "/msc/"

    /**
     *  音频存储路径
     * */
    var mPath = ""

    /**
     *  音频当前录制是否被用户终止
     * */
    var isStopByUser = false

    /**
     * 初始化
     *
     * @param text 待评测文本
     * @param context
     * @param initListener 初始化监听
     * @param listener 评测监听
     *
     * @return 返回初始化完成后的SpeechEvaluator对象
     * */
    private fun initSpeech(
            text: String, context: Context,
            initListener: InitListener? = null,
            listener: MEvaluatorListener? = null
    ): SpeechEvaluator? {
        // Text and listener are stored even when an evaluator already exists, so rebuilding
        // changes them without recreating the evaluator.
        mRecordText = text
        mListener = listener
        // The evaluator is only created when none exists; if creation yields null, this returns
        // null and build skips setting parameters.
        if (mSpeechEvaluator == null) {
            mSpeechEvaluator = SpeechEvaluator.createEvaluator(context, initListener)
        }
        return mSpeechEvaluator
    }

    /**
     * 开始录制
     * */
    fun startRecord() {
        // Resetting the flag makes getStopState report false for the new session until stopRecord
        // is called.
        isStopByUser = false
        if (mSpeechEvaluator == null) {
            throw Exception("创建对象失败，请确认 libmsc.so 放置正确，且有调用 createUtility 进行初始化")
        }
        if (mRecordText == null) {
            throw Exception("输入要读的文字")
        }
        // The timestamp name is stored back, so later startRecord calls reuse it until build
        // assigns another name.
        if (mName.isEmpty()) {
            mName = System.currentTimeMillis().toString()
        }
        // The root is concatenated directly and needs a trailing separator; for example, root
        // ".../msc/", name "abc" and WAV give ".../msc/abc.wav".
        mPath = "$mRecordPath$mName.${mFormat.format}"
        // The audio path is set before every start, so each session writes to the path computed
        // just above.
        mSpeechEvaluator!!.setParameter("ise_audio_path", mPath)
        mSpeechEvaluator!!.startEvaluating(mRecordText, null, mListener)
    }

    /**
     * 停止录制
     * 多次调用不影响
     * */
    fun stopRecord() {
        // The flag is set even when nothing is being evaluated.
        isStopByUser = true
        mSpeechEvaluator?.apply {
            // stopEvaluating is only called during evaluation; otherwise nothing happens, which
            // keeps repeated calls harmless.
            if (isEvaluating) {
                stopEvaluating()
            }
        }
    }

    /**
     * 获取录制状态。是否被用户暂停
     * */
    fun getStopState() = isStopByUser

    /**
     * 释放
     * 仅在Activity销毁的时候调用
     * */
    fun release() {
        mSpeechEvaluator?.run {
            destroy()
            // Clearing the field lets the next build create a fresh evaluator through initSpeech.
            mSpeechEvaluator = null
        }
    }

    /**
     * 取消
     * 讯飞内部会停止录制等过程
     * 多次调用不影响
     * */
    fun cancel() {
        mSpeechEvaluator?.cancel()
    }

    /**
     * Holds the configuration with defaults; nothing reaches the singleton until build.
     */
    class Builder(private val context: Context) {

        private var mLanguage = Language.CHINESE

        private var mCategory = Category.WORDS

        private var mFrontTime: Int = TIME_MAX

        private var mBackTime: Int = TIME_MAX

        /**
         * The -1 default is sent unchanged as the speech_timeout string.
         */
        private var mSpeechOutTime: Int = -1

        private var mLevel = Level.LEVEL_COMPLETE

        private var mText = ""

        private var mInitListener: InitListener? = null

        private var mListener: MEvaluatorListener? = null

        private var mFormat = Format.WAV

        /**
         * The default name is a timestamp taken when the Builder is created, not when recording
         * starts.
         */
        private var mAudioName = System.currentTimeMillis().toString()

        private var mPath = Environment.getExternalStorageDirectory().absolutePath + "/msc/"

        /**
         *  测评语种
         * */
        fun setLanguage(language: Language) = apply {
            mLanguage = language
        }

        /**
         *  测评模式
         * */
        fun setCategory(category: Category) = apply {
            mCategory = category
        }

        /**
         *  设置前端点
         * */
        fun setFrontTime(time: Int) = apply {
            // The value is clamped into TIME_MIN..TIME_MAX: 500 becomes 1000, 20000 becomes 10000,
            // and 5000 is kept.
            mFrontTime = when {
                time < TIME_MIN -> TIME_MIN
                time > TIME_MAX -> TIME_MAX
                else -> time
            }
        }

        /**
         *  设置后端点
         * */
        fun setBackTime(time: Int) = apply {
            mBackTime = when {
                time < TIME_MIN -> TIME_MIN
                time > TIME_MAX -> TIME_MAX
                else -> time
            }
        }

        /**
         *  录制最长超时时间
         * */
        fun setSpeechOutTime(time: Int) = apply {
            mSpeechOutTime = time
        }

        /**
         *  设置评测结果等级
         * */
        fun setResultLevel(level: Level) = apply {
            mLevel = level
        }

        /**
         *  要评测的文本
         * */
        fun setRecordText(text: String) = apply {
            mText = text
        }

        /**
         *  初始化结果监听
         * */
        fun setInitListener(listener: InitListener) = apply {
            mInitListener = listener
        }

        /**
         *  评测监听
         * */
        fun setEvaluatorListener(listener: MEvaluatorListener) = apply {
            mListener = listener
        }

        /**
         *  音频存储格式
         * */
        fun setAudioFormat(format: Format) = apply {
            mFormat = format
        }

        /**
         *  音频存储路径
         * */
        fun setPath(path: String) = apply {
            mPath = path
        }

        /**
         *  音频存储名称
         * */
        fun setAudioName(name: String) = apply {
            mAudioName = name
        }

        /**
         *  配置完成，构建
         * */
        fun build(): EvaluateUtils {
            //  先单例实例化，并设置初始化
            getInstance().run {
                // These checks throw before any singleton field changes: Chinese with LEVEL_PLAIN
                // is rejected, and English with SINGLE_WORD is rejected.
                when {
                    mLanguage == Language.CHINESE -> {
                        when {
                            mLevel == Level.LEVEL_PLAIN -> throw Exception("中文仅支持complete")
                        }
                    }
                    mLanguage == Language.ENGLISH -> {
                        when {
                            mCategory == Category.SINGLE_WORD -> throw Exception("仅中文支持单字")
                        }
                    }
                }
                // The storage fields are copied before the evaluator is created, so they take
                // effect even if creation fails.
                mRecordPath = this@Builder.mPath
                mName = mAudioName
                mFormat = this@Builder.mFormat
                // The qualifier is needed because EvaluateUtils has its own mListener, mPath and mFormat.
                // If creation failed, no parameters are set and startRecord will throw.
                initSpeech(mText, context, mInitListener, this@Builder.mListener)?.run {
                    //                    发音语言
                    setParameter("language", mLanguage.lan)
//                    测评类型
                    setParameter("category", mCategory.category)
//                    编码格式
                    setParameter("text_encoding", "utf-8")
//                    前端点
                    setParameter("vad_bos", "$mFrontTime")
//                    后端点
                    setParameter("vad_eos", "$mBackTime")
//                    超时
                    setParameter("speech_timeout", "$mSpeechOutTime")
//                    结果粒度
                    setParameter("result_level", mLevel.level)
//                    音频格式
                    setParameter("audio_format", this@Builder.mFormat.format)
                }
                // The singleton is returned whether or not an evaluator exists.
                return this
            }
        }
    }

    /**
     * Subclasses override the open hooks; each SDK callback forwards to its hook, and onResult
     * first parses the XML.
     */
    open class MEvaluatorListener : EvaluatorListener {

        open fun onVolChanged(volumeDegree: Int, bytes: ByteArray?) {}

        open fun onSpeechBegin() {}

        open fun onSpeechEvent(eventType: Int, id: Int, arg2: Int, bundle: Bundle?) {}

        open fun onSpeechEnd() {}

        open fun onSpeechError(error: SpeechError?) {}

        open fun onSpeechResult(result: Data?) {}

        override fun onVolumeChanged(volume: Int, data: ByteArray?) {
            onVolChanged(volume, data)
        }

        override fun onResult(evaluteResult: EvaluatorResult?, isLast: Boolean) {
            if (null != evaluteResult) {
                // Partial results are ignored; only the chunk flagged last is logged and parsed.
                if (isLast) {
                    var xmlString = evaluteResult.resultString
                    var strBuilder = "" + xmlString
                    // The raw XML is logged under TAG at error level.
                    Log.e(TAG, strBuilder)
                    if (TextUtils.isEmpty(strBuilder)) {
                        return
                    }
                    // The final XML is parsed into Data and delivered once through onSpeechResult.
                    val result = XmlResultParser2().parse(strBuilder)
                    onSpeechResult(result)
                }
            }
        }

        override fun onBeginOfSpeech() {
            onSpeechBegin()
        }

        override fun onEvent(eventType: Int, arg1: Int, arg2: Int, bundle: Bundle?) {
            onSpeechEvent(eventType, arg1, arg2, bundle)
        }

        override fun onEndOfSpeech() {
            onSpeechEnd()
        }

        override fun onError(error: SpeechError?) {
            onSpeechError(error)
        }

    }
}
