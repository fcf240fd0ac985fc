package app.fragments

import androidx.fragment.app.Fragment
import kotlin.reflect.KClass

/** The class of a fragment a screen config names (billing.model.Custom holds one). */
typealias FragmentClass = KClass<out Fragment>
