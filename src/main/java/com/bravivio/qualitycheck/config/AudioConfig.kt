/*
 * Recording at 8000 Hz with stereo 16-bit PCM produces 4 bytes per frame, which is 32000 bytes per
 * second.
 */
package com.bravivio.qualitycheck.config

import android.media.AudioFormat

//声音配置
object AudioConfig {
    const val SAMPLE_RATE_INHZ = 8000
    const val CHANNEL_CONFIG = AudioFormat.CHANNEL_IN_STEREO
    const val AUDIO_FORMAT = AudioFormat.ENCODING_PCM_16BIT
}
