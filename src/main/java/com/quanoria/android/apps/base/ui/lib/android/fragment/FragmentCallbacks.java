/*
 * An empty interface; implementing it adds no methods.
 */
package com.quanoria.android.apps.base.ui.lib.android.fragment;

public interface FragmentCallbacks {}
