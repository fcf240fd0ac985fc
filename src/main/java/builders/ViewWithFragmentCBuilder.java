/*
 * Builder of the component for a view inside a fragment. The view has to be supplied before build,
 * which then returns a new ViewCImpl.
 */
package builders;

import android.view.View;

import app.di.ViewCImpl;

import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;

/** Builds the component of a view inside a fragment: the empty ViewCImpl (no view binds anything). */
public final class ViewWithFragmentCBuilder implements ViewWithFragmentComponentBuilder {

    public View view;

    @Override
    public ViewWithFragmentCBuilder view(View view) {
        this.view = view;
        return this;
    }

    @Override
    public ViewWithFragmentComponent build() {
        // Calling build before view throws IllegalStateException, with a message naming
        // android.view.View.
        if (view == null) {
            throw new IllegalStateException(View.class.getCanonicalName() + " must be set");
        }
        return new ViewCImpl();
    }
}
