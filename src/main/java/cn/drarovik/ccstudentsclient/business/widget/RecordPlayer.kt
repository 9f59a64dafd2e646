/*
 * Plays one audio file at a time through a single shared MediaPlayer and reports its state to the
 * caller's Handler as STARTPLAY, STOPPLAY or PLAYERROR messages. play records the caller's view id
 * and handler, resets the player and prepares it asynchronously; onPrepared then starts playback.
 * Completion, error and stop all set the id back to -1. Callers compare their own id with the
 * stored one through isPlaying or isPlaying2 to learn whether they own the current playback.
 */
package cn.drarovik.ccstudentsclient.business.widget

import android.media.MediaPlayer
import android.os.Handler

object RecordPlayer : MediaPlayer.OnPreparedListener,
      MediaPlayer.OnCompletionListener,
      MediaPlayer.OnErrorListener,
      MediaPlayer.OnSeekCompleteListener {
    private val mediaPlayer: MediaPlayer = MediaPlayer()
    /**
     * Id of the view that owns the current playback; -1 means idle, which is exactly what isRuning
     * tests.
     */
    private var uniqueViewId = -1
    const val STARTPLAY = 0
    const val STOPPLAY = 1
    const val PLAYERROR = 2
    private var playHandler: Handler? = null

    /**
     * Returning true marks the error as handled, so MediaPlayer does not also call onCompletion.
     */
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

    fun play(path: String, id: Int, handler: Handler) {
        uniqueViewId = id
        playHandler = handler
        if (mediaPlayer.isPlaying) {
            mediaPlayer.stop()
        }
        // reset returns the player to the Idle state, which setDataSource requires even after an
        // earlier clip has played.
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

    /**
     * For example, after play(path, 5, h), isPlaying(5) reports the player state, but isPlaying(7)
     * stops the clip and returns false.
     */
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

    /**
     * Same ownership check as isPlaying, but it does not stop a clip owned by another view.
     */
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

    fun getDuration(): Long = mediaPlayer.duration.toLong()

    fun onSeekChange(progress: Int) {
        if (mediaPlayer != null) {
            mediaPlayer.seekTo(progress)
        }
    }
}
