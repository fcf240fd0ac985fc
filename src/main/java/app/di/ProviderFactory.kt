/*
 * Builds the objects of the app's dependency graph, choosing what to build from an integer id
 * fixed when the factory is created. Each branch of get reads its collaborators through providers
 * held on SingletonComponentImpl and casts each result to the expected type. It then assembles the
 * object, taking the application context from the Hilt context module and coroutine dispatchers
 * from DispatcherProvider. Objects form layers: Room databases yield DAOs, DAOs feed Room data
 * sources, a shared Retrofit yields API data sources, and repositories combine them. Two branches
 * build their own OkHttp client and Retrofit instead of using the shared one.
 */
package app.di

import android.content.SharedPreferences
import android.preference.PreferenceManager
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.room.Room
import app.context.ContextHolder
import webcam.WebcamStoreSerializer
import builder.ApiClientBuilder
import camera.CameraController
import checks.ProvisionChecks
import clock.ClockSource
import com.quanoria.android.apps.corealtitude.AltitudeMarker
import com.quanoria.android.apps.corealtitude.AltitudeRepositoryImpl
import com.quanoria.android.apps.corealtitudenetwork.AltitudeApi
import com.quanoria.android.apps.corealtitudenetwork.RetrofitAltitudeDataSource
import com.quanoria.android.apps.corebarometersensor.BarometerSensorDataSourceImpl
import com.quanoria.android.apps.coredataaddress.AddressDataMarker
import com.quanoria.android.apps.coredataaddress.GeocoderAddressSource
import com.quanoria.android.apps.coredataservices.ServicesDataMarker
import com.quanoria.android.apps.coredataservices.ServicesRepositoryImpl
import com.quanoria.android.apps.corelocation.LocationMarker
import com.quanoria.android.apps.corelocation.LocationRepositoryImpl
import com.quanoria.android.apps.corelocation.SharedLocationManager
import com.quanoria.android.apps.coreweatherbusiness.WeatherMarker
import com.quanoria.android.apps.coreweatherbusiness.WeatherRepositoryImpl
import com.quanoria.android.apps.coreweathernetwork.RetrofitWeatherDataSource
import com.quanoria.android.apps.coreweathernetwork.WeatherApi
import com.quanoria.android.apps.datamap.MapRepositoryImpl
import com.quanoria.android.apps.datamap.offline.OfflineDownloadCallback
import com.quanoria.android.apps.datamap.offline.OfflineMapDownloader
import com.quanoria.android.apps.datatrip.BillingRepositoryImpl
import com.quanoria.android.apps.datatrip.ExportFileManager
import com.quanoria.android.apps.datatrip.PaddleSpotsRepository
import com.quanoria.android.apps.datatrip.ParkResortsRepository
import com.quanoria.android.apps.datatrip.TripCallback
import com.quanoria.android.apps.datatrip.TripFlowRepositoryImpl
import com.quanoria.android.apps.datatrip.TripMarker
import com.quanoria.android.apps.datatrip.TripXmlExporter
import com.quanoria.android.apps.datatrip.TripsRepositoryImplementation
import com.quanoria.android.apps.datatrip.FirebaseUserDataProviderImpl as UserPreferencesProvider
import com.quanoria.android.apps.datatrip.utils.AudioCuesUtilsImpl
import com.quanoria.android.apps.datatrip.utils.ElevationAnalyzer
import com.quanoria.android.apps.datatrip.utils.StartSoundPlayer
import com.quanoria.android.apps.datatrip.utils.UtilityMarker
import com.quanoria.android.apps.datatrip.utils.Utils
import com.quanoria.android.apps.map.MapCoroutineHolder
import com.quanoria.android.apps.networkmap.MapLayerMarker
import com.quanoria.android.apps.networkmap.MapSourceApi
import com.quanoria.android.apps.networkmap.RetrofitMapDataSource
import com.quanoria.android.apps.networktrip.ApiPaddleSpots
import com.quanoria.android.apps.networktrip.ApiPaddleSpotsDataSource
import com.quanoria.android.apps.networktrip.ApiParkResorts
import com.quanoria.android.apps.networktrip.ApiParkResortsDataSource
import com.quanoria.android.apps.networktrip.ApiSkiResorts
import com.quanoria.android.apps.networktrip.ApiSkiResortsDataSource
import com.quanoria.android.apps.networktrip.ApiTrips
import com.quanoria.android.apps.networktrip.ApiTripsDataSource
import com.quanoria.android.apps.networktrip.TripEventMarker
import com.quanoria.android.apps.networktrip.TripRouteMarker
import com.quanoria.android.apps.networktrip.TripStopMarker
import com.quanoria.android.apps.room.AppDatabase
import com.quanoria.android.apps.roomofflinemaps.OfflineMapsDatabase
import com.quanoria.android.apps.roomtrip.RoomTalvaRiaDataSource
import com.quanoria.android.apps.roomtrip.RoomPaddleSpotsDataSource
import com.quanoria.android.apps.roomtrip.RoomParkResortsDataSource
import com.quanoria.android.apps.roomtrip.RoomPhotosDataSource
import com.quanoria.android.apps.roomtrip.RoomTripPointsDataSource
import com.quanoria.android.apps.roomtrip.RoomTripsDataSource
import com.quanoria.android.apps.roomtrip.dao.TalvaRiaAdapters
import com.quanoria.android.apps.roomtrip.dao.LocationDao
import com.quanoria.android.apps.roomtrip.dao.RalneNoAdapters
import com.quanoria.android.apps.roomtrip.dao.ParkResortsDao
import com.quanoria.android.apps.roomtrip.dao.RouteDao
import com.quanoria.android.apps.roomtrip.dao.TripDao
import com.quanoria.android.apps.roomtrip.RoomQuickRidesDataSource
import com.quanoria.android.apps.roomtrip.RoomWaypointsDataSource
import com.quanoria.android.apps.roomtrip.dao.TripsDao
import com.quanoria.android.apps.roomtrip.dao.WaypointAdapters
import com.quanoria.android.apps.tracker.coredatastore.FlowMarker
import com.quanoria.android.apps.tracker.coredatastore.TrackerDataStore
import com.quanoria.android.apps.tracker.corenetwork.AuthenticationInfo
import com.quanoria.android.apps.tracker.corenetwork.di.NetworkModule
import com.quanoria.android.apps.tracker.dataaccount.AccountRepositoryImpl
import com.quanoria.android.apps.uitrip.TripHandler
import com.quanoria.android.apps.webcam.coredatastore.di.PreferencesDataStoreProvider
import com.quanoria.android.barometer.corebluetooth.BluetoothDataSource
import com.quanoria.android.barometer.corenmea.NmeaParser
import com.quanoria.android.barometer.corenmea.NmeaParserImpl
import com.quanoria.android.barometer.corenmea.NmeaParserLocation
import com.quanoria.android.barometer.corenmea.NmeaParserLocationImpl
import com.quanoria.android.barometer.corenmea.NmeaUnitsConverter
import com.quanoria.android.barometer.corenmea.NmeaUnitsConverterImpl
import com.quanoria.android.barometer.coretcpip.TcpClient
import com.quanoria.android.barometer.coretcpip.TcpClientImpl
import com.quanoria.android.barometer.databluetooth.BLEServicesRepository
import com.quanoria.android.barometer.databluetooth.BleAppRepository
import com.quanoria.android.barometer.databluetooth.BleDeviceScanner
import com.quanoria.android.barometer.databluetooth.BluetoothDeviceRepository
import com.quanoria.android.barometer.databluetooth.services.BikeSpeedAndCadenceDataSource
import com.google.gson.Gson
import com.alnebex.networkuniprosoft.AccountApi
import com.alnebex.networkuniprosoft.AccountDataSource
import com.alnebex.networkuniprosoft.Authenticator
import com.alnebex.networkuniprosoft.RetrofitAccountDataSource
import converter.JsonConverterFactory
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import com.quanoria.android.apps.roomofflinemaps.RoomOfflineMapsDataSource
import dispatch.DispatcherProvider
import app.format.CsvImportState
import app.format.ErrorAlerter
import app.format.UnitFormatter
import geo.GeoUtils
import gravity.GravityHelper
import interceptors.RequestInterceptor
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.SupervisorJob
import okhttp3.OkHttpClient
import app.prefs.holder.PrefsHolder
import preferences.UserPreferencesSerializer
import presets.DatabaseMigrations
import app.presets.EventPresets
import altitudestate.MslPressureChecker
import retrofit2.Retrofit
import app.setup.WeatherSetup
import timeouts.TimeoutValues
import useragent.UserAgentInterceptor
import webcam.WebcamStore

