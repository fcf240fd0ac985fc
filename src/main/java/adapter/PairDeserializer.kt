/*
 * Gson factory that claims only Pair types. It looks up adapters for the two component types and
 * returns one that writes a pair as a two-element JSON array and reads it back in the same order.
 * It takes effect only once registered on a GsonBuilder.
 */
package adapter

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.lang.reflect.ParameterizedType

/**
 * Reads and writes a kotlin [Pair] as a two-element JSON array, [first, second]; other types are
 * left to Gson.
 */
class PairDeserializer : TypeAdapterFactory {
    override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        // Returning null tells Gson to try its other factories for this type.
        if (type.rawType != Pair::class.java) return null
        // A raw Pair has no ParameterizedType, so both components fall back to Any and Gson's
        // generic object adapter.
        val arguments = (type.type as? ParameterizedType)?.actualTypeArguments
        val firstAdapter = gson.getAdapter(TypeToken.get(arguments?.get(0) ?: Any::class.java))
        val secondAdapter = gson.getAdapter(TypeToken.get(arguments?.get(1) ?: Any::class.java))

        @Suppress("UNCHECKED_CAST")
        return object : TypeAdapter<Pair<Any?, Any?>>() {
            override fun write(out: JsonWriter, value: Pair<Any?, Any?>?) {
                if (value == null) {
                    out.nullValue()
                    return
                }
                // Example: Pair("a", 3) is written as ["a",3], and a null pair is written as JSON
                // null.
                out.beginArray()
                (firstAdapter as TypeAdapter<Any?>).write(out, value.first)
                (secondAdapter as TypeAdapter<Any?>).write(out, value.second)
                out.endArray()
            }

            override fun read(reader: JsonReader): Pair<Any?, Any?>? {
                // JSON null reads back as a null Pair, not as a Pair of nulls.
                if (reader.peek() == JsonToken.NULL) {
                    reader.nextNull()
                    return null
                }
                reader.beginArray()
                // Components are read first, then second; endArray throws if the array holds more
                // than two values.
                val pair = Pair(firstAdapter.read(reader), secondAdapter.read(reader))
                reader.endArray()
                return pair
            }
        } as TypeAdapter<T>
    }
}
