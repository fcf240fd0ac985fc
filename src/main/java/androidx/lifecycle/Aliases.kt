// Minified names of androidx.lifecycle classes used by the decompiled sources.
package androidx.lifecycle

/**
 * Second name for LifecycleOwner, and values of either name are interchangeable.
 */
typealias v_2 = LifecycleOwner
