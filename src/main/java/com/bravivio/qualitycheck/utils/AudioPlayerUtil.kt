/*
 * Plays one audio URL at a time through a single shared `MediaPlayer`, so tapping the same list
 * item toggles pause and resume, and tapping another item starts fresh. `play` either toggles the
 * current player or releases it and prepares a new one asynchronously. The player callbacks,
 * `pause` and `stop` all update `isPlaying` through `setPlaying`, which tells the listener only
 * about real changes.
 */
package com.bravivio.qualitycheck.utils

import android.media.MediaPlayer
import com.blankj.utilcode.util.ToastUtils

object AudioPlayerUtil {

    interface PlayListener {
        fun playStatus(play:Boolean)
        fun onComplete()
    }

    var isPlaying : Boolean = false
        private set
    private var mPlayListener : PlayListener? = null
    private var mediaPlayer: MediaPlayer? = null
    /**
     * This stays false until the async prepare finishes, so a resume tap that arrives before then
     * is ignored.
     */
    private var isPrepared = false

    fun setPlayListener(listener: PlayListener) {
        mPlayListener = listener
    }

    /**
     * 播放 url；playingPosition 为正在播放的条目、clickedPosition 为点击的条目，同一条目时暂停/继续
     */
    fun play(url: String, playingPosition : Int, clickedPosition : Int) {
        val player = mediaPlayer
        // The same position with an existing player means a toggle. For example, playing item 3
        // and tapping 3 pauses, and tapping 3 again resumes only if the player is prepared.
        if (player != null && playingPosition == clickedPosition) {
            if (isPlaying) {
                pause()
            } else if (isPrepared) {
                player.start()
                setPlaying(true)
            }
            return
        }
        // The old player is always released before a new one is built, so only one `MediaPlayer`
        // exists at a time.
        stop()
        try {
            mediaPlayer = MediaPlayer().apply {
                setDataSource(url)
                setOnPreparedListener {
                    isPrepared = true
                    it.start()
                    setPlaying(true)
                }
                setOnCompletionListener {
                    setPlaying(false)
                    mPlayListener?.onComplete()
                }
                // Returning true marks the error as handled, so `MediaPlayer` does not also call
                // the completion listener. `stop()` has already released this player.
                setOnErrorListener { _, _, _ ->
                    stop()
                    ToastUtils.showShort("播放失败")
                    true
                }
                prepareAsync()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            stop()
            ToastUtils.showShort("播放失败")
        }
    }

    fun pause() {
        mediaPlayer?.let {
            if (it.isPlaying) it.pause()
        }
        setPlaying(false)
    }

    fun stop() {
        mediaPlayer?.let {
            if (it.isPlaying) it.stop()
            it.release()
        }
        mediaPlayer = null
        isPrepared = false
        setPlaying(false)
    }

    private fun setPlaying(playing: Boolean) {
        // Repeated calls with the same value are silent. For example, `stop()` after `pause()`
        // sends only one `playStatus(false)`.
        val changed = isPlaying != playing
        isPlaying = playing
        if (changed) mPlayListener?.playStatus(playing)
    }
}
