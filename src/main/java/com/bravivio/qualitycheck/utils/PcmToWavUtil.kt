/*
 * Copies a raw PCM recording into a WAV file. It writes a 44-byte RIFF header built from the
 * sample rate, channel setting and encoding given at construction, then the unchanged PCM bytes.
 * The header needs the data length first, so that length is taken from the input file's size
 * before copying begins.
 */
package com.bravivio.qualitycheck.utils

import android.media.AudioFormat
import android.media.AudioRecord
import java.io.FileInputStream
import java.io.FileOutputStream

/**
 * PCM 录音数据加上 WAV 文件头
 */
class PcmToWavUtil(private val sampleRate: Int, private val channelConfig: Int, private val audioFormat: Int) {

    /**
     * Any channel setting other than mono counts as two channels, and any encoding other than
     * 8-bit PCM counts as 16 bits.
     */
    private val channelCount = if (channelConfig == AudioFormat.CHANNEL_IN_MONO) 1 else 2
    private val bitsPerSample = if (audioFormat == AudioFormat.ENCODING_PCM_8BIT) 8 else 16
    /**
     * The copy buffer follows AudioRecord's minimum size but is never under 1024 bytes. This also
     * covers the negative error codes that getMinBufferSize returns for unsupported settings.
     */
    private val bufferSize = AudioRecord.getMinBufferSize(sampleRate, channelConfig, audioFormat).coerceAtLeast(1024)

    fun pcmToWav(inFilename: String, outFilename: String) {
        FileInputStream(inFilename).use { input ->
            FileOutputStream(outFilename).use { output ->
                val audioLength = input.channel.size()
                output.write(header(audioLength))
                val data = ByteArray(bufferSize)
                var read = input.read(data)
                while (read != -1) {
                    output.write(data, 0, read)
                    read = input.read(data)
                }
            }
        }
    }

    private fun header(audioLength: Long): ByteArray {
        // Bytes of audio per second. For example, 16000 Hz × 1 channel × 16 bits / 8 gives 32000.
        val byteRate = sampleRate.toLong() * channelCount * bitsPerSample / 8
        // The RIFF size counts everything after its own field: the 36 remaining header bytes plus
        // the data.
        val totalLength = audioLength + 36
        val h = ByteArray(44)
        fun text(at: Int, s: String) = s.forEachIndexed { i, c -> h[at + i] = c.code.toByte() }
        // Writes v little-endian into size bytes, lowest byte first, as WAV requires. For example,
        // 16000 with size 4 gives 0x80, 0x3E, 0, 0.
        fun int(at: Int, v: Long, size: Int) = (0 until size).forEach { h[at + it] = (v shr (8 * it) and 0xff).toByte() }
        text(0, "RIFF"); int(4, totalLength, 4); text(8, "WAVE"); text(12, "fmt ")
        // The fmt chunk is 16 bytes long, and format 1 means plain PCM; the channel count and
        // sample rate follow.
        int(16, 16, 4); int(20, 1, 2); int(22, channelCount.toLong(), 2); int(24, sampleRate.toLong(), 4)
        // Block align is the bytes per frame, for example 2 for mono 16-bit.
        int(28, byteRate, 4); int(32, (channelCount * bitsPerSample / 8).toLong(), 2); int(34, bitsPerSample.toLong(), 2)
        text(36, "data"); int(40, audioLength, 4)
        return h
    }
}
