/*
 * Records 16-bit mono microphone audio at 22050 Hz, amplifies it, writes it as PCM and then
 * encodes an MP3 beside it. It reports the outcome through one callback and a live volume level
 * through another. The work runs on three threads. The main-looper mainHandler handles the stop
 * signals and the final callback. The workerHandler on a HandlerThread runs the blocking
 * read-amplify-write loop and the encoding. A pooled task samples lastMaxAmplitude every half
 * second. finishRecord or the 60-second timer posts MSG_STOP, which stops the AudioRecord so that
 * read stops returning data and the worker loop ends. The worker then posts MSG_STOPPED, and
 * onFinishRecord maps the file, the cancel flag and the elapsed seconds to a RecordResult.
 */
package com.solravan.ai.feature.audio

import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import android.util.Log
import com.common.foundation.utils.ThreadPoolUtil
import java.io.File
import java.io.FileOutputStream
import kotlin.math.abs

object AudioRecordManager {

    /**
     * This value sets both the capture rate and, multiplied by 16, the bitrate argument passed to
     * the encoder.
     */
    private const val SAMPLE_RATE = 22050

    private const val CHANNEL = 1

    const val MSG_START = 1
    const val MSG_STOP = 2
    const val MSG_STOPPED = 3
    /**
     * Created once and reused for later recordings. Only release sets it back to null.
     */
    internal var audioRecorder: AudioRecord? = null
    private var handlerThread: HandlerThread? = null
    internal lateinit var mainHandler: Handler
    private var workerHandler: Handler? = null
    /**
     * Set from MSG_STOP's obj and read when MSG_STOPPED arrives, so it describes the recording
     * that is being stopped.
     */
    var isCancel = false
    /**
     * Receives the result, the MP3 file or null, and the duration in whole seconds. It is cleared
     * after one call.
     */
    private var onRecordResult: ((RecordResult, File?, Int) -> Unit)? = null
    private var onVolumeChange: ((Int) -> Unit)? = null
    /**
     * The volume task's loop reads this flag on another thread. It is set true when capture starts
     * and false in onFinishRecord.
     */
    private var isRunning: Boolean = false
    private var volumeChangeTask: Runnable? = null
    internal var recordStartTime = 0L

