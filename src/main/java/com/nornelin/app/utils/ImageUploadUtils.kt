package com.nornelin.app.utils

import android.content.Context
import android.net.Uri
import java.io.File
import java.io.FileOutputStream
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

object ImageUploadUtils {
    fun createMultipartFromUri(context: Context, uri: Uri): MultipartBody.Part {
        val inputStream = context.contentResolver.openInputStream(uri)
        // The file lives in the cache dir and is never deleted here, so every call leaves one more
        // temp file behind.
        val file = File.createTempFile("profile_", ".jpg", context.cacheDir)
        // If openInputStream returns null, nothing is copied and an empty file is still sent.
        inputStream?.use { input -> FileOutputStream(file).use { output -> input.copyTo(output) } }
        val requestBody = file.asRequestBody("image/*".toMediaTypeOrNull())
        // The server must read the form field name "photo".
        return MultipartBody.Part.createFormData("photo", file.name, requestBody)
    }
}
