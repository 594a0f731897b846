/*
 * Sends a new family member as a multipart form: each text field becomes a plain-text part, and an
 * optional photo is copied from its content Uri into a cache file and attached as an image part.
 * The MutableStates are read once, at call time, and never written. A successful reply shows a
 * toast and pops the back stack, and any other outcome only shows a toast.
 */
package com.nornelin.app.screens

import android.content.Context
import android.net.Uri
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import com.nornelin.app.network.RetrofitClient
import java.io.File
import kotlinx.coroutines.CancellationException
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

// --- FAMILY MEMBER UPLOAD LOGIC ---
suspend fun submitFamilyMember(
    userId: Int,
    context: Context,
    navController: NavController,
    fullName: MutableState<String>,
    relation: MutableState<String>,
    dob: MutableState<String>,
    age: MutableState<String>,
    gender: MutableState<String>,
    occupation: MutableState<String>,
    mobile: MutableState<String>,
    selectedPhotoUri: MutableState<Uri?>
) {
    // Every failure, including I/O while copying the photo, ends in the catch below as a toast;
    // only a cancellation is rethrown, so callers see no other error.
    try {
        // Values go out exactly as typed, with no trimming or validation, so an empty field
        // becomes an empty part, and age is sent as text rather than parsed.
        val userIdBody =
            userId.toString().toRequestBody("text/plain".toMediaType())

        val fullNameBody =
            fullName.value.toRequestBody("text/plain".toMediaType())

        val relationBody =
            relation.value.toRequestBody("text/plain".toMediaType())

        val dobBody =
            dob.value.toRequestBody("text/plain".toMediaType())

        val ageBody =
            age.value.toRequestBody("text/plain".toMediaType())

        val genderBody =
            gender.value.toRequestBody("text/plain".toMediaType())

        val occupationBody =
            occupation.value.toRequestBody("text/plain".toMediaType())

        val mobileBody =
            mobile.value.toRequestBody("text/plain".toMediaType())

        // Photo part
        val photoPart = selectedPhotoUri.value?.let { uri ->

            val inputStream = context.contentResolver.openInputStream(uri)

            // The picked Uri is copied into a cache file, whose bytes are the part's body; the file
            // is deleted once they are read.
            val tempFile = File.createTempFile(
                "family_photo",
                ".jpg",
                context.cacheDir
            )

            // If the resolver returns no stream, nothing is copied and the photo part carries an
            // empty body.
            inputStream?.use { input ->
                tempFile.outputStream().use { output ->
                    input.copyTo(output)
                }
            }

            // The bytes are held in memory before the file is deleted, so the deletion does not
            // affect the request, and tempFile.name below is only the stored name string.
            val requestFile = tempFile.readBytes().toRequestBody("image/*".toMediaTypeOrNull()).also { tempFile.delete() }

            MultipartBody.Part.createFormData(
                "photo",
                tempFile.name,
                requestFile
            )
        }

        // photoPart is null when no Uri was selected.
        val response = RetrofitClient.api.addFamilyMember(
            userId = userIdBody,
            name = fullNameBody,
            relation = relationBody,
            dob = dobBody,
            age = ageBody,
            gender = genderBody,
            occupation = occupationBody,
            mobile = mobileBody,
            photo = photoPart
        )

        if (response.success) {

            Toast.makeText(
                context,
                "Family Member Added",
                Toast.LENGTH_LONG
            ).show()

            navController.popBackStack()

        } else {

            // A null server message falls back to the fixed text, and the screen stays open.
            Toast.makeText(
                context,
                response.message ?: "Save Failed",
                Toast.LENGTH_LONG
            ).show()
        }

    } catch (e: CancellationException) {

        // Rethrown so that cancelling the caller's coroutine is not swallowed by the general catch
        // below and shown as a toast.
        throw e

    } catch (e: Exception) {

        Toast.makeText(
            context,
            e.message,
            Toast.LENGTH_LONG
        ).show()
    }
}
