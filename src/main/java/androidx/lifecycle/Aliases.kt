// Minified names of androidx.lifecycle classes used by the decompiled sources.
package androidx.lifecycle

typealias v_2 = LifecycleOwner
typealias Z_2 = ViewModel
typealias b0_2 = ViewModelProvider.Factory
typealias f0_2 = ViewModelStoreOwner
typealias k_2 = HasDefaultViewModelProviderFactory
typealias t_2 = LifecycleEventObserver
typealias u_2 = LifecycleObserver
