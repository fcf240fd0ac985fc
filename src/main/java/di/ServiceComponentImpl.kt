package di

/** The service component (app.di.ServiceCImpl). */
typealias ServiceComponentImpl = app.di.ServiceCImpl
