/*
 * Turns callback-style APIs into a suspended coroutine. One object acts as both a Retrofit
 * Callback and a Play Services completion listener, and the callback that fires resumes the held
 * continuation with a value, a failure or a cancellation.
 */
package app.net2

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.CancellableContinuation
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Invocation
import retrofit2.Response

/**
 * Resumes a continuation with the outcome of a Retrofit call or of a Play Services [Task].
 */
class ContinuationCallback(@JvmField val continuation: CancellableContinuation<Any?>) : Callback<Any?>, OnCompleteListener<Any?> {
    override fun onFailure(call: Call<Any?>, t: Throwable) {
        this.continuation.resumeWith(Result.failure(t))
    }

    /**
     * The exception is checked before isCanceled, so a task that has an exception resumes with
     * that failure. Only a cancelled task without an exception cancels the continuation.
     */
    override fun onComplete(task: Task<Any?>) {
        val exception = task.exception
        if (exception != null) {
            this.continuation.resumeWith(Result.failure(exception))
        } else if (task.isCanceled) {
            this.continuation.cancel(null)
        } else {
            this.continuation.resumeWith(Result.success(task.result))
        }
    }

    /**
     * A successful response with a body resumes with the body. A successful response with a null
     * body fails with KotlinNullPointerException. Any other status fails with an HttpException
     * that wraps the response.
     */
    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        if (response.raw().isSuccessful) {
            val body = response.body()
            if (body != null) {
                this.continuation.resumeWith(Result.success(body))
                return
            }
            // Retrofit tags each request it builds with an Invocation, which names the interface
            // method for the error message.
            val tag = call.request().tag(Invocation::class.java)!!
            val method = tag.method()
            val declaringClass = method.declaringClass
            val methodName = "${method.name}"
            val str = "Response from " + declaringClass.getName() + '.' + methodName + " was null but response body type was declared as non-null"
            this.continuation.resumeWith(Result.failure(KotlinNullPointerException(str)))
        } else {
            this.continuation.resumeWith(Result.failure(HttpException(response)))
        }
    }
}
