// Minified names of kotlinx.coroutines.flow classes used by the decompiled sources.
package kotlinx.coroutines.flow

typealias Y_2<T> = StateFlow<T>
typealias Z_2<T> = MutableStateFlow<T>
typealias J_2<T> = MutableStateFlow<T>
typealias N_2<T> = Flow<T>
