/*
 * Collects a fragment and creates its component under the three parent components stored in public
 * fields. No constructor sets those fields, so whoever creates the builder must assign them before
 * build. build checks only the fragment, then constructs ViewWithFragmentCImpl from the three
 * parents.
 */
package app.di;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;

/**
 * Builds a fragment's component under the activity component that set the three parents
 * (ActivityComponentImpl.fragmentComponentBuilder).
 */
public final class FragmentCBuilder implements FragmentComponentBuilder {

    public SingletonComponentImpl singletonComponent;

    public ActivityRetainedCImpl activityRetainedComponent;

    public ActivityComponentImpl activityComponent;

    public Fragment fragment;

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
        this.fragment = fragment;
        return this;
    }

    @Override
    public FragmentComponent build() {
        if (fragment == null) {
            throw new IllegalStateException(Fragment.class.getCanonicalName() + " must be set");
        }
        return new ViewWithFragmentCImpl(singletonComponent, activityRetainedComponent, activityComponent);
    }
}
