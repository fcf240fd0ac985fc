package app.network

import functions.ValueCallback
import com.quanoria.android.apps.webcam.coremodel.base.CommonFailure
import com.google.gson.f_2
import java.net.ConnectException
import java.net.UnknownHostException
import kotlin.Result
import retrofit2.K_2
import helpers.FileUriHelper
import utils.CollectionsUtils

/**
 * All outcomes are wrapped in Result; no exception escapes parseResponse.
 */
abstract class ResponseMapper {
  fun parseResponse(response: K_2<*>, transform: ValueCallback): Result<Any?> {
    return try {
      if (response.a.e()) {
        val provide2 = response.b
        // A successful response with a null body still calls transform, with null.
        if (provide2 != null) Result.success(transform.invoke(provide2))
        else Result.success(transform.invoke(null))
      } else {
        val value = response.c
        // A missing error body maps straight to ServerError.
        value?.let {
          // A parsed error body always ends in the generic failure handler below.
          f_2().b(FileUriHelper::class.java, it.g())!!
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
      CollectionsUtils.log(this.javaClass.name, "exception " + e.localizedMessage)
      Result.failure(CommonFailure.ServerError)
    }
  }
}
