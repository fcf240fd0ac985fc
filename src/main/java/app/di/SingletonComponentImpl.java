package app.di;

import androidx.camera.core.impl.G_2;
import androidx.camera.core.impl.b0_2;

import app.format.TemperatureFormatter;

import com.quanoria.android.apps.tracker.coredatastore.FlowMarker;
import com.quanoria.android.apps.uishare.ShareDataSource;
import com.google.common.collect.ImmutableSet;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import java.util.Set;

/**
 * Application-wide component. Every binding is a provider field set once in the constructor.
 */
@SuppressWarnings("unchecked")
public final class SingletonComponentImpl extends MarkerFlowCollector {
  /**
   * Passed to every provider so each can resolve its binding through this component.
   */
  public final SingletonComponentImpl self = this;

  public final ApplicationContextModule applicationContextModule;

  public final modules.AppModule appModule;

  public l9.c_2 provider3;

  public l9.c_2 provider5;

  public l9.c_2 provider4;

  public l9.c_2 provider2;

  public l9.c_2 provider1;

  public l9.c_2 provider6;

  public l9.c_2 provider7;

  public l9.c_2 provider8;

  public l9.c_2 provider9;

  public l9.c_2 provider10;

  public l9.c_2 provider15;

  public l9.c_2 provider17;

  public l9.c_2 provider16;

  public l9.c_2 flowMarkerProvider;

  public l9.c_2 provider13;

  public l9.c_2 provider12;

  public l9.c_2 provider11;

  public l9.c_2 provider18;

  public l9.c_2 provider0;

  public l9.c_2 provider19;

  public l9.c_2 provider20;

  public l9.c_2 provider24;

  public l9.c_2 provider23;

  public l9.c_2 provider22;

  public l9.c_2 provider25;

  public l9.c_2 provider26;

  public l9.c_2 provider27;

  public l9.c_2 provider21;

  public l9.c_2 provider29;

  public l9.c_2 provider30;

  public l9.c_2 provider28;

  public l9.c_2 provider32;

  public l9.c_2 provider33;

  public l9.c_2 provider31;

  public l9.c_2 provider36;

  public l9.c_2 provider37;

  public l9.c_2 provider35;

  public l9.c_2 provider34;

  public l9.c_2 provider41;

  public l9.c_2 provider42;

  public l9.c_2 provider44;

  public l9.c_2 provider43;

  public l9.c_2 provider45;

  public l9.c_2 provider40;

  public l9.c_2 provider47;

  public l9.c_2 provider46;

  public l9.c_2 provider48;

  public l9.c_2 provider49;

  public l9.c_2 provider51;

  public l9.c_2 provider50;

  public l9.c_2 provider52;

  public l9.c_2 provider39;

  public l9.c_2 provider38;

  public l9.c_2 provider53;

  public l9.c_2 provider54;

  public l9.c_2 provider55;

  public l9.c_2 temperatureFormatterProvider;

  public l9.c_2 provider57;

  public l9.c_2 provider59;

  public l9.c_2 provider61;

  public l9.c_2 provider60;

  public l9.c_2 provider58;

  public l9.c_2 provider62;

  public l9.c_2 provider63;

  public l9.c_2 provider65;

  public l9.c_2 provider66;

  public l9.c_2 provider64;

  public l9.c_2 provider68;

  public l9.c_2 provider67;

  public l9.c_2 provider69;

  public l9.c_2 provider70;

  public l9.c_2 provider71;

  /**
   * The modules are stored before initialize runs, so providers built there can reach them.
   */
  public SingletonComponentImpl(ApplicationContextModule applicationContextModuleParam,
      modules.AppModule appModuleParam) {
    this.applicationContextModule = applicationContextModuleParam;
    this.appModule = appModuleParam;
    initialize(applicationContextModuleParam, appModuleParam);

  }

