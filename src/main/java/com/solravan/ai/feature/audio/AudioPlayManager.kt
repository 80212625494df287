/*
 * Plays one audio item at a time, from an http URL or a local file path, through one shared
 * MediaPlayer. playAudio drives a small state machine in playState: STOP, then INIT while
 * preparing asynchronously, then START once prepared, with PAUSE alongside START. Repeat calls
 * with the same url switch between START and PAUSE. The registered PlayListener hears start, pause
 * and stop. A local file's FileInputStream is kept in inputStream so that stop, completion and
 * release can close it.
 */
package com.solravan.ai.feature.audio

import android.media.AudioManager
import android.media.MediaPlayer
import android.media.PlaybackParams
import android.os.Build
import android.util.Log
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.feature.chat.setting.AudioSpeed
import java.io.FileInputStream
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

/**
 * 音频播放
 */
object AudioPlayManager {

    /**
     * Created lazily by playAudio and reused across items. Only releaseInternal sets it back to
     * null, and the next playAudio then builds a new player.
     */
    private var mediaPlayer: MediaPlayer? = null
    private var currentPlayingUrl: String = ""
    private var listener: PlayListener? = null
    private var isPlaying = AtomicBoolean(false)
    private var isPaused = AtomicBoolean(false)


    const val STATE_STOP = 0 //停止
    const val STATE_INIT = 1 //初始化中
    const val STATE_START = 2 //播放开始
    const val STATE_PAUSE = 3 //暂停
    /**
     * playAudio ignores calls while this is STATE_INIT. The compareAndSet calls make each pause or
     * resume a single atomic switch.
     */
    private var playState = AtomicInteger(STATE_STOP)


    interface PlayListener {
        fun onPlayStop()
        fun onPlayStart()
        fun onPlayPause()
    }
    var inputStream: FileInputStream? = null

    /**
     * Passing the url already loaded toggles pause and resume; any other url stops the current one
     * and prepares the new one asynchronously. Calls are ignored while preparing, and a null or
     * empty url plays nothing.
     */
    fun playAudio(url: String?, listener: PlayListener? = null) {
        Log.d(TAG, "playAudio: $url $currentPlayingUrl ${playState.get()}")
        if (playState.get() == STATE_INIT) {
            return
        }
        try {
            if (url.isNullOrEmpty()) {
                return
            }
            //暂停状态
            if (currentPlayingUrl == url) {
                //播放中的转暂停
                if (playState.compareAndSet(STATE_START, STATE_PAUSE)) {
                    if (DEBUG) {
                        Log.d(TAG, "playAudio2")
                    }
                    mediaPlayer?.pause()
                    listener?.onPlayPause()
                    return
                    //暂停的转播放中
                } else if (playState.compareAndSet(STATE_PAUSE, STATE_START)) {
                    if (DEBUG) {
                        Log.d(TAG, "playAudio3")
                    }
                    mediaPlayer?.start()
                    listener?.onPlayStart()
                    return
                }
            }
            // When the url matches but the state is STOP, for example after completion, both
            // compareAndSet calls fail and the item is prepared again from the start.
            currentPlayingUrl = url
            //播放另一首歌
            stopPlaying()
            // Set after stopPlaying, which tells the previous item's listener that it stopped.
            this.listener = listener
            if (DEBUG) {
                Log.d(TAG, "playAudio:$url")
            }
            // The listener gets onPlayStart here, before the audio is prepared, and INIT already
            // blocks further calls until onPrepared sets START.
            playState.set(STATE_INIT)
            listener?.onPlayStart()
            if (mediaPlayer == null) {
                mediaPlayer = MediaPlayer()
            }
            mediaPlayer?.setAudioStreamType(AudioManager.STREAM_MUSIC)
            if (url.startsWith("http")) {
                mediaPlayer?.setDataSource(url)
            } else {
                val newInputS = FileInputStream(url)
                inputStream = newInputS
                mediaPlayer?.setDataSource(newInputS.fd)
            }
            mediaPlayer?.setOnPreparedListener { mp ->
                if (DEBUG) {
                    Log.d(TAG, "onPrepared")
                }
                playState.set(STATE_START)
                // SLOW plays at 0.75 and FAST at 1.15 of the normal rate. PlaybackParams needs API
                // 23 (M), so older devices always play at normal speed.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    val params = PlaybackParams()
                    when (CacheManager.audioSpeed) {
                        AudioSpeed.SLOW -> params.speed = 0.75f
                        AudioSpeed.NORMAL -> params.speed = 1f
                        AudioSpeed.FAST -> params.speed = 1.15f
                    }
                    mediaPlayer?.playbackParams = params
                }
                mediaPlayer?.seekTo(0)
                mediaPlayer?.start()
            }

            mediaPlayer?.setOnErrorListener { mp, what, extra ->
                if (DEBUG) {
                    Log.e(TAG, "what:$what,extra:$extra")
                }
                // Returning false makes MediaPlayer call the completion listener, which sets
                // playState to STOP and resets the player.
                false
            }

            // Inside this lambda, listener is this call's parameter rather than the field, so only
            // the item that was started hears onPlayStop.
            mediaPlayer?.setOnCompletionListener { mp ->
                if (DEBUG) {
                    Log.e(TAG, "setOnCompletionListener")
                }
                inputStream?.close()
                playState.set(STATE_STOP)
                listener?.onPlayStop()
                // reset returns the player to the idle state so it can accept a new data source.
                mp.reset()
            }
            mediaPlayer?.prepareAsync()
        } catch (e: Throwable) {
            e.printStackTrace()
            playState.set(STATE_STOP)
            // Any failure here, such as an unreadable path or a rejected data source, leaves STOP
            // and a released player. A new player is created on the next call.
            releaseInternal()
        }
    }


    /**
     * Unlike pauseAudioIfNeeded, this leaves playState and the listener untouched.
     */
    fun pause() {
        mediaPlayer?.pause()
    }


    fun stopPlaying() {
        try {
            if (DEBUG) {
                Log.d(TAG, "stop and reset Playing")
            }
            // The guard makes repeated calls notify the listener at most once per item.
            if (playState.get() != STATE_STOP) {
                mediaPlayer?.stop()
                mediaPlayer?.reset()
                inputStream?.close()
                playState.set(STATE_STOP)
                listener?.onPlayStop()
            }
        } catch (e: Throwable) {
            // If stop or reset throws, the player is released and playState keeps its old value.
            releaseInternal()
        }

    }

    /**
     * playState is not changed here, so callers that need STOP must set it first, as the catch in
     * playAudio does.
     */
    fun releaseInternal() {
        inputStream?.close()
        mediaPlayer?.release()
        mediaPlayer = null
        listener = null
    }

    /**
     * Pauses only from START. Nothing happens while the player is preparing, paused or stopped.
     */
    fun pauseAudioIfNeeded() {
        if (playState.compareAndSet(STATE_START, STATE_PAUSE)) {
            if (DEBUG) {
                Log.d(TAG, "pauseAudioIfNeeded")
            }
            mediaPlayer?.pause()
            listener?.onPlayPause()
        }
    }

    /**
     * The order matters: stopPlaying must run while the listener is still set, so it delivers
     * onPlayStop before releaseInternal clears the listener.
     */
    fun release() {
        stopPlaying()
        releaseInternal()
    }
}
