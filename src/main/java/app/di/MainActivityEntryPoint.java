/*
 * Empty entry-point interface installed in the activity component and linked by annotation to
 * MainActivity. ActivityComponentStub implements it.
 */
package app.di;

import com.quanoria.android.apps.tracker.app.MainActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = MainActivity.class
)
@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
public interface MainActivityEntryPoint {
}
