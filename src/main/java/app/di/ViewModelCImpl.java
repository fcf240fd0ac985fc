/*
 * View-model component that, for one SavedStateHandle, owns 44 ComponentProvider objects and
 * exposes them in a map keyed by view-model class name. The constructor stores the handle first.
 * It then gives each provider the singleton parent, this component and an id from 0 to 43 in field
 * order, so a provider can reach both the handle and the shared bindings. getHiltViewModelMap
 * wraps the same 44 providers in a LazyClassKeyMap on every call, and its names match
 * ActivityComponentImpl.getViewModelKeys. The assisted map is always empty.
 */
package app.di;

import androidx.lifecycle.SavedStateHandle;

import com.google.common.collect.ImmutableMap;

import java.util.Map;

@SuppressWarnings("unchecked")
public final class ViewModelCImpl extends ViewModelComponentStub {
  /**
   * Handle given by ViewModelCBuilder; the providers built with this component can reach it
   * through the component reference.
   */
  public final SavedStateHandle savedStateHandle;

  /**
   * Ids run in declaration order, from 0 for this field up to 43 for yearSummaryViewModel. The map
   * below, not the field name, decides which class name each provider serves.
   */
  public final ComponentProvider activitiesViewModel;

  public final ComponentProvider activityDetailsMapViewModel;

  public final ComponentProvider activityDetailsViewModel;

  public final ComponentProvider additionalSensorsViewModel;

  public final ComponentProvider bluetoothSettingsViewModel;

  /**
   * Id 5, served under the BleDevicesViewModel key.
   */
  public final ComponentProvider bleDataSourceViewModel;

  /**
   * Id 6, served under the BluetoothSettingsAdapter key.
   */
  public final ComponentProvider bluetoothViewModel;

  /**
   * Id 7, served under the BluetoothDevicesViewModel key; sensorDataSourceViewModel, id 13, takes
   * the DataSourceViewModel key.
   */
  public final ComponentProvider dataSourceViewModel;

  public final ComponentProvider talvaRiaViewModel;

  public final ComponentProvider talvaRiaEntryViewModel;

  public final ComponentProvider cadenceAndSpeedViewModel;

  public final ComponentProvider cameraViewModel;

  public final ComponentProvider activityDetailsChartsViewModel;

  public final ComponentProvider sensorDataSourceViewModel;

  public final ComponentProvider historyViewModel;

  public final ComponentProvider introViewModel;

  public final ComponentProvider loginViewModel;

  public final ComponentProvider mainViewModel;

  /**
   * Id 18 is mapped under the AttributionViewModel key, while the MapViewModel key gets
   * mapOverlayViewModel, id 20.
   */
  public final ComponentProvider mapViewModel;

  public final ComponentProvider mapTileViewModel;

  public final ComponentProvider mapOverlayViewModel;

  public final ComponentProvider monthCalendarViewModel;

  public final ComponentProvider monthSummaryViewModel;

  public final ComponentProvider offlineMapsViewModel;

  public final ComponentProvider sytaViaViewModel;

  public final ComponentProvider sytaViaDetailsViewModel;

  public final ComponentProvider paddleSpotsViewModel;

  public final ComponentProvider parkResortDetailsViewModel;

  public final ComponentProvider parkResortsViewModel;

  /**
   * Id 29, returned for the PremiumViewModel key in app.ui.composables.
   */
  public final ComponentProvider tickerViewModel;

  public final ComponentProvider progressViewModel;

  public final ComponentProvider quickRidesViewModel;

  public final ComponentProvider saveTripViewModel;

  public final ComponentProvider segmentDetailsViewModel;

  public final ComponentProvider segmentsViewModel;

  public final ComponentProvider settingsViewModel;

  public final ComponentProvider skiResortsViewModel;

  /**
   * Id 37, mapped under the LocationDataSource class name.
   */
  public final ComponentProvider barometerDataViewModel;

  /**
   * Id 38; its map key is the short name I5.j, used as it stands.
   */
  public final ComponentProvider syncViewModel;

  public final ComponentProvider trackerViewModel;

  /**
   * Id 40, looked up under the WeatherViewModel key.
   */
  public final ComponentProvider dashboardViewModel;

  /**
   * Id 41, looked up under the UiShareViewModel key.
   */
  public final ComponentProvider notesViewModel;

  public final ComponentProvider weekSummaryViewModel;

  public final ComponentProvider yearSummaryViewModel;

