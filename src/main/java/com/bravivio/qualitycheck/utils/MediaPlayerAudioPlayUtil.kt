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

    fun stop() {
        mediaPlayer?.let {
            if (it.isPlaying) it.stop()
            it.reset()
        }
    }
}
