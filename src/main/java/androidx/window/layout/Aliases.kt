// Minified name of androidx.window.layout.WindowLayoutInfo.
package androidx.window.layout

typealias h_2 = WindowLayoutInfo
