/*
 * Plays one audio URL at a time through a single MediaPlayer, created on first use. Each play
 * resets the player, so a new clip replaces the one before. stop leaves the player reset for the
 * next call.
 */
package com.bravivio.qualitycheck.utils

import android.media.MediaPlayer

/**
 * 全局的语音播放器
 */
object MediaPlayerAudioPlayUtil {

    private var mediaPlayer: MediaPlayer? = null

    fun initMediaPlay() {
        if (mediaPlayer == null) {
            mediaPlayer = MediaPlayer()
        }
    }

    fun play(url: String, onCompletion: () -> Unit) {
        initMediaPlay()
        mediaPlayer?.let {
            it.reset()
            it.setDataSource(url)
            it.setOnCompletionListener { onCompletion() }
            // prepare is synchronous, so play returns only once the source is ready to start.
            it.prepare()
            it.start()
        }
    }

    fun stop() {
        mediaPlayer?.let {
            if (it.isPlaying) it.stop()
            it.reset()
        }
    }
}
