package base

/** The application base class (Hilt's generated base of TrackerApp). */
typealias BaseApplication = app.di.TrackerAppBase
