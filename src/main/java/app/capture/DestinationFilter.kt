package app.capture

import core.LambdaFactory
import functions.ValueCallback

class DestinationFilter(
    val owner: CoordinatesDisplayFormatFlowCollector,
    val mode: Int
) : ValueCallback {
    /**
     * mode does not change the result. An argument that is not a LambdaFactory throws
     * ClassCastException.
     */
    override fun invoke(p1: Any?): Any {
        val request = p1 as LambdaFactory
        // Accepts only destinations whose id has no entry in the owner's map.
        return when (mode) {
            0 -> !owner.keyMap.containsKey(request.info.id)
            else -> !owner.keyMap.containsKey(request.info.id)
        }
    }
}