/** Creates the dependency bound to [switchId] each time [get] is called. */
class ProviderFactory(val component: SingletonComponentImpl, val switchId: Int) : dagger.internal.Provider<Any?> {
    /**
     * Dispatches on switchId and builds the matching object on every call, except the branches
     * that return a constant, a component value or a platform-cached object. For example, a
     * factory made with id 6 reads component.appDatabase, calls getTripDao on it and returns that
     * DAO. Any id outside 0 to 71 throws AssertionError carrying the id. Every dependency arrives
     * through an unchecked cast of a provider's Any? result. If a component field is bound to a
     * provider of another type, the cast throws ClassCastException here, at the point of use, not
     * when the graph is assembled.
     */
    override fun get(): Any? {
        when (switchId) {
            0 -> {
                // Six Room data sources are built inline, each wrapping one DAO or adapter from
                // the component, and only the trips source also receives the application context.
                // These inline sources are not shared with other branches. The repository runs on
                // the default dispatcher, not the IO dispatcher that the location and altitude
                // branches use.
                val tripsRepositoryImplementation =
                    TripsRepositoryImplementation(
                        RoomTripsDataSource(
                            component.tripsDao.get() as TripsDao,
                            ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
                        ),
                        RoomTripPointsDataSource(component.routeDao.get() as RouteDao),
                        RoomTalvaRiaDataSource(component.talvaRiaAdapters.get() as TalvaRiaAdapters),
                        RoomQuickRidesDataSource(component.tripDao.get() as TripDao),
                        RoomPhotosDataSource(component.locationDao.get() as LocationDao),
                        RoomWaypointsDataSource(component.waypointAdapters.get() as WaypointAdapters),
                        component.tripEventMarker.get() as TripEventMarker,
                        component.authenticationInfo.get() as AuthenticationInfo,
                        component.flowMarker.get() as FlowMarker,
                        component.geoUtils.get() as GeoUtils,
                        DispatcherProvider.defaultDispatcher()
                    )
                return tripsRepositoryImplementation
            }

            1 -> {
                // The DAO comes from whatever database component.appDatabase yields. It therefore
                // belongs to that database instance and stays valid only as long as that database
                // is open.
                val dao = (component.appDatabase.get() as AppDatabase).getTripPointDao()
                ProvisionChecks.checkProvided(dao)
                return dao
            }

            // Builds the main Room database. The name comes from component.databaseName, whereas
            // branch 3 returns a fixed name string.
            2 -> {
                val context =
                    ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
                val databaseName = component.databaseName.get() as String
                // The injected migrations are resolved, but the fixed list below is what gets applied.
                val migrations = component.migrations.get() as DatabaseMigrations
                // No destructive fallback is set on this builder. If the on-disk schema version
                // has no path through the migrations added below, Room fails when the database is
                // first opened rather than wiping it.
                val build = Room.databaseBuilder(
                    context,
                    AppDatabase::class.java,
                    databaseName
                ).let {
                    // Room keys each migration by its start and end versions, so the order of this
                    // list does not decide the order in which they run. A later entry with the
                    // same version pair replaces an earlier one.
                    listOf(
                        EventPresets.PRESET_1,
                        EventPresets.PRESET_2,
                        EventPresets.PRESET_3,
                        EventPresets.PRESET_4,
                        EventPresets.PRESET_5,
                        EventPresets.PRESET_6,
                        EventPresets.PRESET_7,
                        EventPresets.PRESET_8,
                        EventPresets.PRESET_9,
                        EventPresets.PRESET_10,
                        EventPresets.PRESET_11,
                        EventPresets.PRESET_12
                    ).forEach { o ->
                            it.addMigrations(o)

                    }
                    // build returns without opening the file; Room opens it on first real access.
                    // Migration errors therefore surface at the first query, not here.
                    it.build()
                }
                return build
            }

            // Returns the same literal on every call, so the database file name changes only if
            // this string is edited.
            3 -> return "boat_db"
            // Passes through the component's own migrations binding, cast to DatabaseMigrations;
            // nothing is constructed here.
            4 -> return component.databaseMigrations.get() as DatabaseMigrations
            // Creates a fresh DatabaseMigrations with no arguments on every call.
            5 -> return DatabaseMigrations()
            6 -> {
                // This branch and branches 7, 8, 9, 10, 30 and 33 share one shape. Each asks the
                // database for one DAO getter, runs the result through
                // ProvisionChecks.checkProvided, and returns it unchanged.
                val dao = (component.appDatabase.get() as AppDatabase).getTripDao()
                ProvisionChecks.checkProvided(dao)
                return dao
            }

            7 -> {
                val dao = (component.appDatabase.get() as AppDatabase).getTalvaRiaDao()
                ProvisionChecks.checkProvided(dao)
                return dao
            }

            8 -> {
                val dao = (component.appDatabase.get() as AppDatabase).getParkResortDao()
                ProvisionChecks.checkProvided(dao)
                return dao
            }

            9 -> {
                val dao = (component.appDatabase.get() as AppDatabase).getPhotoDao()
                ProvisionChecks.checkProvided(dao)
                return dao
            }

            10 -> {
                val dao = (component.appDatabase.get() as AppDatabase).getWaypointDao()
                ProvisionChecks.checkProvided(dao)
                return dao
            }

            11 -> {
                // Retrofit.create returns a proxy that implements ApiTrips on top of the shared
                // client from component.retrofit. This source therefore inherits that client's
                // base URL, interceptors and converters.
                val apiTripsDataSource =
                    ApiTripsDataSource(
                        (component.retrofit.get() as Retrofit).create(ApiTrips::class.java) as ApiTrips,
                        component.authenticationInfo.get() as AuthenticationInfo,
                        component.flowMarker.get() as FlowMarker,
                        ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
                    )
                return apiTripsDataSource
            }

            12 -> {
                // Builds the shared Retrofit from the authentication info and a fixed string
                // argument. The API branches 11, 29, 32, 47, 65 and 70 obtain their clients from
                // component.retrofit.
                val retrofit = NetworkModule.providesRetrofit(
                    component.authenticationInfo.get() as AuthenticationInfo,
                    "boat"
                )
                ProvisionChecks.checkProvided(retrofit)
                return retrofit
            }

            13 -> {
                // The Authenticator depends only on the FlowMarker from the component.
                val authenticationNetworkModule =
                    Authenticator(component.flowMarker.get() as FlowMarker)
                return authenticationNetworkModule
            }

            14 -> {
                // Combines the settings DataStore, the PrefsHolder and a ClockSource built from a
                // fixed integer. The DataStore is held as DataStore<*>, so the element type is not
                // checked here.
                val coreTripsDataStore = TrackerDataStore(
                    component.settingsDataStore.get() as DataStore<*>,
                    component.prefsHolder.get() as PrefsHolder,
                    ClockSource(15)
                )
                return coreTripsDataStore
            }

            // Creates a typed DataStore backed by a protobuf-named file in the app's files area.
            // DataStore allows only one active instance per file in a process, so callers must
            // keep the instance returned here rather than asking for a new one.
            15 -> {
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(
                    component.applicationContextModule
                )
                val dispatcher = DispatcherProvider.defaultDispatcher()
                val serializer = UserPreferencesSerializer()
                // SupervisorJob keeps one failing child coroutine from cancelling the whole
                // DataStore scope. Without it, a single failed write would stop later reads and
                // writes.
                val scopeContext = dispatcher.plus(SupervisorJob())
                // The second argument is the corruption handler. Passing null means a file that
                // fails to deserialize makes reads throw instead of being replaced with a default.
                // Uncaught exceptions in the scope are only printed, through the exception
                // handler.
                val dataStore1 = DataStoreFactory.create(
                    /* serializer = */ serializer,
                    null,
                    /* migrations = */ emptyList(),
                    /* scope = */ kotlinx.coroutines.CoroutineScope(scopeContext.plus(kotlinx.coroutines.CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() })),
                    /* produceFile = */ { datastore.DataStoreFiles.dataStoreFile(context, "user_preferences.pb") }
                )
                // The freshly created DataStore passes through the same provision check used for
                // DAOs before it is returned.
                ProvisionChecks.checkProvided(dataStore1)
                return dataStore1
            }

            16 -> {
                // Wraps whichever SharedPreferences component.sharedPreferences yields, so the
                // values it reads depend on that binding.
                val prefsHolder = PrefsHolder(component.sharedPreferences.get() as SharedPreferences)
                return prefsHolder
            }

            17 -> {
                // Android caches SharedPreferences per file within a process. Repeated calls here
                // therefore return the same underlying object even though this branch runs again
                // each time.
                val defaultSharedPreferences =
                    PreferenceManager.getDefaultSharedPreferences(
                        ApplicationContextModule_ProvideContextFactory.provideContext(
                            component.applicationContextModule
                        )
                    )
                return defaultSharedPreferences
            }

            // Built with no dependencies, so each call yields an independent analyzer.
            18 -> return ElevationAnalyzer()
            19 -> {
                val billingRepository = BillingRepositoryImpl()
                // The state flow is assigned after construction, so until this line runs the
                // repository has no flow. Once assigned, the flow starts at false until something
                // emits a new value.
                billingRepository.stateFlow = MutableStateFlow(false)
                return billingRepository
            }

            20 -> {
                // UserPreferencesProvider is an import alias, so the object built here is the
                // class that the import renames.
                val userPreferencesProvider =
                    UserPreferencesProvider(component.flowMarker.get() as FlowMarker)
                return userPreferencesProvider
            }

            21 -> {
                // Joins four location inputs: the platform location manager, Bluetooth, the NMEA
                // parser and the TCP client. All of them run on the IO dispatcher.
                val locationRepositoryImp =
                    LocationRepositoryImpl(
                        component.sharedLocationManager.get() as SharedLocationManager,
                        component.bluetoothDataSource.get() as BluetoothDataSource,
                        component.nmeaParser.get() as NmeaParser,
                        component.tcpClient.get() as TcpClient,
                        DispatcherProvider.ioDispatcher()
                    )
                return locationRepositoryImp
            }

            22 -> {
                // Named arguments bind the context, the NMEA location parser and the IO dispatcher
                // explicitly.
                val sharedLocationManager = SharedLocationManager(
                    context = ApplicationContextModule_ProvideContextFactory.provideContext(
                        component.applicationContextModule
                    ),
                    nmeaParserLocation = component.nmeaParserLocation.get() as NmeaParserLocation,
                    ioDispatcher = DispatcherProvider.ioDispatcher()
                )
                return sharedLocationManager
            }

            23 -> {
                // This branch and branch 26 both take the same component.nmeaUnitsConverter
                // binding, so both parsers use whatever conversion that single binding provides.
                val nmeaParserLocationImpl =
                    NmeaParserLocationImpl(
                        component.nmeaUnitsConverter.get() as NmeaUnitsConverter,
                        DispatcherProvider.ioDispatcher()
                    )
                return nmeaParserLocationImpl
            }

            24 -> {
                // Has no dependencies; the converter is the leaf that both NMEA parsers build on.
                val nmeaUnitsConverterImpl = NmeaUnitsConverterImpl()
                return nmeaUnitsConverterImpl
            }

            25 -> {
                // Needs only the application context and the IO dispatcher. Branches 21 and 39
                // read it back through component.bluetoothDataSource.
                val bluetoothDataSource = BluetoothDataSource(
                    ApplicationContextModule_ProvideContextFactory.provideContext(
                        component.applicationContextModule
                    ), DispatcherProvider.ioDispatcher()
                )
                return bluetoothDataSource
            }

            26 -> {
                // Despite the local variable's name, the object built and returned is an
                // NmeaParserImpl, not a units converter.
                val nmeaUnitsConverterImpl2 =
                    NmeaParserImpl(
                        component.nmeaUnitsConverter.get() as NmeaUnitsConverter,
                        DispatcherProvider.ioDispatcher()
                    )
                return nmeaUnitsConverterImpl2
            }

            27 -> {
                // The TCP client receives only the IO dispatcher; no host or port is supplied at
                // construction.
                val tcpClientImpl = TcpClientImpl(DispatcherProvider.ioDispatcher())
                return tcpClientImpl
            }

            28 -> {
                // Like branch 0, this builds its Room data source inline around a DAO from the
                // component, adds the context, and runs on the default dispatcher.
                val parkResortsRepository =
                    ParkResortsRepository(
                        component.tripStopMarker.get() as TripStopMarker,
                        RoomParkResortsDataSource(
                            component.parkResortsDao.get() as ParkResortsDao,
                            ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
                        ),
                        component.flowMarker.get() as FlowMarker,
                        DispatcherProvider.defaultDispatcher()
                    )
                return parkResortsRepository
            }

            29 -> {
                // Uses the shared Retrofit plus authentication info and FlowMarker, the same
                // four-argument shape as branches 11 and 70.
                val apiParkResortsDataSource =
                    ApiParkResortsDataSource(
                        (component.retrofit.get() as Retrofit).create(ApiParkResorts::class.java) as ApiParkResorts,
                        component.authenticationInfo.get() as AuthenticationInfo,
                        component.flowMarker.get() as FlowMarker,
                        ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
                    )
                return apiParkResortsDataSource
            }

            30 -> {
                val dao = (component.appDatabase.get() as AppDatabase).getQuickTripDao()
                ProvisionChecks.checkProvided(dao)
                return dao
            }

            31 -> {
                // The inline Room data source here wraps RalneNoAdapters from the component, not a
                // DAO taken from the database directly.
                val paddleSpotsRepository =
                    PaddleSpotsRepository(
                        component.tripRouteMarker.get() as TripRouteMarker,
                        RoomPaddleSpotsDataSource(
                            component.ralneNoAdapters.get() as RalneNoAdapters,
                            ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
                        ),
                        component.flowMarker.get() as FlowMarker,
                        DispatcherProvider.defaultDispatcher()
                    )
                return paddleSpotsRepository
            }

            32 -> {
                // Unlike the trips, park resorts and ski resorts API sources, this one receives
                // neither AuthenticationInfo nor FlowMarker, only the API proxy and the context.
                val apiPaddleSpotsDataSource =
                    ApiPaddleSpotsDataSource(
                        (component.retrofit.get() as Retrofit).create(ApiPaddleSpots::class.java) as ApiPaddleSpots,
                        ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
                    )
                return apiPaddleSpotsDataSource
            }

            33 -> {
                val dao = (component.appDatabase.get() as AppDatabase).getRalneNoDao()
                ProvisionChecks.checkProvided(dao)
                return dao
            }

            // Sits on top of BLEServicesRepository, which branch 35 builds from the scanner and
            // the speed and cadence source.
            34 -> return BleAppRepository(
                component.bleServicesRepository.get() as BLEServicesRepository,
                component.flowMarker.get() as FlowMarker,
                DispatcherProvider.defaultDispatcher()
            )

            35 -> return BLEServicesRepository(
                component.bleDeviceScanner.get() as BleDeviceScanner,
                component.bikeSpeedAndCadenceDataSource.get() as BikeSpeedAndCadenceDataSource,
                DispatcherProvider.defaultDispatcher()
            )

            // The scanner needs only the context and the default dispatcher. Bluetooth permission
            // or adapter state is not checked at construction.
            36 -> return BleDeviceScanner(
                ApplicationContextModule_ProvideContextFactory.provideContext(
                    component.applicationContextModule
                ), DispatcherProvider.defaultDispatcher()
            )

            // Takes only the default dispatcher, so it can be built before any device is known.
            37 -> return BikeSpeedAndCadenceDataSource(DispatcherProvider.defaultDispatcher())
            // TripHandler pairs the TripMarker binding with the application context.
            38 -> return TripHandler(
                component.tripMarker.get() as TripMarker,
                ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
            )

            39 -> {
                // This is the widest consumer in the factory, reading fourteen component bindings.
                // A change in any of those bindings' types breaks the casts here.
                // AccountRepositoryImpl and AudioCuesUtilsImpl are cast to their concrete classes,
                // so those bindings must yield exactly those classes.
                val tripFlowRepositoryImpl =
                    TripFlowRepositoryImpl(
                        component.locationMarker.get() as LocationMarker,
                        component.altitudeMarker.get() as AltitudeMarker,
                        component.accountRepository.get() as AccountRepositoryImpl,
                        component.flowMarker.get() as FlowMarker,
                        component.bluetoothDataSource.get() as BluetoothDataSource,
                        component.servicesDataMarker.get() as ServicesDataMarker,
                        component.tripEventMarker.get() as TripEventMarker,
                        component.bleServicesRepository.get() as BLEServicesRepository,
                        component.nmeaParser.get() as NmeaParser,
                        component.geoUtils.get() as GeoUtils,
                        component.utils.get() as Utils,
                        component.audioCuesUtils.get() as AudioCuesUtilsImpl,
                        component.utilityMarker.get() as UtilityMarker,
                        component.csvImportState.get() as CsvImportState,
                        DispatcherProvider.defaultDispatcher(),
                        ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
                    )
                return tripFlowRepositoryImpl
            }

            40 -> {
                // Combines location, a network altitude source, the barometer sensor, weather data
                // and the MSL pressure checker. It runs on the IO dispatcher.
                val altitudeRepositoryImpl =
                    AltitudeRepositoryImpl(
                        component.locationMarker.get() as LocationMarker,
                        component.retrofitAltitudeDataSource.get() as RetrofitAltitudeDataSource,
                        component.barometerSensorDataSource.get() as BarometerSensorDataSourceImpl,
                        component.weatherMarker.get() as WeatherMarker,
                        component.mslPressureChecker.get() as MslPressureChecker,
                        ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule),
                        DispatcherProvider.ioDispatcher()
                    )
                return altitudeRepositoryImpl
            }

