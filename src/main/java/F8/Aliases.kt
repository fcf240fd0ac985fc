// Minified name of com.google.gson.reflect.TypeToken.
package F8

typealias a_2<T> = com.google.gson.reflect.TypeToken<T>
