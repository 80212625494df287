/*
 * Open repository base whose helper wraps a file as an OkHttp request body with the generic binary
 * media type.
 */
package com.common.foundation.mvvm

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import java.io.File

open class BaseRepository {



    fun createFileRequestBody(file: File): RequestBody {
        return RequestBody.create("application/octet-stream".toMediaTypeOrNull(), file)
    }
}
