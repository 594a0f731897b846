package com.nornelin.app.utils

import android.content.Context
import android.net.Uri
import java.io.File
import java.io.FileOutputStream
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

object ImageUploadUtils {
    fun createMultipartFromUri(context: Context, uri: Uri): MultipartBody.Part {
        val inputStream = context.contentResolver.openInputStream(uri)
        // The file lives in the cache dir and is deleted once its bytes are read into the body.
        val file = File.createTempFile("profile_", ".jpg", context.cacheDir)
        // If openInputStream returns null, nothing is copied and an empty file is still sent.
        inputStream?.use { input -> FileOutputStream(file).use { output -> input.copyTo(output) } }
        val requestBody = file.readBytes().toRequestBody("image/*".toMediaTypeOrNull()).also { file.delete() }
        // The server must read the form field name "photo".
        return MultipartBody.Part.createFormData("photo", file.name, requestBody)
    }
}
