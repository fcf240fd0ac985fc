// Minified names of okhttp3 classes used by the decompiled sources.
package okhttp3

typealias u_2 = OkHttpClient.Builder
typealias v_2 = OkHttpClient