            41 -> {
                // Builds a dedicated Retrofit for the altitude API instead of using
                // component.retrofit. Its base URL, interceptors and timeouts are independent of
                // the shared client, and this branch builds a new HTTP client on every call.
                val apiBuilder = ApiClientBuilder(12)
                val baseUrl = "https://api.service.example"
                apiBuilder.baseUrl(baseUrl)
                val interceptor =
                    RequestInterceptor(0)
                val clientBuilder = OkHttpClient.Builder()
                val timeUnit = TimeUnit.SECONDS
                // The same value is used for the connect, read and write timeouts. It is computed
                // from TimeoutValues for seconds, converted to Long, and then read as
                // milliseconds.
                clientBuilder.connectTimeout(TimeoutValues.fromUnit(timeUnit).toLong(), TimeUnit.MILLISECONDS)
                clientBuilder.readTimeout(TimeoutValues.fromUnit(timeUnit).toLong(), TimeUnit.MILLISECONDS)
                clientBuilder.writeTimeout(TimeoutValues.fromUnit(timeUnit).toLong(), TimeUnit.MILLISECONDS)
                // Added as an application interceptor, so it runs once per call, before redirects
                // and retries.
                clientBuilder.interceptors().add(interceptor)
                // The built OkHttp client becomes the call factory, so every request from the API
                // created below goes through it and its interceptor.
                apiBuilder.callFactory = clientBuilder.build()
                // A Gson-backed converter is appended to the builder's converter list. Retrofit
                // consults converter factories in the order they were added.
                val converterFactory = JsonConverterFactory(Gson())
                (apiBuilder.converterFactories as ArrayList<JsonConverterFactory>)
                    .add(converterFactory)

                // build freezes the configuration above; create then returns a proxy implementing
                // AltitudeApi.
                val createApi = apiBuilder.build().create(AltitudeApi::class.java) as AltitudeApi
                val retrofitAltitudeDataSource: RetrofitAltitudeDataSource =
                    RetrofitAltitudeDataSource(
                        createApi,
                        ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
                    )
                return retrofitAltitudeDataSource
            }

