package core

// Readable name the code uses for kotlin.Lazy.
typealias LazyValue<T> = kotlin.Lazy<T>
