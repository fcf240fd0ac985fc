/*
 * Caches a float array derived from a matrix that a callback fills, plus a second array computed
 * from that first array, and recomputes them only after invalidate. In its other role, the class
 * checks a lifecycle owner and attaches a saved-state provider to it. In the matrix role,
 * invalidate sets both dirty flags. acquireTransform refills the matrix and converts it only when
 * it differs from the previous one, and getInverseTransform calls acquireTransform before
 * computing its own array.
 */
package app.compose.transform

import android.graphics.Matrix
import androidx.compose.ui.graphics.F_2
import androidx.compose.ui.graphics.L_2
import androidx.compose.ui.platform.F0_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.callbacks.ActivityCallback
import com.quanoria.android.apps.roomtrip.dao.ProtocolsAndFlags
import functions.BiValueCallback
import observers.IndexedLifecycleObserver
import savedstate.StateRegistryOwner
import java.util.LinkedHashMap

/**
 * Serves one of two roles, chosen by the constructor: it caches a matrix built by a callback
 * together with its inverse, or it attaches a saved state registry to its owner.
 * The untyped fields hold different values in the two roles.
 */
class MatrixTransformCache {

    @JvmField
    var inverseValues: Any? = null

    @JvmField
    val owner: Any

    /**
     * In the matrix role, true means the next acquireTransform must rebuild the matrix; the
     * constructor sets it so the first call always does. In the registry role it starts false and
     * attach sets it, so a second attach throws.
     */
    @JvmField
    var isAttached = false

    @JvmField
    var didRegister = false

    @JvmField
    var isRestored = false

    @JvmField
    var matrix: Any? = null

    @JvmField
    var previousMatrix: Any? = null

    @JvmField
    var values: Any? = null

    constructor(owner: StateRegistryOwner, savedStateProvider: ActivityCallback) {
        this.owner = owner
        matrix = savedStateProvider
        previousMatrix = ProtocolsAndFlags(9)
        values = LinkedHashMap<Any?, Any?>()
        isRestored = true
    }

    constructor(modelUpdate: BiValueCallback) {
        owner = modelUpdate
        isAttached = true
        didRegister = true
        isRestored = true
    }

    fun acquireTransform(isReused: Any?): FloatArray {
        var values = this.values as FloatArray?
        if (values == null) {
            values = L_2.a()
            this.values = values
        }
        // While clean, the callback is not called, so the array still holds the result of the last
        // rebuild.
        if (!isAttached) return values
        var matrix = this.matrix as Matrix?
        if (matrix == null) {
            matrix = Matrix()
            this.matrix = matrix
        }
        (owner as BiValueCallback).invoke(isReused, matrix)
        val previous = previousMatrix as Matrix?
        if (previous == null || !matrix.equals(previous)) {
            F_2.D(matrix, values)
            // Swap the two matrices so the last one is kept for the next comparison
            this.matrix = previous
            previousMatrix = matrix
        }
        isAttached = false
        return values
    }

    fun invalidate() {
        isAttached = true
        didRegister = true
    }

    fun getInverseTransform(isReusedParam: Any?): FloatArray? {
        var inverse = inverseValues as FloatArray?
        if (inverse == null) {
            inverse = L_2.a()
            inverseValues = inverse
        }
        // When clean, reuses the stored outcome: null if the last F0_2.t call returned false,
        // otherwise the cached array.
        if (!didRegister) return if (!isRestored) null else inverse
        val publicSnapshot = acquireTransform(isReusedParam)
        isRestored = F0_2.t(publicSnapshot, inverse)
        didRegister = false
        return if (!isRestored) null else inverse
    }

    fun attach() {
        val lifecycleOwner: LifecycleOwner = owner as StateRegistryOwner
        // Both checks run before the provider is invoked or an observer is added, so a rejected
        // call changes nothing, and isAttached is set only after both steps succeed.
        if (lifecycleOwner.lifecycle.currentState != Lifecycle.State.INITIALIZED) throw IllegalStateException("Restarter must be created only during owner's initialization stage")
        if (isAttached) throw IllegalStateException("SavedStateRegistry was already attached.")
        (matrix as ActivityCallback).invoke()
        lifecycleOwner.lifecycle.addObserver(IndexedLifecycleObserver(this, 2))
        isAttached = true
    }
}