            42 -> {
                val sensorDataSourceImpl =
                    BarometerSensorDataSourceImpl(
                        ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
                    )
                return sensorDataSourceImpl
            }

            43 -> {
                val weatherRepositoryImpl =
                    WeatherRepositoryImpl(
                        component.retrofitWeatherDataSource.get() as RetrofitWeatherDataSource,
                        DispatcherProvider.ioDispatcher()
                    )
                return weatherRepositoryImpl
            }

            44 -> {
                // Same construction as branch 41 but for the weather API. It also adds a
                // user-agent interceptor at the network level.
                val apiBuilder = ApiClientBuilder(12)
                val baseUrl = "https://api.service.example"
                apiBuilder.baseUrl(baseUrl)
                val clientBuilder = OkHttpClient.Builder()
                val timeUnit2 = TimeUnit.SECONDS
                clientBuilder.connectTimeout(TimeoutValues.fromUnit(timeUnit2).toLong(), TimeUnit.MILLISECONDS)
                clientBuilder.readTimeout(TimeoutValues.fromUnit(timeUnit2).toLong(), TimeUnit.MILLISECONDS)
                clientBuilder.writeTimeout(TimeoutValues.fromUnit(timeUnit2).toLong(), TimeUnit.MILLISECONDS)
                val interceptor2 = RequestInterceptor(1)
                val interceptor3 = UserAgentInterceptor(1)
                clientBuilder.interceptors().add(interceptor2)
                // Network interceptors run on each actual network request, including redirects,
                // and see the request as it goes out on the connection. Application interceptors
                // see the request only once.
                clientBuilder.networkInterceptors().add(interceptor3)
                apiBuilder.callFactory = clientBuilder.build()
                // A new Gson is created on every call, so no Gson configuration is shared with
                // branch 41.
                val gson = Gson()
                val converterFactory = JsonConverterFactory(gson)
                (apiBuilder.converterFactories as ArrayList<JsonConverterFactory>)
                    .add(converterFactory)

                val createApi2 = (apiBuilder.build()).create(WeatherApi::class.java) as WeatherApi
                val retrofitWeatherDataSource: RetrofitWeatherDataSource =
                    RetrofitWeatherDataSource(
                        createApi2,
                        ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
                    )
                return retrofitWeatherDataSource
            }

