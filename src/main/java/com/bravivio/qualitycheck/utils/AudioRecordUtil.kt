/*
 * Records raw PCM from the microphone into a working folder and turns it into a WAV file when
 * recording stops. `startRecord` empties the folder, opens an `AudioRecord` and starts an IO
 * coroutine that copies buffers to the PCM file while `isRecording` is true, sending elapsed time
 * to the listener on the main thread. `stopRecord` clears the flag, then releases the recorder
 * under the same lock the read loop uses. It then converts the PCM with `PcmToWavUtil` and reports
 * the WAV path. Calls must go `startRecord` then `stopRecord`.
 */
package com.bravivio.qualitycheck.utils

import android.annotation.SuppressLint
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaMetadataRetriever
import android.media.MediaRecorder
import androidx.lifecycle.LifecycleCoroutineScope
import com.bravivio.qualitycheck.config.AudioConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.blankj.utilcode.util.FileUtils
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Locale

class AudioRecordUtil @SuppressLint("MissingPermission") constructor(
    private val mSampleRateInHz: Int,
    private val mChannelConfig: Int,
    private val mAudioFormat: Int,
    filePath: String,
    private val mLifecycleCoroutineScope: LifecycleCoroutineScope
){

    interface AudioRecordUtilListener {
        fun onStartRecord()
        fun recordTimeFormat(timer: String)
        fun onFinish(path: String)
        fun onStop()
    }

    private var mFilePath = ""
    private var mPcmFileName = "QZ.pcm"

    /**
     * Elapsed milliseconds are formatted as if they were a time: 65432 ms gives "01:05.432".
     * Minutes wrap after an hour, so 3661000 ms shows as "01:01.000".
     */
    private val mDateFormat = SimpleDateFormat("mm:ss.SS", Locale.CHINA)
    private var audioRecord: AudioRecord? = null
    private var startRecordTime: Long = 0

    var isRecording = false
    private var mListener: AudioRecordUtilListener? = null

    init {
        mFilePath = filePath
        FileUtils.createOrExistsDir(filePath)
    }

    fun setListener(listener: AudioRecordUtilListener) {
        mListener = listener
    }

    /**
     * Returns the duration in milliseconds as stored in the file's metadata. It returns 0 on any
     * failure, including missing metadata, where `!!` throws and the catch block handles it.
     */
    fun getAudioDuration(filepath: String): Long {
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(filepath)
            val durationText : String = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)!!
            durationText.toLong()
        } catch (e: Exception) {
            e.printStackTrace()
            0
        } finally {
            retriever.release()
        }
    }

    @SuppressLint("MissingPermission")
    fun startRecord() {
            startRecordTime = System.currentTimeMillis()
            // 清空录音目录下的文件
            val file: File? = FileUtils.getFileByPath(mFilePath)
            // Only plain files directly in the folder are deleted, and cleanup stops at the first
            // file that cannot be deleted.
            if (file != null && file.exists() && file.isDirectory) {
                val files = file.listFiles()
                if (files != null && files.size != 0) {
                    for (f in files) {
                        if (f.isFile) {
                            if (f.isFile) {
                                if (!f.delete()) {
                                    break
                                }
                            } else if (f.isDirectory) {
                                if (!FileUtils.delete(f)) {
                                    break
                                }
                            }
                        }
                    }
            }}
            // 获取 缓冲区大小 用于 创建 AudioRecord 实例
            val bufferSizeInBytes = AudioRecord.getMinBufferSize(
                AudioConfig.SAMPLE_RATE_INHZ,
                AudioFormat.CHANNEL_IN_STEREO,
                AudioFormat.ENCODING_PCM_16BIT
            )

            // 创建录音 AudioRecord 实例
             audioRecord = AudioRecord(
                MediaRecorder.AudioSource.MIC,
                mSampleRateInHz,
                mChannelConfig,
                mAudioFormat,
                bufferSizeInBytes
            )
            // One buffer of the minimum size is reused for every read in the loop below.
            val audioData = ByteArray(bufferSizeInBytes)
            FileUtils.createOrExistsDir(mFilePath)
            val pcmFile = File(mFilePath, mPcmFileName)
            FileUtils.createOrExistsFile(pcmFile)

            // 开始录音
            audioRecord?.startRecording()
            isRecording = true
            mListener?.onStartRecord()

            // The coroutine belongs to the lifecycle scope, so it also ends when that scope is
            // cancelled. `FileOutputStream` without append truncates any earlier PCM data.
            mLifecycleCoroutineScope.launch(Dispatchers.IO) {
                var fos: FileOutputStream? = null
                try {
                    // 循环实时读取 麦克风数据
                    fos = FileOutputStream(pcmFile) // 建立一个可存取字节的文件
                    while (isRecording) {
                        // 读写与 stopRecord 的释放互斥，释放后 audioRecord 为 null，不再写入
                        synchronized(this@AudioRecordUtil) {
                            val read = audioRecord?.read(audioData, 0, bufferSizeInBytes) ?: 0
                            // Zero or negative results (a released recorder or an error code)
                            // write nothing.
                            if (read > 0) {
                                fos.write(audioData, 0, read)
                            }
                        }
                        val totalTime=System.currentTimeMillis() - startRecordTime
                        // Each pass switches to the main thread, so listener callbacks may safely
                        // touch views.
                        withContext(Dispatchers.Main) {
                            mListener?.recordTimeFormat(mDateFormat.format(totalTime))
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    // 关闭文件
                    fos?.close()
                }
            }

    }

    fun stopRecord() {
        // Clearing the flag first makes the read loop exit on its next check.
        isRecording = false
        // 录音结束 释放 AudioRecord 实例
        if (audioRecord != null) {
            synchronized(this) {
                audioRecord?.stop()
                audioRecord?.release()
                audioRecord = null
            }
            mListener?.onStop()
            //PCM 转 WAV
            val pcmToWavUtil =
                PcmToWavUtil(AudioConfig.SAMPLE_RATE_INHZ, AudioFormat.CHANNEL_IN_STEREO, AudioFormat.ENCODING_PCM_16BIT)
            // These paths join strings directly, whereas recording used `File(mFilePath, name)`.
            // `mFilePath` must end with a separator for the conversion to read the recorded file
            // and write the WAV inside the folder, as in "rec/" + 1234 + ".wav".
            val wavFilePath = mFilePath + System.currentTimeMillis() + ".wav"
            pcmToWavUtil.pcmToWav(mFilePath + mPcmFileName, wavFilePath)
                mListener?.onFinish(wavFilePath)
        }
    }
}
