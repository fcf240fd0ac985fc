/*
 * Holds a view only so that build can check it was supplied. build throws IllegalStateException
 * when the view is null, and otherwise returns a new ViewCImpl, which receives no parent
 * components and no view.
 */
package app.di;

import android.view.View;

import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;

/** Builds a view's component: the empty ViewCImpl (no view binds anything). */
public final class ViewCBuilder implements ViewComponentBuilder {

    public View view;

    @Override
    public ViewCBuilder view(View view) {
        this.view = view;
        return this;
    }

    @Override
    public ViewComponent build() {
        if (view == null) {
            throw new IllegalStateException(View.class.getCanonicalName() + " must be set");
        }
        return new ViewCImpl();
    }
}
