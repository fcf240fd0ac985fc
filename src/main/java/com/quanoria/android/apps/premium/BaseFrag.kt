/*
 * Declares an empty Fragment subclass that adds nothing to Fragment.
 */
package com.quanoria.android.apps.premium

import androidx.fragment.app.Fragment

class BaseFrag : Fragment()