  /**
   * Builds a new ShareDataSource on every call; the formatter and marker come from their
   * providers, and the clock source is new each time with the argument 15.
   */
  public ShareDataSource createUiShare() {
    return new ShareDataSource((TemperatureFormatter) temperatureFormatterProvider.get(), (FlowMarker) flowMarkerProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), providers.SharedProvider.provide(), new time.ClockSource(15));
  }

  /**
   * Field names do not always match binding ids: flowMarkerProvider is id 14 and
   * temperatureFormatterProvider is id 56. When adding a binding, keep its id unique and make it
   * match the factory case that builds it, whatever the field is called.
   */
  private void initialize(final ApplicationContextModule applicationContextModuleParam,
      final modules.AppModule appModuleParam) {
    // Each provider is identified by its binding id.
    this.provider3 = androidx.fragment.app.t_2.r(self, 3);
    this.provider5 = androidx.fragment.app.t_2.r(self, 5);
    this.provider4 = androidx.fragment.app.t_2.r(self, 4);
    this.provider2 = androidx.fragment.app.t_2.r(self, 2);
    this.provider1 = androidx.fragment.app.t_2.r(self, 1);
    this.provider6 = androidx.fragment.app.t_2.r(self, 6);
    this.provider7 = androidx.fragment.app.t_2.r(self, 7);
    this.provider8 = androidx.fragment.app.t_2.r(self, 8);
    this.provider9 = androidx.fragment.app.t_2.r(self, 9);
    this.provider10 = androidx.fragment.app.t_2.r(self, 10);
    this.provider15 = androidx.fragment.app.t_2.r(self, 15);
    this.provider17 = androidx.fragment.app.t_2.r(self, 17);
    this.provider16 = androidx.fragment.app.t_2.r(self, 16);
    this.flowMarkerProvider = androidx.fragment.app.t_2.r(self, 14);
    this.provider13 = androidx.fragment.app.t_2.r(self, 13);
    this.provider12 = androidx.fragment.app.t_2.r(self, 12);
    this.provider11 = androidx.fragment.app.t_2.r(self, 11);
    this.provider18 = androidx.fragment.app.t_2.r(self, 18);
    this.provider0 = androidx.fragment.app.t_2.r(self, 0);
    this.provider19 = androidx.fragment.app.t_2.r(self, 19);
    this.provider20 = androidx.fragment.app.t_2.r(self, 20);
    this.provider24 = androidx.fragment.app.t_2.r(self, 24);
    this.provider23 = androidx.fragment.app.t_2.r(self, 23);
    this.provider22 = androidx.fragment.app.t_2.r(self, 22);
    this.provider25 = androidx.fragment.app.t_2.r(self, 25);
    // These bindings are wrapped so that each yields a single instance.
    this.provider26 = l9.a_2.a(new AudioCuesByDistanceFlowCollector(self, 26));
    this.provider27 = l9.a_2.a(new AudioCuesByDistanceFlowCollector(self, 27));
    this.provider21 = l9.a_2.a(new AudioCuesByDistanceFlowCollector(self, 21));
    this.provider29 = l9.a_2.a(new AudioCuesByDistanceFlowCollector(self, 29));
    this.provider30 = l9.a_2.a(new AudioCuesByDistanceFlowCollector(self, 30));
    this.provider28 = l9.a_2.a(new AudioCuesByDistanceFlowCollector(self, 28));
    this.provider32 = l9.a_2.a(new AudioCuesByDistanceFlowCollector(self, 32));
    this.provider33 = l9.a_2.a(new AudioCuesByDistanceFlowCollector(self, 33));
    this.provider31 = l9.a_2.a(new AudioCuesByDistanceFlowCollector(self, 31));
    this.provider36 = l9.a_2.a(new AudioCuesByDistanceFlowCollector(self, 36));
    this.provider37 = l9.a_2.a(new AudioCuesByDistanceFlowCollector(self, 37));
    this.provider35 = l9.a_2.a(new AudioCuesByDistanceFlowCollector(self, 35));
    this.provider34 = l9.a_2.a(new AudioCuesByDistanceFlowCollector(self, 34));
    this.provider41 = l9.a_2.a(new AudioCuesByDistanceFlowCollector(self, 41));
    this.provider42 = l9.a_2.a(new AudioCuesByDistanceFlowCollector(self, 42));
    this.provider44 = l9.a_2.a(new AudioCuesByDistanceFlowCollector(self, 44));
    this.provider43 = l9.a_2.a(new AudioCuesByDistanceFlowCollector(self, 43));
    this.provider45 = l9.a_2.a(new AudioCuesByDistanceFlowCollector(self, 45));
    this.provider40 = l9.a_2.a(new AudioCuesByDistanceFlowCollector(self, 40));
    this.provider47 = l9.a_2.a(new AudioCuesByDistanceFlowCollector(self, 47));
    this.provider46 = l9.a_2.a(new AudioCuesByDistanceFlowCollector(self, 46));
    this.provider48 = l9.a_2.a(new AudioCuesByDistanceFlowCollector(self, 48));
    this.provider49 = l9.a_2.a(new AudioCuesByDistanceFlowCollector(self, 49));
    this.provider51 = l9.a_2.a(new AudioCuesByDistanceFlowCollector(self, 51));
    this.provider50 = l9.a_2.a(new AudioCuesByDistanceFlowCollector(self, 50));
    // From here on the providers are unwrapped again, like the first group.
    this.provider52 = androidx.fragment.app.t_2.r(self, 52);
    this.provider39 = androidx.fragment.app.t_2.r(self, 39);
    this.provider38 = androidx.fragment.app.t_2.r(self, 38);
    this.provider53 = androidx.fragment.app.t_2.r(self, 53);
    this.provider54 = androidx.fragment.app.t_2.r(self, 54);
    this.provider55 = androidx.fragment.app.t_2.r(self, 55);
    this.temperatureFormatterProvider = androidx.fragment.app.t_2.r(self, 56);
    this.provider57 = androidx.fragment.app.t_2.r(self, 57);
    this.provider59 = androidx.fragment.app.t_2.r(self, 59);
    this.provider61 = androidx.fragment.app.t_2.r(self, 61);
    this.provider60 = androidx.fragment.app.t_2.r(self, 60);
    this.provider58 = androidx.fragment.app.t_2.r(self, 58);
    this.provider62 = androidx.fragment.app.t_2.r(self, 62);
    this.provider63 = androidx.fragment.app.t_2.r(self, 63);
    this.provider65 = androidx.fragment.app.t_2.r(self, 65);
    this.provider66 = androidx.fragment.app.t_2.r(self, 66);
    this.provider64 = androidx.fragment.app.t_2.r(self, 64);
    this.provider68 = androidx.fragment.app.t_2.r(self, 68);
    this.provider67 = androidx.fragment.app.t_2.r(self, 67);
    this.provider69 = androidx.fragment.app.t_2.r(self, 69);
    this.provider70 = androidx.fragment.app.t_2.r(self, 70);
    this.provider71 = androidx.fragment.app.t_2.r(self, 71);
  }

  /**
   * An empty set, so no fragment is excluded.
   */
  @Override
  public Set getDisableFragmentGetContextFix() {
    return ImmutableSet.of();
  }

  /**
   * A new retained-component builder on every call, bound to this singleton component.
   */
  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    return new G_2(self);
  }

  /**
   * A new service-component builder on every call.
   */
  @Override
  public ServiceComponentBuilder serviceComponentBuilder() {
    return new b0_2(self);
  }
}
