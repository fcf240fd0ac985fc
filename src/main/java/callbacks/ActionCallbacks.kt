package callbacks

import billing.FragmentScreen
import com.quanoria.android.apps.billing.lib.android.ui.feature.BillingFeatureFragment

/**
 * The callbacks built by kind. Kind 10 is TrackerApp's billing screen: the plans list
 * ([BillingFeatureFragment]).
 */
fun ActionCallback(kind: Int): () -> Any? = when (kind) {
    10 -> { -> FragmentScreen(BillingFeatureFragment::class) }
    else -> throw IllegalArgumentException("kind $kind")
}
