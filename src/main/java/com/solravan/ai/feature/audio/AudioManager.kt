/*
 * Finds the app's external music folder, creates it when missing, and builds .pcm and .mp3 files
 * in it from one base name. Every function returns null when external storage gives no folder.
 */
package com.solravan.ai.feature.audio

import android.os.Environment
import com.solravan.ai.App
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

const val DEBUG = true
const val TAG = "AudioManager"

private fun getAudioFolderPath(): File? {
    return App.appContext.getExternalFilesDir(Environment.DIRECTORY_MUSIC)
}

fun getCacheAudioFolder(): File? {
    val folderPath = getAudioFolderPath() ?: return null
    if (!folderPath.exists()) {
        folderPath.mkdirs()
    }
    return folderPath
}


fun createNewAudioFile(fileName: String): File? {
    val folder = getCacheAudioFolder() ?: return null
    return File(folder, "$fileName.pcm")
}

fun getFinalAudioFile(fileName: String): File? {
    val folder = getCacheAudioFolder() ?: return null
    return File(folder, "$fileName.mp3")
}

fun randomAudioFileName(): String {
    // The name has one-second resolution, so two calls within the same second return the same
    // name.
    return SimpleDateFormat("yyyy-MM-dd-HH:mm:ss").format(Date())
}
