/*
 * Per-activity dependency component that links the singleton and activity-retained components to
 * the builders and view-model lookup an activity uses. It keeps both parent components plus the
 * activity. It copies the two parents into each FragmentCBuilder it makes and adds itself as the
 * activity parent, so fragments can reach all three levels. View-model support comes from two
 * parts that must agree: getViewModelKeys lists which view-model class names may be created, and
 * getHiltInternalFactoryFactory pairs that list with a new ViewModelCBuilder built from the same
 * two parents. Nothing is cached, so every call allocates anew.
 */
package app.di;

import android.app.Activity;

import com.google.common.collect.ImmutableMap;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;

import java.util.Map;

/**
 * Raw Map and Provider types are used throughout, so unchecked warnings are silenced for the whole
 * class.
 */
@SuppressWarnings("unchecked")
public final class ActivityComponentImpl extends ActivityComponentStub {
  /**
   * Alias of this, used where the component hands itself to a builder as its parent.
   */
  public final ActivityComponentImpl self = this;

  public final SingletonComponentImpl singletonComponent;

  public final ActivityRetainedCImpl activityRetainedComponent;

  public final Activity activity;

  /**
   * Stores the three references as given, with no null checks and no other setup.
   */
  public ActivityComponentImpl(SingletonComponentImpl singletonComponent,
      ActivityRetainedCImpl activityRetainedComponent, Activity activityParam) {
    this.singletonComponent = singletonComponent;
    this.activityRetainedComponent = activityRetainedComponent;
    this.activity = activityParam;
  }

  @Override
  public FragmentComponentBuilder fragmentComponentBuilder() {
    // A fresh builder on each call. Its three parent fields are assigned directly rather than
    // through a constructor, so all three must be set before it is returned.
    FragmentCBuilder builder = new FragmentCBuilder();
    builder.singletonComponent = singletonComponent;
    builder.activityRetainedComponent = activityRetainedComponent;
    builder.activityComponent = self;
    return builder;
  }

  @Override
  public ViewComponentBuilder viewComponentBuilder() {
    // Unlike the fragment builder, this one is created without any parent components.
    return new ViewCBuilder();
  }

  /**
   * Builds a new map on every call from 44 fully qualified class names, each mapped to true,
   * wrapped in a LazyClassKeyMap so lookups go by class name. The same 44 names key
   * ViewModelCImpl.getHiltViewModelMap, so a view model added to one list must also be added to
   * the other. A name entered twice makes buildOrThrow throw IllegalArgumentException.
   */
  @Override
  public Map getViewModelKeys() {
    // Keys of all view models that Hilt can create for this activity.
    return dagger.internal.LazyClassKeyMap.of(ImmutableMap.<String, Boolean>builderWithExpectedSize(44).put("com.quanoria.android.apps.activities.ActivitiesViewModel", true).put("com.quanoria.android.apps.activitydetailsmap.ActivityDetailsMapViewModel", true).put("com.quanoria.android.apps.activitydetails.ActivityDetailsViewModel", true).put("com.quanoria.android.apps.settings.additionalsensors.AdditionalDevicesViewModel", true).put("com.quanoria.android.apps.settings.bluetooth.BluetoothSettingsViewModel", true).put("com.quanoria.android.barometer.datasource.ble.BleDevicesViewModel", true).put("com.quanoria.android.apps.settings.bluetooth.BluetoothSettingsAdapter", true).put("com.quanoria.android.barometer.datasource.BluetoothDevicesViewModel", true).put("com.quanoria.android.barometer.talvaria.TalvaRiaViewModel", true).put("com.quanoria.android.barometer.talvaria.BoatLogsListViewModel", true).put("com.quanoria.android.apps.settings.additionalsensors.cadenceandspeed.CadenceAndSpeedViewModel", true).put("com.quanoria.android.apps.camera.CameraViewModel", true).put("com.quanoria.android.apps.activitydetailscharts.ChartsViewModel", true).put("com.quanoria.android.barometer.datasource.DataSourceViewModel", true).put("com.quanoria.android.apps.history.HistoryViewModel", true).put("com.quanoria.android.apps.intro.IntroViewModel", true).put("com.alnebex.featurelogin.LoginViewModel", true).put("com.quanoria.android.apps.main.MainViewModel", true).put("com.quanoria.android.apps.map.AttributionViewModel", true).put("com.quanoria.android.apps.map.MapDownloadViewModel", true).put("com.quanoria.android.apps.map.MapViewModel", true).put("com.quanoria.android.apps.progress.monthcalendar.MonthCalendarViewModel", true).put("com.quanoria.android.apps.progress.monthsummary.MonthSummaryViewModel", true).put("com.quanoria.android.apps.offlinemaps.OfflineMapsViewModel", true).put("com.quanoria.android.apps.sytavia.SytaViaViewModel", true).put("com.quanoria.android.apps.sytavia.SytaViaViewModel2", true).put("com.quanoria.android.barometer.paddlespots.PaddleSpotsViewModel", true).put("com.quanoria.android.barometer.parkresorts.details.ParkResortDetailsViewModel", true).put("com.quanoria.android.barometer.parkresorts.ParkResortsViewModel", true).put("app.ui.composables.PremiumViewModel", true).put("com.quanoria.android.apps.progress.ProgressViewModel", true).put("com.quanoria.android.apps.activitydetailsquickrides.QuickRidesViewModel", true).put("com.quanoria.android.apps.savetrip.SaveTripViewModel", true).put("com.quanoria.android.apps.activitydetailssegmentdetails.SegmentDetailsViewModel", true).put("com.quanoria.android.apps.activitydetailssegments.SegmentsViewModel", true).put("com.quanoria.android.apps.settings.SettingsViewModel", true).put("com.quanoria.android.apps.skiresorts.SkiResortsViewModel", true).put("com.quanoria.android.barometer.datasource.LocationDataSource", true).put("I5.j", true).put("com.quanoria.android.apps.tracker.app.ui.TrackerViewModel", true).put("com.quanoria.android.apps.main.WeatherViewModel", true).put("app.compose.wrappers.UiShareViewModel", true).put("com.quanoria.android.apps.progress.weeksummary.WeekSummaryViewModel", true).put("com.quanoria.android.apps.progress.yearsummary.YearSummaryViewModel", true).buildOrThrow());
  }

  /**
   * Returns a new, empty builder tied to this activity's two parents; the caller must supply the
   * handle and the lifecycle before build.
   */
  @Override
  public ViewModelComponentBuilder getViewModelComponentBuilder() {
    return new ViewModelCBuilder(singletonComponent, activityRetainedComponent);
  }

  /**
   * Calls getViewModelKeys and makes its own ViewModelCBuilder instead of going through
   * getViewModelComponentBuilder, so both the key map and the builder are new on each call and
   * come from the same two parents.
   */
  @Override
  public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonComponent, activityRetainedComponent));
  }

}
