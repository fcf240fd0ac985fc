/*
 * Empty entry-point interface installed in the singleton component and linked by annotation to
 * TrackerApp. TrackerAppBase casts the component to this type.
 */
package app.di;

import com.quanoria.android.apps.tracker.app.TrackerApp;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = TrackerApp.class
)
@GeneratedEntryPoint
@InstallIn({SingletonComponent.class})
public interface SingletonEntryPoint {
}
