/*
 * Empty view-level component that only implements the view component marker interfaces and holds
 * no state.
 */
package app.di;

import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.internal.GeneratedComponent;

@SuppressWarnings("unchecked")
public final class ViewCImpl implements ViewComponent, GeneratedComponent, ViewWithFragmentComponent {
}
