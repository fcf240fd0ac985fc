package app.descriptors

import app.impl.ActivityCard
import app.names.ClassIdentifier

/**
 * Selector whose kind chooses what invoke returns for its argument; the companion holds one shared
 * instance for each kind from 0 to 4.
 */
class Predicates(@JvmField val kind: Int) : (Any) -> Any {

    override fun invoke(classId: Any): Any {
        when (kind) {
            0 -> {
                (classId as ClassIdentifier)
                return 0
            }1 -> {
                return (classId as ActivityCard).fqName as Any
            }2 -> {
                return classId is AccessTokenFlowCollector
            }
            3 -> {
                return classId !is ConnectedBluetoothDeviceNameFlowCollector
            }
            else -> {
                return (classId
                        as AccessTokenFlowCollector).typeParameters.asSequence()
            }
        }
    }

    companion object {
        @JvmField
        val ALWAYS_ZERO = Predicates(0)
        @JvmField
        val FQ_NAME_SELECTOR = Predicates(1)
        @JvmField
        val IS_CLASS = Predicates(2)
        @JvmField
        val IS_NOT_TYPE_ALIAS = Predicates(3)
        @JvmField
        val TYPE_PARAMETERS = Predicates(4)
    }

}
