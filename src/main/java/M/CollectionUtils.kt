package M

import com.quanoria.android.apps.tracker.coremodel.boat.SailType

/** Builds the services a piece of boat equipment needs. */
object CollectionUtils {
    /** A sail's services are those of its type. */
    @JvmStatic
    fun createService(type: SailType): Any? = type
}