            45 -> {
                // The two lists created after this line are not kept or returned; only the checker
                // is returned.
                val mslPressureChecker = MslPressureChecker()
                ArrayList<Any?>()
                ArrayList<Any?>()
                return mslPressureChecker
            }

            46 -> {
                // Depends on the account data source from branch 47's binding, plus FlowMarker and
                // TripCallback.
                val accountRepositoryImpl =
                    AccountRepositoryImpl(
                        component.accountDataSource.get() as AccountDataSource,
                        component.flowMarker.get() as FlowMarker, component.tripCallback.get() as TripCallback
                    )
                return accountRepositoryImpl
            }

            47 -> {
                // Uses the shared Retrofit, so account calls go through the same client and
                // interceptors as the trip APIs.
                val retrofitAccountDataSource: RetrofitAccountDataSource =
                    RetrofitAccountDataSource(
                        (component.retrofit.get() as Retrofit).create(
                            AccountApi::class.java
                        ) as AccountApi,
                        ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
                    )
                return retrofitAccountDataSource
            }

            48 -> {
                // Combines location, the NMEA parser and weather, and runs on the IO dispatcher.
                val servicesRepositoryImpl =
                    ServicesRepositoryImpl(
                        component.locationMarker.get() as LocationMarker,
                        component.nmeaParser.get() as NmeaParser,
                        component.weatherMarker.get() as WeatherMarker,
                        DispatcherProvider.ioDispatcher()
                    )
                return servicesRepositoryImpl
            }

