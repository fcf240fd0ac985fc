// Minified names of androidx.core classes used by the decompiled sources.
package P0

typealias d_2 = androidx.core.content.ContextCompat
typealias h_2 = androidx.core.app.NotificationCompat.Action
typealias i_2 = androidx.core.app.NotificationCompat.BigTextStyle
typealias j_2 = androidx.core.app.NotificationCompat.Builder
typealias s = androidx.core.app.NotificationManagerCompat
