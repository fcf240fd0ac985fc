/*
 * A Retrofit converter factory that hands every request and response type to Gson's stock factory.
 */
package converter

import com.google.gson.Gson
import java.lang.reflect.Type
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** Reads and writes request and response bodies as JSON with [gson]. */
class JsonConverterFactory(gson: Gson) : Converter.Factory() {
    /**
     * Built once, so the Gson settings passed in apply to every converter it returns.
     */
    private val delegate = GsonConverterFactory.create(gson)

    /**
     * Gson's factory answers for any type, so factories listed after this one in Retrofit are
     * never asked.
     */
    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit,
    ): Converter<ResponseBody, *>? = delegate.responseBodyConverter(type, annotations, retrofit)

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit,
    ): Converter<*, RequestBody>? = delegate.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit)
}
