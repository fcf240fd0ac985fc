/*
 * Turns a numeric id into a newly built view model or helper object, taking each constructor
 * argument from the singleton component's providers. Screens that need it also get the view model
 * component's saved state handle. get reads the application context and the handle once per call,
 * then a single when picks the constructor, and every provider value goes through typed, which
 * casts it to the parameter's type. Nothing is cached here, so two calls with the same id build
 * two separate objects, while whatever each underlying provider returns decides whether the
 * arguments themselves are shared.
 */
package app.di

import android.content.Context
import app.compose.wrappers.UiShareViewModel
import app.ui.composables.PremiumViewModel
import clock.ClockSource
import com.alnebex.featurelogin.LoginViewModel
import com.quanoria.android.apps.activities.ActivitiesViewModel
import com.quanoria.android.apps.activitydetails.ActivityDetailsViewModel
import com.quanoria.android.apps.activitydetailscharts.ChartsViewModel
import com.quanoria.android.apps.activitydetailsmap.ActivityDetailsMapViewModel
import com.quanoria.android.apps.activitydetailsquickrides.QuickRidesViewModel
import com.quanoria.android.apps.activitydetailssegmentdetails.SegmentDetailsViewModel
import com.quanoria.android.apps.activitydetailssegments.SegmentsViewModel
import com.quanoria.android.apps.camera.CameraViewModel
import com.quanoria.android.apps.datatrip.SkiResortsRepository
import com.quanoria.android.apps.history.HistoryViewModel
import com.quanoria.android.apps.intro.IntroViewModel
import com.quanoria.android.apps.main.MainViewModel
import com.quanoria.android.apps.main.WeatherViewModel
import com.quanoria.android.apps.map.AttributionViewModel
import com.quanoria.android.apps.map.MapDownloadViewModel
import com.quanoria.android.apps.map.MapViewModel
import com.quanoria.android.apps.offlinemaps.OfflineMapsViewModel
import com.quanoria.android.apps.progress.ProgressViewModel
import com.quanoria.android.apps.progress.monthcalendar.MonthCalendarViewModel
import com.quanoria.android.apps.progress.monthsummary.MonthSummaryViewModel
import com.quanoria.android.apps.progress.weeksummary.WeekSummaryViewModel
import com.quanoria.android.apps.progress.yearsummary.YearSummaryViewModel
import com.quanoria.android.apps.savetrip.SaveTripViewModel
import com.quanoria.android.apps.settings.SettingsViewModel
import com.quanoria.android.apps.settings.additionalsensors.AdditionalDevicesViewModel
import com.quanoria.android.apps.settings.additionalsensors.cadenceandspeed.CadenceAndSpeedViewModel
import com.quanoria.android.apps.settings.bluetooth.BluetoothSettingsAdapter
import com.quanoria.android.apps.settings.bluetooth.BluetoothSettingsViewModel
import com.quanoria.android.apps.skiresorts.SkiResortsViewModel
import com.quanoria.android.apps.sytavia.SytaViaViewModel
import com.quanoria.android.apps.sytavia.SytaViaViewModel2
import com.quanoria.android.apps.tracker.app.ui.TrackerViewModel
import com.quanoria.android.barometer.datasource.BluetoothDevicesViewModel
import com.quanoria.android.barometer.datasource.DataSourceViewModel
import com.quanoria.android.barometer.datasource.LocationDataSource
import com.quanoria.android.barometer.datasource.ble.BleDevicesViewModel
import com.quanoria.android.barometer.paddlespots.PaddleSpotsViewModel
import com.quanoria.android.barometer.parkresorts.ParkResortsViewModel
import com.quanoria.android.barometer.parkresorts.details.ParkResortDetailsViewModel
import com.quanoria.android.barometer.talvaria.BoatLogsListViewModel
import com.quanoria.android.barometer.talvaria.TalvaRiaViewModel
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory

/**
 * Creates the view model of [id] (the ids ViewModelCImpl gives its 44 providers) from the
 * singleton component's bindings and the view model component's saved state handle; a new view
 * model on every call.
 *
 * Bindings by id (ProviderFactory's branches): 0 trips repository, 14 settings store (flowMarkerProvider:
 * TrackerDataStore, the FlowMarker),
 * 18 elevation analyzer, 19 billing, 21 location, 27 TCP client, 28 park resorts,
 * 31 paddle spots, 34 BLE app repository, 35 BLE services, 38 trip handler, 39 trip flow,
 * 40 altitude, 42 barometer sensor, 43 weather, 46 account, 48 services, 53 error alerter,
 * 54 XML exporter, 55 export files, 56 unit formatter (temperatureFormatterProvider),
 * 57 bluetooth devices, 58 weather setup, 59 address, 62 image manipulation, 63 camera,
 * 64 map repository, 65 map layers, 67 offline map downloader, 70 ski resorts source (the ski resorts
 * repository is built here around it, unscoped).
 */
