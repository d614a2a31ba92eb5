package com.bravivio.qualitycheck.utils

object AudioPlayerUtil {

    interface PlayListener {
        fun playStatus(play:Boolean)
        fun onComplete()
    }

    var isPlaying : Boolean = false
        private set
    private var mPlayListener : PlayListener? = null

    fun setPlayListener(listener: PlayListener) {
        mPlayListener = listener
    }

    fun play(url: String, fromSecond : Int, endSecond : Int) {
    }

    fun pause() {
    }

    fun stop() {
    }

}