            // Built with no dependencies; each call returns a new instance.
            49 -> return Utils()
            50 -> {
                // Both dependencies come from the component, the FlowMarker and the UtilityMarker
                // bindings, so audio cues follow those shared bindings.
                val audioCuesUtils =
                    AudioCuesUtilsImpl(
                        component.flowMarker.get() as FlowMarker,
                        component.utilityMarker.get() as UtilityMarker
                    )
                return audioCuesUtils
            }

            51 -> {
                // Needs only the context; no sound resource is chosen at construction.
                val startSoundPlayer = StartSoundPlayer(
                    ApplicationContextModule_ProvideContextFactory.provideContext(
                        component.applicationContextModule
                    )
                )
                return startSoundPlayer
            }

            52 -> {
                // Each call creates a new import state. Branch 39 shares one with its repository
                // only if component.csvImportState returns the same object each time.
                val csvImportState = CsvImportState()
                return csvImportState
            }

            53 -> {
                // No dependencies; a plain new instance on each call.
                val errorAlerter = ErrorAlerter()
                return errorAlerter
            }

            54 -> {
                // The exporter's only collaborator is GeoUtils from the component.
                val tripXmlExporter = TripXmlExporter(component.geoUtils.get() as GeoUtils)
                return tripXmlExporter
            }

