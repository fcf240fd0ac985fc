/*
 * Gives readable extension names to the singleton component's numbered provider fields, so other
 * code can refer to a binding by role instead of by number. Each getter just returns the existing
 * field: nothing is created, wrapped or resolved here, and no binding is built until get is called
 * on the result. The trailing number on each line is the field's index, which lets a reader match
 * a name to the same number used in ComponentProvider's branches.
 */
package app.di

import dagger.internal.Provider

/**
 * The component's bindings under the names ProviderFactory reads them by; each is the provider
 * field of the binding id that builds the object (see ProviderFactory's branches).
 */
internal val SingletonComponentImpl.tripCallback: Provider<*> get() = provider0 // 0
/**
 * The numbering has gaps, for example 19, 20, 28, 31 and 34 have no name here. Those bindings are
 * read through their raw providerN fields, as ComponentProvider does with provider19 and
 * provider28.
 */
internal val SingletonComponentImpl.routeDao: Provider<*> get() = provider1 // 1
internal val SingletonComponentImpl.appDatabase: Provider<*> get() = provider2 // 2
internal val SingletonComponentImpl.databaseName: Provider<*> get() = provider3 // 3
internal val SingletonComponentImpl.migrations: Provider<*> get() = provider4 // 4
internal val SingletonComponentImpl.databaseMigrations: Provider<*> get() = provider5 // 5
internal val SingletonComponentImpl.tripsDao: Provider<*> get() = provider6 // 6
internal val SingletonComponentImpl.talvaRiaAdapters: Provider<*> get() = provider7 // 7
internal val SingletonComponentImpl.parkResortsDao: Provider<*> get() = provider8 // 8
internal val SingletonComponentImpl.locationDao: Provider<*> get() = provider9 // 9
internal val SingletonComponentImpl.waypointAdapters: Provider<*> get() = provider10 // 10
internal val SingletonComponentImpl.tripEventMarker: Provider<*> get() = provider11 // 11
/**
 * Typed as Provider<*> like every entry here, so the element type is lost and a caller must cast
 * the value from get, as ComponentProvider's typed does.
 */
internal val SingletonComponentImpl.retrofit: Provider<*> get() = provider12 // 12
internal val SingletonComponentImpl.authenticationInfo: Provider<*> get() = provider13 // 13
/**
 * The only entry that breaks the providerN pattern: binding 14 lives in flowMarkerProvider, the
 * same field ComponentProvider passes to most view models. This name and that field must keep
 * pointing at one provider.
 */
internal val SingletonComponentImpl.flowMarker: Provider<*> get() = flowMarkerProvider // 14
internal val SingletonComponentImpl.settingsDataStore: Provider<*> get() = provider15 // 15
internal val SingletonComponentImpl.prefsHolder: Provider<*> get() = provider16 // 16
internal val SingletonComponentImpl.sharedPreferences: Provider<*> get() = provider17 // 17
internal val SingletonComponentImpl.geoUtils: Provider<*> get() = provider18 // 18
/**
 * The same provider21 that ComponentProvider hands to the map, weather and data source screens, so
 * this name and those uses refer to one field.
 */
internal val SingletonComponentImpl.locationMarker: Provider<*> get() = provider21 // 21
internal val SingletonComponentImpl.sharedLocationManager: Provider<*> get() = provider22 // 22
internal val SingletonComponentImpl.nmeaParserLocation: Provider<*> get() = provider23 // 23
internal val SingletonComponentImpl.nmeaUnitsConverter: Provider<*> get() = provider24 // 24
internal val SingletonComponentImpl.bluetoothDataSource: Provider<*> get() = provider25 // 25
internal val SingletonComponentImpl.nmeaParser: Provider<*> get() = provider26 // 26
internal val SingletonComponentImpl.tcpClient: Provider<*> get() = provider27 // 27
internal val SingletonComponentImpl.tripStopMarker: Provider<*> get() = provider29 // 29
internal val SingletonComponentImpl.tripDao: Provider<*> get() = provider30 // 30
internal val SingletonComponentImpl.tripRouteMarker: Provider<*> get() = provider32 // 32
internal val SingletonComponentImpl.ralneNoAdapters: Provider<*> get() = provider33 // 33
internal val SingletonComponentImpl.bleServicesRepository: Provider<*> get() = provider35 // 35
internal val SingletonComponentImpl.bleDeviceScanner: Provider<*> get() = provider36 // 36
internal val SingletonComponentImpl.bikeSpeedAndCadenceDataSource: Provider<*> get() = provider37 // 37
internal val SingletonComponentImpl.tripMarker: Provider<*> get() = provider39 // 39
internal val SingletonComponentImpl.altitudeMarker: Provider<*> get() = provider40 // 40
internal val SingletonComponentImpl.retrofitAltitudeDataSource: Provider<*> get() = provider41 // 41
internal val SingletonComponentImpl.barometerSensorDataSource: Provider<*> get() = provider42 // 42
internal val SingletonComponentImpl.weatherMarker: Provider<*> get() = provider43 // 43
internal val SingletonComponentImpl.retrofitWeatherDataSource: Provider<*> get() = provider44 // 44
internal val SingletonComponentImpl.mslPressureChecker: Provider<*> get() = provider45 // 45
/**
 * The same provider46 that ComponentProvider passes to the detail and login screens, so reading it
 * through either name yields the same provider object.
 */
internal val SingletonComponentImpl.accountRepository: Provider<*> get() = provider46 // 46
internal val SingletonComponentImpl.accountDataSource: Provider<*> get() = provider47 // 47
internal val SingletonComponentImpl.servicesDataMarker: Provider<*> get() = provider48 // 48
internal val SingletonComponentImpl.utils: Provider<*> get() = provider49 // 49
internal val SingletonComponentImpl.audioCuesUtils: Provider<*> get() = provider50 // 50
internal val SingletonComponentImpl.utilityMarker: Provider<*> get() = provider51 // 51
internal val SingletonComponentImpl.csvImportState: Provider<*> get() = provider52 // 52
internal val SingletonComponentImpl.addressDataMarker: Provider<*> get() = provider59 // 59
internal val SingletonComponentImpl.webcamStore: Provider<*> get() = provider60 // 60
internal val SingletonComponentImpl.dataStore: Provider<*> get() = provider61 // 61
internal val SingletonComponentImpl.mapRepository: Provider<*> get() = provider64 // 64
internal val SingletonComponentImpl.mapLayerMarker: Provider<*> get() = provider65 // 65
internal val SingletonComponentImpl.offlineMapsDatabase: Provider<*> get() = provider66 // 66
/**
 * Last named entry. Bindings 67 and 70, on either side of it, are used by ComponentProvider
 * without a name from this list.
 */
internal val SingletonComponentImpl.offlineDownloadCallback: Provider<*> get() = provider68 // 68