  public ViewModelCImpl(SingletonComponentImpl singletonComponent,
      ActivityRetainedCImpl activityRetainedComponent, SavedStateHandle savedStateHandleParam) {
    // Assigned before any provider is created, because each provider receives this while the
    // constructor is still running. All 44 providers are created eagerly every time a component is
    // built.
    this.savedStateHandle = savedStateHandleParam;
    // Each provider creates the view model with the given binding id.
    this.activitiesViewModel = new ComponentProvider(singletonComponent, this, 0);
    this.activityDetailsMapViewModel = new ComponentProvider(singletonComponent, this, 1);
    this.activityDetailsViewModel = new ComponentProvider(singletonComponent, this, 2);
    this.additionalSensorsViewModel = new ComponentProvider(singletonComponent, this, 3);
    this.bluetoothSettingsViewModel = new ComponentProvider(singletonComponent, this, 4);
    this.bleDataSourceViewModel = new ComponentProvider(singletonComponent, this, 5);
    this.bluetoothViewModel = new ComponentProvider(singletonComponent, this, 6);
    this.dataSourceViewModel = new ComponentProvider(singletonComponent, this, 7);
    this.talvaRiaViewModel = new ComponentProvider(singletonComponent, this, 8);
    this.talvaRiaEntryViewModel = new ComponentProvider(singletonComponent, this, 9);
    this.cadenceAndSpeedViewModel = new ComponentProvider(singletonComponent, this, 10);
    this.cameraViewModel = new ComponentProvider(singletonComponent, this, 11);
    this.activityDetailsChartsViewModel = new ComponentProvider(singletonComponent, this, 12);
    this.sensorDataSourceViewModel = new ComponentProvider(singletonComponent, this, 13);
    this.historyViewModel = new ComponentProvider(singletonComponent, this, 14);
    this.introViewModel = new ComponentProvider(singletonComponent, this, 15);
    this.loginViewModel = new ComponentProvider(singletonComponent, this, 16);
    this.mainViewModel = new ComponentProvider(singletonComponent, this, 17);
    this.mapViewModel = new ComponentProvider(singletonComponent, this, 18);
    this.mapTileViewModel = new ComponentProvider(singletonComponent, this, 19);
    this.mapOverlayViewModel = new ComponentProvider(singletonComponent, this, 20);
    this.monthCalendarViewModel = new ComponentProvider(singletonComponent, this, 21);
    this.monthSummaryViewModel = new ComponentProvider(singletonComponent, this, 22);
    this.offlineMapsViewModel = new ComponentProvider(singletonComponent, this, 23);
    this.sytaViaViewModel = new ComponentProvider(singletonComponent, this, 24);
    this.sytaViaDetailsViewModel = new ComponentProvider(singletonComponent, this, 25);
    this.paddleSpotsViewModel = new ComponentProvider(singletonComponent, this, 26);
    this.parkResortDetailsViewModel = new ComponentProvider(singletonComponent, this, 27);
    this.parkResortsViewModel = new ComponentProvider(singletonComponent, this, 28);
    this.tickerViewModel = new ComponentProvider(singletonComponent, this, 29);
    this.progressViewModel = new ComponentProvider(singletonComponent, this, 30);
    this.quickRidesViewModel = new ComponentProvider(singletonComponent, this, 31);
    this.saveTripViewModel = new ComponentProvider(singletonComponent, this, 32);
    this.segmentDetailsViewModel = new ComponentProvider(singletonComponent, this, 33);
    this.segmentsViewModel = new ComponentProvider(singletonComponent, this, 34);
    this.settingsViewModel = new ComponentProvider(singletonComponent, this, 35);
    this.skiResortsViewModel = new ComponentProvider(singletonComponent, this, 36);
    this.barometerDataViewModel = new ComponentProvider(singletonComponent, this, 37);
    this.syncViewModel = new ComponentProvider(singletonComponent, this, 38);
    this.trackerViewModel = new ComponentProvider(singletonComponent, this, 39);
    this.dashboardViewModel = new ComponentProvider(singletonComponent, this, 40);
    this.notesViewModel = new ComponentProvider(singletonComponent, this, 41);
    this.weekSummaryViewModel = new ComponentProvider(singletonComponent, this, 42);
    // Id 43 is the last; the map builder below is sized for 44 entries, one per id.
    this.yearSummaryViewModel = new ComponentProvider(singletonComponent, this, 43);
  }