class ComponentProvider(
    val singletonComponent: SingletonComponentImpl,
    val viewModelComponent: ViewModelCImpl,
    val id: Int,
) : dagger.internal.Provider<Any?> {

    /**
     * Calls get on the provider and casts the result to the type inferred from the parameter
     * position. Because of type erasure this cast checks nothing inside typed, so a wrong binding
     * throws ClassCastException at the constructor call in get rather than here.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> dagger.internal.Provider<*>.typed(): T = get() as T

    /**
     * Builds exactly one object per call. The context and handle are read before the dispatch even
     * for ids whose constructors use neither, such as 5 and 19.
     */
    override fun get(): Any? {
        val c = singletonComponent
        // Taken from the application context module that the singleton component was built with,
        // so every branch receives the same application-level context.
        val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(c.applicationContextModule)
        // Read from the view model component, so every object created through one ViewModelCImpl
        // sees the same handle; branches that take no handle ignore it.
        val handle = viewModelComponent.savedStateHandle
        // An id outside 0..43 also falls through to else, which throws AssertionError carrying the
        // id, so a bad id fails loudly instead of returning null.
        return when (id) {
            // createUiShare is called inside the branch, so it runs only when an id that needs it
            // is requested, and once for each such call.
            0 -> ActivitiesViewModel(c.provider0.typed(), c.provider19.typed(), c.provider54.typed(), c.provider55.typed(), c.createUiShare(), c.flowMarkerProvider.typed(), c.temperatureFormatterProvider.typed(), context)
            1 -> ActivityDetailsMapViewModel(context, handle, c.temperatureFormatterProvider.typed(), c.provider0.typed(), c.flowMarkerProvider.typed(), c.provider46.typed())
            2 -> ActivityDetailsViewModel(c.provider0.typed(), c.provider18.typed(), c.provider46.typed(), c.flowMarkerProvider.typed(), c.provider54.typed(), c.provider55.typed(), c.createUiShare(), c.temperatureFormatterProvider.typed(), context, handle)
            3 -> AdditionalDevicesViewModel(c.provider34.typed(), context)
            // Built with no arguments at all, so nothing from either component reaches this object
            // or the adapter at id 6.
            4 -> BluetoothSettingsViewModel()
            5 -> BleDevicesViewModel(c.provider35.typed())
            6 -> BluetoothSettingsAdapter()
            7 -> BluetoothDevicesViewModel(c.provider57.typed())
            8 -> TalvaRiaViewModel(c.provider39.typed(), c.provider0.typed(), c.flowMarkerProvider.typed(), c.provider46.typed(), c.provider21.typed(), c.provider43.typed(), c.provider58.typed(), c.provider53.typed(), c.temperatureFormatterProvider.typed(), context, handle)
            9 -> BoatLogsListViewModel(c.provider39.typed(), c.provider0.typed(), c.temperatureFormatterProvider.typed(), context, handle)
            10 -> CadenceAndSpeedViewModel(c.provider34.typed(), c.temperatureFormatterProvider.typed(), c.flowMarkerProvider.typed(), context)
            11 -> CameraViewModel(c.provider39.typed(), c.provider46.typed(), c.provider62.typed(), c.flowMarkerProvider.typed(), c.provider59.typed(), c.createUiShare(), c.provider63.typed(), c.temperatureFormatterProvider.typed(), context, handle)
            12 -> ChartsViewModel(context, handle, c.temperatureFormatterProvider.typed(), c.provider0.typed(), c.flowMarkerProvider.typed(), c.provider46.typed())
            13 -> DataSourceViewModel(c.provider21.typed(), c.flowMarkerProvider.typed())
            14 -> HistoryViewModel(c.provider46.typed(), c.provider54.typed(), c.provider0.typed(), c.flowMarkerProvider.typed(), c.provider53.typed(), c.temperatureFormatterProvider.typed(), context)
            15 -> IntroViewModel(c.provider46.typed(), c.flowMarkerProvider.typed(), c.provider39.typed(), c.temperatureFormatterProvider.typed(), context)
            16 -> LoginViewModel(c.provider46.typed(), c.flowMarkerProvider.typed(), c.temperatureFormatterProvider.typed(), c.provider53.typed(), context)
            // ClockSource is constructed directly with 15 in every branch that needs one, so each
            // created object gets its own instance rather than a provided one.
            17 -> MainViewModel(c.flowMarkerProvider.typed(), c.provider46.typed(), c.provider21.typed(), c.provider40.typed(), c.provider48.typed(), c.provider39.typed(), ClockSource(15), c.provider0.typed(), c.provider38.typed(), c.temperatureFormatterProvider.typed(), c.createUiShare(), c.provider53.typed(), context)
            18 -> AttributionViewModel(c.createUiShare())
            19 -> MapDownloadViewModel(c.provider64.typed(), c.provider67.typed())
            20 -> MapViewModel(c.provider64.typed(), c.provider21.typed(), c.flowMarkerProvider.typed(), c.provider28.typed(), c.provider65.typed(), c.temperatureFormatterProvider.typed(), context)
            21 -> MonthCalendarViewModel(c.provider0.typed())
            22 -> MonthSummaryViewModel(c.provider0.typed(), c.flowMarkerProvider.typed(), c.temperatureFormatterProvider.typed(), context)
            23 -> OfflineMapsViewModel(c.provider64.typed(), context)
            24 -> SytaViaViewModel(c.flowMarkerProvider.typed(), c.provider39.typed(), c.provider21.typed(), c.provider40.typed(), c.provider43.typed(), c.provider48.typed(), c.provider38.typed(), c.createUiShare(), c.provider0.typed(), c.provider34.typed(), c.provider27.typed(), c.provider53.typed(), c.temperatureFormatterProvider.typed(), context)
            25 -> SytaViaViewModel2(c.provider21.typed(), c.provider39.typed(), c.provider38.typed(), c.createUiShare(), c.provider53.typed(), context)
            // Argument order follows each constructor. These park and paddle screens take the
            // handle last, while detail screens such as 1 and 12 take it second, after context.
            26 -> PaddleSpotsViewModel(c.provider28.typed(), c.provider64.typed(), c.provider21.typed(), c.flowMarkerProvider.typed(), c.provider31.typed(), c.provider46.typed(), c.temperatureFormatterProvider.typed(), handle)
            27 -> ParkResortDetailsViewModel(c.provider28.typed(), c.provider64.typed(), c.provider21.typed(), c.flowMarkerProvider.typed(), c.temperatureFormatterProvider.typed(), handle)
            28 -> ParkResortsViewModel(c.provider28.typed(), c.provider64.typed(), c.provider21.typed(), c.temperatureFormatterProvider.typed(), context)
            29 -> PremiumViewModel(c.createUiShare(), ClockSource(15), context)
            30 -> ProgressViewModel(c.provider0.typed(), c.provider54.typed(), c.provider55.typed(), c.createUiShare(), c.flowMarkerProvider.typed(), c.temperatureFormatterProvider.typed(), context)
            31 -> QuickRidesViewModel(context, handle, c.temperatureFormatterProvider.typed(), c.provider0.typed(), c.flowMarkerProvider.typed(), c.provider46.typed())
            32 -> SaveTripViewModel(c.flowMarkerProvider.typed(), c.provider39.typed(), c.provider0.typed(), c.provider38.typed(), c.temperatureFormatterProvider.typed(), ClockSource(15), context)
            33 -> SegmentDetailsViewModel(context, handle, c.temperatureFormatterProvider.typed(), c.provider0.typed(), c.flowMarkerProvider.typed(), c.provider46.typed())
            34 -> SegmentsViewModel(context, handle, c.temperatureFormatterProvider.typed(), c.provider0.typed(), c.flowMarkerProvider.typed(), c.provider46.typed())
            // Only this branch passes ClockSource through typedAs, a cast of a plain value instead
            // of a provider read. This lets it go to a parameter declared with another type, and
            // the check again happens at the constructor call.
            35 -> SettingsViewModel(context, c.temperatureFormatterProvider.typed(), c.provider53.typed(), c.createUiShare(), c.flowMarkerProvider.typed(), c.provider46.typed(), c.provider21.typed(), ClockSource(15).typedAs())
            // Two SkiResortsViewModel instances never share a repository, because each call wraps
            // provider70's value in a new SkiResortsRepository.
            36 -> SkiResortsViewModel(SkiResortsRepository(c.provider70.typed()), c.provider64.typed(), c.provider46.typed(), c.provider67.typed(), c.flowMarkerProvider.typed(), c.temperatureFormatterProvider.typed(), context)
            // Id 37 returns a location data source rather than a view model, and id 6 returns an
            // adapter. Callers must not assume every result is a ViewModel.
            37 -> LocationDataSource(c.provider21.typed(), c.provider27.typed(), c.flowMarkerProvider.typed(), c.provider53.typed())
            39 -> TrackerViewModel(c.flowMarkerProvider.typed(), c.provider0.typed(), c.createUiShare(), c.provider18.typed())
            40 -> WeatherViewModel(c.provider43.typed(), c.provider21.typed(), c.flowMarkerProvider.typed(), c.temperatureFormatterProvider.typed(), context)
            41 -> UiShareViewModel(c.createUiShare(), ClockSource(15), context)
            42 -> WeekSummaryViewModel(c.provider0.typed(), c.flowMarkerProvider.typed(), c.temperatureFormatterProvider.typed())
            43 -> YearSummaryViewModel(c.provider0.typed(), c.temperatureFormatterProvider.typed())
            // 38 (the key "I5.j") names no class of the program.
            else -> throw AssertionError(id)
        }
    }

    /**
     * Casts any non-null value to the type inferred at the call site. Within this class it is used
     * only by branch 35.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> Any.typedAs(): T = this as T
}
