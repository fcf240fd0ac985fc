/*
 * Value holder for custom keys, a timestamp and an optional session id; equality compares all
 * three fields.
 */
package app.events2

class EventMetadata(
    @JvmField
    val additionalCustomKeys: Map<String, String>,
    @JvmField
    val timestamp: Long,
    @JvmField
    val sessionId: String?,) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EventMetadata) return false
        val that = other
        if (sessionId != that.sessionId) return false
        if (timestamp != that.timestamp) return false
        if (additionalCustomKeys != that.additionalCustomKeys) return false
        return true
    }

    override fun hashCode(): Int {
        // Passes the session id hash (0 when null) times 31, then 31 and the timestamp, to a
        // helper, then adds the map's hash, so equal objects hash alike.
        val hash = androidx.compose.animation.l.e((sessionId?.hashCode() ?: 0) * 31, 31, timestamp)
        return additionalCustomKeys.hashCode() + hash
    }

    override fun toString(): String {
        return "EventMetadata(sessionId=" + this.sessionId + ", timestamp=" + this.timestamp + ", additionalCustomKeys=" + this.additionalCustomKeys + ')'
    }


}