  /**
   * Builds a new map on each call from the existing providers, so repeated calls share provider
   * objects but not maps. builderWithExpectedSize(44) only presizes, so a 45th entry would still
   * be accepted, while a repeated class name makes buildOrThrow throw IllegalArgumentException.
   * For example, the key ending in sytavia.SytaViaViewModel2 resolves to sytaViaDetailsViewModel,
   * id 25.
   */
  @Override
  public Map getHiltViewModelMap() {
    return dagger.internal.LazyClassKeyMap.of(ImmutableMap.<String, Object>builderWithExpectedSize(44).put("com.quanoria.android.apps.activities.ActivitiesViewModel", activitiesViewModel).put("com.quanoria.android.apps.activitydetailsmap.ActivityDetailsMapViewModel", activityDetailsMapViewModel).put("com.quanoria.android.apps.activitydetails.ActivityDetailsViewModel", activityDetailsViewModel).put("com.quanoria.android.apps.settings.additionalsensors.AdditionalDevicesViewModel", additionalSensorsViewModel).put("com.quanoria.android.apps.settings.bluetooth.BluetoothSettingsViewModel", bluetoothSettingsViewModel).put("com.quanoria.android.barometer.datasource.ble.BleDevicesViewModel", bleDataSourceViewModel).put("com.quanoria.android.apps.settings.bluetooth.BluetoothSettingsAdapter", bluetoothViewModel).put("com.quanoria.android.barometer.datasource.BluetoothDevicesViewModel", dataSourceViewModel).put("com.quanoria.android.barometer.talvaria.TalvaRiaViewModel", talvaRiaViewModel).put("com.quanoria.android.barometer.talvaria.BoatLogsListViewModel", talvaRiaEntryViewModel).put("com.quanoria.android.apps.settings.additionalsensors.cadenceandspeed.CadenceAndSpeedViewModel", cadenceAndSpeedViewModel).put("com.quanoria.android.apps.camera.CameraViewModel", cameraViewModel).put("com.quanoria.android.apps.activitydetailscharts.ChartsViewModel", activityDetailsChartsViewModel).put("com.quanoria.android.barometer.datasource.DataSourceViewModel", sensorDataSourceViewModel).put("com.quanoria.android.apps.history.HistoryViewModel", historyViewModel).put("com.quanoria.android.apps.intro.IntroViewModel", introViewModel).put("com.alnebex.featurelogin.LoginViewModel", loginViewModel).put("com.quanoria.android.apps.main.MainViewModel", mainViewModel).put("com.quanoria.android.apps.map.AttributionViewModel", mapViewModel).put("com.quanoria.android.apps.map.MapDownloadViewModel", mapTileViewModel).put("com.quanoria.android.apps.map.MapViewModel", mapOverlayViewModel).put("com.quanoria.android.apps.progress.monthcalendar.MonthCalendarViewModel", monthCalendarViewModel).put("com.quanoria.android.apps.progress.monthsummary.MonthSummaryViewModel", monthSummaryViewModel).put("com.quanoria.android.apps.offlinemaps.OfflineMapsViewModel", offlineMapsViewModel).put("com.quanoria.android.apps.sytavia.SytaViaViewModel", sytaViaViewModel).put("com.quanoria.android.apps.sytavia.SytaViaViewModel2", sytaViaDetailsViewModel).put("com.quanoria.android.barometer.paddlespots.PaddleSpotsViewModel", paddleSpotsViewModel).put("com.quanoria.android.barometer.parkresorts.details.ParkResortDetailsViewModel", parkResortDetailsViewModel).put("com.quanoria.android.barometer.parkresorts.ParkResortsViewModel", parkResortsViewModel).put("app.ui.composables.PremiumViewModel", tickerViewModel).put("com.quanoria.android.apps.progress.ProgressViewModel", progressViewModel).put("com.quanoria.android.apps.activitydetailsquickrides.QuickRidesViewModel", quickRidesViewModel).put("com.quanoria.android.apps.savetrip.SaveTripViewModel", saveTripViewModel).put("com.quanoria.android.apps.activitydetailssegmentdetails.SegmentDetailsViewModel", segmentDetailsViewModel).put("com.quanoria.android.apps.activitydetailssegments.SegmentsViewModel", segmentsViewModel).put("com.quanoria.android.apps.settings.SettingsViewModel", settingsViewModel).put("com.quanoria.android.apps.skiresorts.SkiResortsViewModel", skiResortsViewModel).put("com.quanoria.android.barometer.datasource.LocationDataSource", barometerDataViewModel).put("I5.j", syncViewModel).put("com.quanoria.android.apps.tracker.app.ui.TrackerViewModel", trackerViewModel).put("com.quanoria.android.apps.main.WeatherViewModel", dashboardViewModel).put("app.compose.wrappers.UiShareViewModel", notesViewModel).put("com.quanoria.android.apps.progress.weeksummary.WeekSummaryViewModel", weekSummaryViewModel).put("com.quanoria.android.apps.progress.yearsummary.YearSummaryViewModel", yearSummaryViewModel).buildOrThrow());
  }

  /**
   * Returns an empty immutable map on every call, so no view model here is registered for this
   * lookup.
   */
  @Override
  public Map getHiltViewModelAssistedMap() {
    return ImmutableMap.of();
  }
}
