package billing

import androidx.fragment.app.Fragment
import kotlin.reflect.KClass

/**
 * The screen the billing library's config names for a context: BillingFragment opens
 * [fragmentClass] in its container.
 */
data class FragmentScreen(val fragmentClass: KClass<out Fragment>)
