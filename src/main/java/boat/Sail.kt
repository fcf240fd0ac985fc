/*
 * A sail of one SailType whose services come from CollectionUtils.createService(type).
 */
package boat

import M.CollectionUtils
import sails.sailKey
import com.quanoria.android.apps.tracker.coremodel.boat.SailType

data class Sail(
    val type: SailType,
    override var isOn: Boolean = false,
    override var time: Long = 0L,
) : Equipment(services = CollectionUtils.createService(type)) {
    /**
     * The id is computed from type on each read rather than stored.
     */
    override val id: String
        get() = sailKey(type)
}