            55 -> {
                // Receives only the application context, so the file locations it uses derive from
                // that context.
                val exportFileManager = ExportFileManager(
                    ApplicationContextModule_ProvideContextFactory.provideContext(
                        component.applicationContextModule
                    )
                )
                return exportFileManager
            }

            56 -> {
                // Formatting depends only on the application context passed here.
                val unitFormatter = UnitFormatter(
                    ApplicationContextModule_ProvideContextFactory.provideContext(
                        component.applicationContextModule
                    )
                )
                return unitFormatter
            }

            57 -> {
                // Built from the context alone, separate from the scanner and BLE repositories
                // above.
                val bluetoothDeviceRepository =
                    BluetoothDeviceRepository(
                        ApplicationContextModule_ProvideContextFactory.provideContext(
                            component.applicationContextModule
                        )
                    )
                return bluetoothDeviceRepository
            }

            58 -> {
                // Gathers location, barometer, weather, altitude, address and webcam data together
                // with the context. It runs on the IO dispatcher.
                val weatherSetup =
                    WeatherSetup(
                        component.locationMarker.get() as LocationMarker,
                        component.barometerSensorDataSource.get() as BarometerSensorDataSourceImpl,
                        component.weatherMarker.get() as WeatherMarker,
                        component.altitudeMarker.get() as AltitudeMarker,
                        component.addressDataMarker.get() as AddressDataMarker,
                        component.webcamStore.get() as WebcamStore,
                        ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule),
                        DispatcherProvider.ioDispatcher()
                    )
                return weatherSetup
            }

            59 -> {
                // The geocoder source needs only the context.
                val geocoderAddressSource = GeocoderAddressSource(
                    ApplicationContextModule_ProvideContextFactory.provideContext(
                        component.applicationContextModule
                    )
                )
                return geocoderAddressSource
            }

            60 -> {
                // Wraps the component's DataStore binding held as DataStore<*>. Branch 61 builds a
                // DataStore with the webcam serializer, but this branch reads component.dataStore.
                val webcamStore = WebcamStore(component.dataStore.get() as DataStore<*>)
                return webcamStore
            }

            61 -> {
                // The provider receives the context, the IO dispatcher and a webcam serializer,
                // and returns the DataStore that this branch passes on.
                val createDataStore = PreferencesDataStoreProvider.createDataStore(
                    ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule),
                    DispatcherProvider.ioDispatcher(),
                    WebcamStoreSerializer()
                )
                return createDataStore
            }

            // No dependencies; each call returns a new helper.
            62 -> return GravityHelper()
            // No dependencies; each call returns a new controller.
            63 -> return CameraController()
            64 -> {
                // The offline-map DAO comes from the separate offline maps database, not from
                // AppDatabase. Map data and trip data therefore live in different database files.
                val mapLayerMarker = component.mapLayerMarker.get() as MapLayerMarker
                val offlineMapDao =
                    (component.offlineMapsDatabase.get() as OfflineMapsDatabase).getOfflineMapDao()
                ProvisionChecks.checkProvided(offlineMapDao)
                val mapRepositoryImpl = MapRepositoryImpl(
                    mapLayerMarker, RoomOfflineMapsDataSource(offlineMapDao),
                    component.flowMarker.get() as FlowMarker,
                    ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
                )
                return mapRepositoryImpl
            }

            65 -> {
                // Creates the map source API on the shared Retrofit, so it shares that client's
                // base URL and interceptors.
                val retrofitMapDataSource: RetrofitMapDataSource =
                    RetrofitMapDataSource(
                        (component.retrofit.get() as Retrofit).create(MapSourceApi::class.java) as MapSourceApi,
                        ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
                    )
                return retrofitMapDataSource
            }

            // No migrations and no fallback are added. Changing this database's schema version
            // without adding a migration makes Room fail when the file is first opened.
            66 -> return Room.databaseBuilder(
                ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule),
                OfflineMapsDatabase::class.java,
                "offline-maps-database"
            ).build()

            67 -> {
                // The downloader depends on the MapRepositoryImpl and OfflineDownloadCallback
                // bindings, the latter built by branch 68.
                val offlineMapDownloader =
                    OfflineMapDownloader(
                        component.mapRepository.get() as MapRepositoryImpl,
                        component.offlineDownloadCallback.get() as OfflineDownloadCallback,
                        ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
                    )
                return offlineMapDownloader
            }

            68 -> {
                // The callback receives only the default dispatcher.
                val offlineDownloadCallback =
                    OfflineDownloadCallback(DispatcherProvider.defaultDispatcher())
                return offlineDownloadCallback
            }

            // The holder receives the default dispatcher; nothing else is configured here.
            69 -> return MapCoroutineHolder(DispatcherProvider.defaultDispatcher())
            70 -> {
                // Same four-argument shape as branches 11 and 29, using the shared Retrofit with
                // authentication info and FlowMarker.
                val apiSkiResortsDataSource =
                    ApiSkiResortsDataSource(
                        (component.retrofit.get() as Retrofit).create(ApiSkiResorts::class.java) as ApiSkiResorts,
                        component.authenticationInfo.get() as AuthenticationInfo,
                        component.flowMarker.get() as FlowMarker,
                        ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
                    )
                return apiSkiResortsDataSource
            }

            71 -> {
                // Wraps the application context, not an activity context, so holding it does not
                // keep a UI component alive.
                val contextHolder: ContextHolder = ContextHolder(
                    ApplicationContextModule_ProvideContextFactory.provideContext(
                        component.applicationContextModule
                    )
                )
                return contextHolder
            }

            else -> throw AssertionError(switchId)
        }
    }
}