    init {
        // This runs before the mp3Encoder property initializer below, because Kotlin initializes
        // members in declaration order.
        System.loadLibrary("native-lib")
        mainHandler = object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                Log.d(TAG, "mainhandler handleMessage: ${msg.what} ${msg.obj}")
                when (msg.what) {
                    MSG_STOP -> {
                        // This only stops capture. The worker loop then ends by itself and posts
                        // MSG_STOPPED, which reads this flag.
                        isCancel = msg.obj as Boolean
                        this@AudioRecordManager.audioRecorder?.stop()
                    }
                    MSG_STOPPED -> {
                        // obj is the MP3 file, or null when no destination folder was available or
                        // no MP3 was written.
                        onFinishRecord(isCancel, msg.obj as File?)
                    }

                }
            }
        }
    }

    @Volatile
    internal var lastMaxAmplitude = -1

    internal var mp3Encoder: Mp3Encoder = Mp3Encoder()

    fun startRecordAudio(
        onRecordResult: ((RecordResult, File?, Int) -> Unit)? = null,
        onVolumeChange: ((Int) -> Unit)? = null
    ): Boolean {
        // Replaces any callbacks left from a previous recording.
        this.onRecordResult = onRecordResult
        this.onVolumeChange = onVolumeChange
        return startNewRecording()
    }

    private fun startNewRecording(): Boolean {
        val fileName = randomAudioFileName()
        val audioFile = createNewAudioFile(fileName)
        // Without a music folder the call fails at once with GENERIC_ERROR, and nothing is
        // started.
        if (audioFile == null){
            onRecordResult?.invoke(RecordResult.GENERIC_ERROR, null, 0)
            return false
        }
        // The worker handler is built only while audioRecorder is null; each start hands it its own
        // file.
        if (audioRecorder == null) {
            // The smallest buffer the device allows for this format. It also serves as the size of
            // each read chunk.
            val minBufferSize = AudioRecord.getMinBufferSize(
                SAMPLE_RATE,
                AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT
            )
            audioRecorder = AudioRecord(
                MediaRecorder.AudioSource.MIC,
                SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT, minBufferSize
            )

            handlerThread = HandlerThread("AudioRecord")
            handlerThread?.start()
            handlerThread?.looper?.let {
                workerHandler = object : Handler(it) {
                    override fun handleMessage(msg: Message) {
                        Log.d(TAG, "workerHandler handleMessage: ${msg.what} ${msg.obj} $minBufferSize")
                        when (msg.what) {
                            MSG_START -> {
                                val audioFile = msg.obj as File
                                val fileName = audioFile.nameWithoutExtension
                                if (audioFile.exists()){
                                    audioFile.delete()
                                }
                                audioFile.createNewFile()
                                audioRecorder?.startRecording()
                                // Marks the start time that onFinishRecord uses to compute the
                                // duration.
                                recordStartTime = System.currentTimeMillis()
                                startListenVolumeChange()
                                val os = FileOutputStream(audioFile)
                                var buffer = ByteArray(minBufferSize)
                                var hasData = false
                                do {
                                    // Blocks until a chunk is filled or the recorder is stopped.
                                    val read = audioRecorder?.read(buffer, 0, minBufferSize)
                                    if (read != null) {
                                        Log.d(TAG, "workerHandler handleMessage read: $read")
                                        // Any read of 0 or less ends the loop, including an error
                                        // code returned after MSG_STOP stopped the recorder.
                                        hasData = read > 0
                                        if (hasData) {
                                            val gain=3.0F;
                                            // Amplify each 16-bit little-endian sample threefold, clamped to the 16-bit range
                                            for (i in 0 until read step 2) {
                                                // The low byte is masked to 0..255 and the high byte
                                                // keeps its sign. For example, bytes 0x10, 0xFF give
                                                // 0xFFFFFF10 = -240, and times 3 that is -720.
                                                val shortValue = ((buffer[i].toInt() and 0xff) or (buffer[i + 1].toInt().shl(8)))
                                                val shortAmpl: Int = (shortValue * gain).toInt()
                                                // Clamping example: 12000 × 3 = 36000, which is at
                                                // least 32767, so the pair becomes 0xFF, 0x7F =
                                                // 32767.
                                                if (shortAmpl >= Short.MAX_VALUE) {
                                                    buffer[i] = 0xFF.toByte()
                                                    buffer[i+1] = 0x7F.toByte() // Saturate at max positive value for 16-bit signed
                                                } else if (shortAmpl <= Short.MIN_VALUE) {
                                                    buffer[i] = 0x00.toByte()
                                                    buffer[i+1] = 0x80.toByte() // Saturate at min negative value for 16-bit signed
                                                } else {
                                                    // Updating the original byte array
                                                    val shortAmplFinal = ((shortAmpl + 0.5f).toInt())
                                                    buffer[i] = (shortAmplFinal and 0xff).toByte()
                                                    // Writing the low byte and then the high byte keeps
                                                    // the little-endian layout. For example, 720 is
                                                    // stored as 0xD0, 0x02.
                                                    buffer[i+1] = ((shortAmplFinal shr 8) and 0xff).toByte()
                                                }
                                                // This tracks the amplified but unclamped magnitude,
                                                // so the peak can exceed 32767.
                                                if (abs(shortAmpl) > lastMaxAmplitude) {
                                                    lastMaxAmplitude = abs(shortAmpl)
                                                }
                                            }

                                            // Only the bytes actually read are written, so a short
                                            // final chunk adds no stale data.
                                            os.write(buffer, 0, read)
                                        }
                                    }
                                } while (hasData)

                                os.flush()
                                os.close()

                                // With no folder for the MP3, MSG_STOPPED carries null and
                                // onFinishRecord reports GENERIC_ERROR.
                                val destFile = getFinalAudioFile(fileName) ?: return run {
                                    Message.obtain(mainHandler, MSG_STOPPED, null).sendToTarget()
                                }

                                if (destFile.exists()) {
                                    destFile.delete()
                                }
                                Log.d(TAG, "destFile: ${audioFile.length()} ${audioFile.absolutePath}")

                                Log.d(
                                    TAG, "file: ${audioFile.absolutePath} ${destFile.absolutePath}"
                                )
                                // Arguments: PCM path, the sample rate, 1 channel, 22050 × 16 =
                                // 352800, MP3 path. Encoding runs only when init returns 0.
                                if (mp3Encoder.init(
                                        audioFile.absolutePath,
                                        SAMPLE_RATE, CHANNEL,
                                        (SAMPLE_RATE * 16),
                                        destFile.absolutePath,
                                    ) == 0
                                ) {
                                    mp3Encoder.encode()
                                    mp3Encoder.destroy()
                                }

                                // null when init failed and no MP3 was written.
                                Message.obtain(mainHandler, MSG_STOPPED, destFile.takeIf { it.exists() }).sendToTarget()
                            }
                            else -> {}
                        }
                    }
                }
            }
        }
        // The worker thread handles messages one at a time, so a new MSG_START waits until any
        // earlier loop and encoding have finished.
        workerHandler?.sendMessage(Message.obtain(workerHandler, MSG_START, audioFile))
        isCancel = false
        // Drops any pending message on mainHandler, including an earlier 60-second timer, before
        // the new timer is set.
        mainHandler.removeCallbacksAndMessages(null)
        // Stops the recording automatically after 60 s, sent as a non-cancel stop, the same as
        // finishRecord(false).
        mainHandler.sendMessageDelayed(Message.obtain(mainHandler, MSG_STOP, false), 60 * 1000L)

        return true;
    }


    /**
     * Runs on a pool thread while isRunning is true. Each pass reads the peak and sets it to zero,
     * so each report covers about the last 500 ms.
     */
    class ListenVolumeChangeTask : Runnable {
        override fun run() {
            while (isRunning) {
                val maxAmplitude = lastMaxAmplitude
                lastMaxAmplitude = 0
                // The peak is divided by 35 and capped at 200. A peak of 3500 gives 100, any peak
                // of 7000 or more gives 200, and the starting value of -1 gives 0.
                val volumeValue = Math.min(200, maxAmplitude / 35)
                Log.d(TAG, "ListenVolumeChangeTask: $maxAmplitude $volumeValue")
                Log.d(
                    TAG,
                    "volumeChange>>maxAmplitude:" + maxAmplitude + ",db:" + volumeValue
                )
                // Called on the pool thread, not the main thread.
                onVolumeChange?.invoke(volumeValue)

                try {
                    Thread.sleep(500)
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }
            }
        }
    }

    internal fun startListenVolumeChange() {
        isRunning = true
        volumeChangeTask = ListenVolumeChangeTask().apply {
            ThreadPoolUtil.executor("listen volume change", this)
        }
    }

    private fun stopListenVolumeChange() {
        isRunning = false
        volumeChangeTask = null
    }

    fun finishRecord(isCancel: Boolean = false) {
        Log.d(TAG, "finishRecord")
        // The stop is posted rather than run directly, so it happens on the main thread in order
        // with the 60-second timer.
        mainHandler.sendMessage(Message.obtain(mainHandler, MSG_STOP, isCancel))
    }

    /**
     * mainHandler calls this on MSG_STOPPED. A direct call skips stopping the recorder.
     */
    fun onFinishRecord(isCancel: Boolean = false, recordFile: File? = null) {
        Log.d(TAG, "finishRecord")
        Exception().printStackTrace()
        try {
            Log.d(TAG, "stopRecording")
            stopListenVolumeChange()

            // Whole seconds by integer division: 2900 ms gives 2, and anything under 1000 ms gives
            // 0, which counts as too short.
            val duration = (System.currentTimeMillis() - recordStartTime) / 1000
            val shortTime = duration < 1
            // Checked in this order: a null file is GENERIC_ERROR even when cancelled, then
            // CANCEL, then ERROR_TOO_SHORT, then OK.
            val recordResult =
                if (recordFile == null) RecordResult.GENERIC_ERROR else if (isCancel) RecordResult.CANCEL else if (shortTime) RecordResult.ERROR_TOO_SHORT else
                    RecordResult.OK
            onRecordResult?.invoke(recordResult, recordFile, duration.toInt())
            // Cleared so that a later MSG_STOPPED cannot report to this caller a second time.
            onRecordResult = null
            onVolumeChange = null
        } catch (e: Throwable) {
            // The recorder, the worker thread and the handlers are torn down only on this failure
            // path. Otherwise they stay alive for reuse.
            release();
            Log.d(TAG, "stopRecording failed:$e");
        }
    }

    /**
     * Afterwards the next startNewRecording builds a new AudioRecord and a new worker thread,
     * because that setup runs only while audioRecorder is null.
     */
    private fun release() {
        isCancel = false
        mainHandler.removeCallbacksAndMessages(null)
        workerHandler?.removeCallbacksAndMessages(null)
        workerHandler = null
        handlerThread?.quitSafely()
        handlerThread = null
        audioRecorder?.release()
        audioRecorder = null
        Log.d(TAG, "audioRecorder release: $audioRecorder")
    }


}
