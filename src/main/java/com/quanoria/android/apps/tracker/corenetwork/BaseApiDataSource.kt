/*
 * Base for API data sources that turns Retrofit responses and local image files into Result2
 * values. `request` wraps a finished Response. Success bodies pass through a caller transform, 404
 * maps to NotFound, other error bodies are parsed as ApiError JSON, and any thrown error becomes
 * ServerError. `buildImagePart` prepares a multipart upload part. Neither method performs the
 * network call itself.
 */
package com.quanoria.android.apps.tracker.corenetwork

import androidx.annotation.Keep

import com.quanoria.android.apps.tracker.coremodel.base.CommonFailure
import com.quanoria.android.apps.tracker.coremodel.base.Failure
import com.quanoria.android.apps.tracker.corenetwork.model.ApiError
import com.google.gson.GsonBuilder

import java.io.File

import mapper.toCommonFailure

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

import result.ErrorResult
import result.Result2
import result.SuccessResult

import retrofit2.Response

@Keep
abstract class BaseApiDataSource {
    /**
     * Returns UnknownFailure when the path does not exist or file handling throws. Otherwise it
     * returns a form part named "image" that carries the file's own name.
     */
    fun buildImagePart(localPath: String): Result2<MultipartBody.Part> {
        return try {
            val file = File(localPath)
            if (file.exists()) {
                val requestBody = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())

                SuccessResult(
                    MultipartBody.Part.createFormData(
                        "image",
                        file.name,
                        requestBody
                    )
                )
            } else ErrorResult(Failure.UnknownFailure)
        } catch (e: Exception) {
            ErrorResult(Failure.UnknownFailure)
        }
    }

    fun <T, R> request(
        response: Response<T>,
        transform: (T?) -> R
    ): Result2<R?> {
        var responseData: R? = null

        return try {
            if (response.isSuccessful) {
                // `transform` receives the body as nullable, so a successful response with no body
                // still reaches it, as null.
                responseData = transform(response.body())
                SuccessResult(responseData)
            } else if (response.code() == 404) {
                ErrorResult(CommonFailure.NotFound)
            } else {
                ErrorResult(
                    when (val errorBody = response.errorBody()) {
                        null -> CommonFailure.ServerError
                        else -> {
                            // The error body is read once as text and decoded with a fresh Gson
                            // instance into ApiError, which toCommonFailure maps to a failure. A
                            // 404 never reaches this branch.
                            val apiError: ApiError? = errorBody.string().let {
                                val gson = GsonBuilder().create()
                                gson.fromJson(it, ApiError::class.java)
                            }
                            println("========= retrofit error2 $apiError")
                            apiError!!.toCommonFailure()
                        }
                    }
                )
            }
        } catch (e: Throwable) {
            println("========= retrofit error $e")
            ErrorResult(CommonFailure.ServerError)
        }
    }
}
