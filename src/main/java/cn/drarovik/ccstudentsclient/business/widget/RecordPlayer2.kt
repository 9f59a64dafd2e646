/*
 * Plays one audio file at a time through a shared MediaPlayer and forwards its state to a single
 * registered IAudioPlayBack listener. The MediaPlayer callbacks post STARTPLAY or STOPPLAY to an
 * internal MyHandler, which play creates on first use. The handler then calls the listener and,
 * after a start, runs a 100 ms UPDATE loop that reports progress. The listener and duration given
 * to setIAudioPlayBack are read only when each message is handled, so they must be in place before
 * play's messages arrive.
 */
package cn.drarovik.ccstudentsclient.business.widget

import android.media.MediaPlayer
import android.os.Handler
import android.os.Message

object RecordPlayer2 : MediaPlayer.OnPreparedListener,
      MediaPlayer.OnCompletionListener,
      MediaPlayer.OnErrorListener,
      MediaPlayer.OnSeekCompleteListener {
    private val mediaPlayer: MediaPlayer = MediaPlayer()
    private var uniqueViewId = -1
    const val STARTPLAY = 0
    const val STOPPLAY = 1
    const val PLAYERROR = 2
    const val UPDATE = 3
    private var playHandler: Handler? = null
    /**
     * Duration in milliseconds supplied by setIAudioPlayBack; 0 makes getDuration fall back to the
     * player's own value.
     */
    private var mDuration = 0
    private var mIAudioPlayBack: IAudioPlayBack? = null

    override fun onError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
        mp?.reset()
        playHandler?.sendEmptyMessage(STOPPLAY)
        uniqueViewId = -1
        return true
    }

    override fun onCompletion(mp: MediaPlayer?) {
        mp?.stop()
        uniqueViewId = -1
        playHandler?.sendEmptyMessage(STOPPLAY)
    }

    override fun onPrepared(mp: MediaPlayer?) {
        mp?.start()
        playHandler?.sendEmptyMessage(STARTPLAY)
    }

    override fun onSeekComplete(mp: MediaPlayer?) {
    }

    fun play(path: String, id: Int) {
        uniqueViewId = id
        // MyHandler is created only on the first play, and Handler() binds it to that thread's
        // Looper, so every later message is handled on that thread.
        playHandler = playHandler ?: MyHandler()
        if (mediaPlayer.isPlaying) {
            mediaPlayer.stop()
        }
        mediaPlayer.reset()
        try {
            mediaPlayer.setOnPreparedListener(this)
            mediaPlayer.setOnCompletionListener(this)
            mediaPlayer.setOnErrorListener(this)
            mediaPlayer.setDataSource(path)
            mediaPlayer.prepareAsync()
        } catch (e: Exception) {
            e.printStackTrace()
            playHandler?.sendEmptyMessage(STOPPLAY)
            playHandler?.sendEmptyMessage(PLAYERROR)
            uniqueViewId = -1
        }
    }

    fun isPlaying(id: Int): Boolean {
        return if (id == uniqueViewId && uniqueViewId != -1) {
            mediaPlayer.isPlaying
        }
        else {
            if (mediaPlayer.isPlaying) {
                stop()
            }
            false
        }
    }

    fun isPlaying2(id: Int): Boolean {
        return if (id == uniqueViewId && uniqueViewId != -1) {
            mediaPlayer.isPlaying
        }
        else {
            false
        }
    }

    fun isRuning() = uniqueViewId != -1

    fun stop() {
        uniqueViewId = -1
        try {
            mediaPlayer?.stop()
            playHandler?.sendEmptyMessage(STOPPLAY)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun currentPosition(): Long = mediaPlayer.currentPosition.toLong()

    /**
     * For example, setIAudioPlayBack(3000, cb) makes this return 3000 even before preparation
     * finishes, while a duration of 0 asks the player.
     */
    fun getDuration(): Long = if (mDuration == 0) mediaPlayer.duration.toLong() else mDuration.toLong()

    fun onSeekChange(progress: Int) {
        if (mediaPlayer != null) {
            mediaPlayer.seekTo(progress)
        }
    }

    fun setIAudioPlayBack(duration: Int, iAudioPlayBack: IAudioPlayBack) {
        mDuration = duration
        mIAudioPlayBack = iAudioPlayBack
    }

    /**
     * Turns the player's state messages into listener calls and drives the repeating progress
     * updates.
     */
    class MyHandler : Handler() {
        override fun handleMessage(msg: Message?) {
            msg?.let {
                when (it.what) {
                    STARTPLAY -> {
                        mIAudioPlayBack?.startPlay()
                        sendEmptyMessage(UPDATE)
                    }
                    STOPPLAY -> {
                        mIAudioPlayBack?.stopPlay()
                        // This drops any pending UPDATE ticks, so progress updates end when
                        // playback ends; a queued PLAYERROR still comes.
                        removeMessages(UPDATE)
                    }
                    PLAYERROR -> {
                        mIAudioPlayBack?.playError()
                        // PLAYERROR clears every pending message, including UPDATE ticks and
                        // anything else still queued.
                        removeCallbacksAndMessages(null)
                    }
                    UPDATE -> {
                        mIAudioPlayBack?.update()
                        // Reschedules itself every 100 ms while the position is below getDuration,
                        // so a 3000 ms clip gives the listener about 30 update calls.
                        if (currentPosition() < getDuration()) {
                            sendEmptyMessageDelayed(UPDATE, 100L)
                        }
                    }
                    else -> {
                        mIAudioPlayBack?.playError()
                        removeCallbacksAndMessages(null)
                    }
                }
            }
        }
    }

    interface IAudioPlayBack {
        fun startPlay()
        fun update()
        fun stopPlay()
        fun playError()
    }
}
