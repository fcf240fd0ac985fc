/*
 * Turns a Retrofit Response into a Kotlin Result, and every failure comes back as
 * CommonFailure.ServerError. A successful response hands its body, or null, to transform. A failed
 * response gives ServerError. Exceptions, including any thrown by transform, are logged under the
 * class name and also become ServerError.
 */
package app.network

import com.quanoria.android.apps.webcam.coremodel.base.CommonFailure
import com.google.gson.Gson
import java.net.ConnectException
import java.net.UnknownHostException
import kotlin.Result
import retrofit2.Response
import helpers.FileUriHelper
import logging.CollectionsUtils

abstract class ResponseMapper {
  fun <T, R> parseResponse(response: Response<T>, transform: (T?) -> R): Result<R> {
    return try {
      if (response.isSuccessful) {
        val provide2 = response.body()
        // transform is called even when the body is null, so it must accept null.
        if (provide2 != null) Result.success(transform.invoke(provide2))
        else Result.success(transform.invoke(null))
      } else {
        val value = response.errorBody()
        value?.let {
          // A parsed error body always ends in the generic failure handler below.
          Gson().fromJson(it.string(), FileUriHelper::class.java)!!
          throw ClassCastException()
        } ?: Result.failure(CommonFailure.ServerError)
      }
    } catch (e: UnknownHostException) {
      CollectionsUtils.log(this.javaClass.name, "exception3 " + e.localizedMessage)
      Result.failure(CommonFailure.ServerError)
    } catch (e: ConnectException) {
      CollectionsUtils.log(this.javaClass.name, "exception2 " + e.localizedMessage)
      Result.failure(CommonFailure.ServerError)
    } catch (e: Exception) {
      CollectionsUtils.log(this.javaClass.name, "exception " + e.localizedMessage)
      Result.failure(CommonFailure.ServerError)
    } catch (e: Throwable) {
      // This catches throwables that are not Exceptions, such as Errors, so no throwable escapes
      // parseResponse.
      CollectionsUtils.log(this.javaClass.name, "exception " + e.localizedMessage)
      Result.failure(CommonFailure.ServerError)
    }
  }
}
