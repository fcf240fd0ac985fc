package app.di;

import ads.bridge.FirebaseInstanceHolder;

import android.app.Activity;

import androidx.core.view.C_2;

import com.google.common.collect.ImmutableMap;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;

import java.util.Map;

/**
 * Activity-scoped component: hands out fragment, view and view-model builders that all share this
 * activity's singleton and retained parents.
 */
@SuppressWarnings("unchecked")
public final class ActivityComponentImpl extends EquipmentClickAction {
  /**
   * Kept as a field so builders get this same instance through an explicit reference.
   */
  public final ActivityComponentImpl self = this;

  public final SingletonComponentImpl singletonComponent;

  public final ActivityRetainedCImpl activityRetainedComponent;

  public final Activity activity;

  public ActivityComponentImpl(SingletonComponentImpl singletonComponent,
      ActivityRetainedCImpl activityRetainedComponent, Activity activityParam) {
    this.singletonComponent = singletonComponent;
    this.activityRetainedComponent = activityRetainedComponent;
    this.activity = activityParam;
  }

  /**
   * A new builder on every call, wired with the three parent components; any fragment component
   * built from it sees this activity's scope.
   */
  @Override
  public FragmentComponentBuilder fragmentComponentBuilder() {
    FirebaseInstanceHolder builder = new FirebaseInstanceHolder();
    builder.singletonComponent = singletonComponent;
    builder.activityRetainedComponent = activityRetainedComponent;
    builder.activityComponent = self;
    return builder;
  }

  /**
   * A new view builder on every call.
   */
  @Override
  public ViewComponentBuilder viewComponentBuilder() {
    return new C_2();
  }

  /**
   * Every key here must also be a key in ViewModelCImpl.getHiltViewModelMap with the same string;
   * a key present in one map only breaks the lookup for that view model. The expected size of 44
   * matches the number of entries, one for each binding id from 0 to 43 in ViewModelCImpl.
   */
  @Override
  public Map getViewModelKeys() {
    // Keys of all view models that Hilt can create for this activity.
    return new l9.b_2(ImmutableMap.<String, Boolean>builderWithExpectedSize(44).b("com.quanoria.android.apps.activities.w", true).b("com.quanoria.android.apps.activitydetailsmap.o", true).b("com.quanoria.android.apps.activitydetails.J", true).b("com.quanoria.android.apps.settings.additionalsensors.d", true).b("com.quanoria.android.apps.settings.bluetooth.b", true).b("com.quanoria.android.barometer.datasource.ble.f", true).b("com.quanoria.android.apps.settings.bluetooth.d", true).b("com.quanoria.android.barometer.datasource.b", true).b("com.quanoria.android.barometer.talvaria.j", true).b("com.quanoria.android.barometer.talvaria.o", true).b("com.quanoria.android.apps.settings.additionalsensors.cadenceandspeed.m", true).b("com.quanoria.android.apps.camera.m", true).b("com.quanoria.android.apps.activitydetailscharts.h", true).b("com.quanoria.android.barometer.datasource.u", true).b("com.quanoria.android.apps.history.m", true).b("com.quanoria.android.apps.intro.l", true).b("com.alnebex.featurelogin.F", true).b("com.quanoria.android.apps.main.E", true).b("com.quanoria.android.apps.map.m", true).b("com.quanoria.android.apps.map.t", true).b("com.quanoria.android.apps.map.y", true).b("com.quanoria.android.apps.progress.monthcalendar.f", true).b("com.quanoria.android.apps.progress.monthsummary.f", true).b("com.quanoria.android.apps.offlinemaps.g", true).b("com.quanoria.android.apps.sytavia.x", true).b("com.quanoria.android.apps.sytavia.i0", true).b("com.quanoria.android.barometer.paddlespots.j", true).b("com.quanoria.android.barometer.parkresorts.details.d", true).b("com.quanoria.android.barometer.parkresorts.d", true).b("T4.i", true).b("com.quanoria.android.apps.progress.c", true).b("com.quanoria.android.apps.activitydetailsquickrides.g", true).b("com.quanoria.android.apps.savetrip.m", true).b("com.quanoria.android.apps.activitydetailssegmentdetails.i", true).b("com.quanoria.android.apps.activitydetailssegments.i", true).b("com.quanoria.android.apps.settings.W", true).b("com.quanoria.android.apps.skiresorts.n", true).b("com.quanoria.android.barometer.datasource.y", true).b("I5.j", true).b("com.quanoria.android.apps.tracker.app.ui.p", true).b("com.quanoria.android.apps.main.H", true).b("N5.h", true).b("com.quanoria.android.apps.progress.weeksummary.g", true).b("com.quanoria.android.apps.progress.yearsummary.e", true).a());
  }

  /**
   * A new builder on each call, tied to the singleton and retained components and not to this
   * activity.
   */
  @Override
  public ViewModelComponentBuilder getViewModelComponentBuilder() {
    return new ViewModelCBuilder(singletonComponent, activityRetainedComponent);
  }

  /**
   * Builds a fresh key map and a fresh view-model builder on every call, so callers should not
   * expect the same factory instance twice.
   */
  @Override
  public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonComponent, activityRetainedComponent));
  }

}
