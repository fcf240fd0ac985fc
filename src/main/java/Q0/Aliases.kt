// Minified name of androidx.core.content.FileProvider.
package Q0

typealias e_2 = androidx.core.content.FileProvider
