/*
 * Application-wide root component, built from the application context module and the app module.
 * The constructor stores both modules and then calls initialize, which fills every provider field
 * with a ProviderFactory holding this component and a numeric id from 0 to 71, each id used once.
 * Ids wrapped in DoubleCheck yield one shared instance for the component's life; the others pass
 * every get() straight to ProviderFactory. The retained and service builders receive this
 * component as their parent, and createUiShare pulls two providers plus other sources together to
 * assemble a ShareDataSource on demand.
 */
package app.di;


import app.format.TemperatureFormatter;

import com.quanoria.android.apps.tracker.coredatastore.FlowMarker;
import com.quanoria.android.apps.uishare.ShareDataSource;
import com.google.common.collect.ImmutableSet;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import java.util.Set;

@SuppressWarnings("unchecked")
public final class SingletonComponentImpl extends SingletonComponentStub {
  /**
   * Alias of this, passed to each ProviderFactory and builder so that they all reach the same
   * provider fields.
   */
  public final SingletonComponentImpl self = this;

  /**
   * Read by createUiShare, which takes the application context from it on every call.
   */
  public final ApplicationContextModule applicationContextModule;

  public final modules.AppModule appModule;

  /**
   * Field names follow their binding id except for flowMarkerProvider and
   * temperatureFormatterProvider. Declaration order follows initialize rather than the ids, so
   * find a binding by the number passed to ProviderFactory.
   */
  public dagger.internal.Provider provider3;

  public dagger.internal.Provider provider5;

  public dagger.internal.Provider provider4;

  public dagger.internal.Provider provider2;

  public dagger.internal.Provider provider1;

  public dagger.internal.Provider provider6;

  public dagger.internal.Provider provider7;

  public dagger.internal.Provider provider8;

  public dagger.internal.Provider provider9;

  public dagger.internal.Provider provider10;

  public dagger.internal.Provider provider15;

  public dagger.internal.Provider provider17;

  public dagger.internal.Provider provider16;

  /**
   * Binding id 14. It is unwrapped, so createUiShare receives whatever ProviderFactory returns for
   * that id on each call.
   */
  public dagger.internal.Provider flowMarkerProvider;

  public dagger.internal.Provider provider13;

  public dagger.internal.Provider provider12;

  public dagger.internal.Provider provider11;

  public dagger.internal.Provider provider18;

  public dagger.internal.Provider provider0;

  public dagger.internal.Provider provider19;

  public dagger.internal.Provider provider20;

  public dagger.internal.Provider provider24;

  public dagger.internal.Provider provider23;

  public dagger.internal.Provider provider22;

  public dagger.internal.Provider provider25;

  public dagger.internal.Provider provider26;

  public dagger.internal.Provider provider27;

  public dagger.internal.Provider provider21;

  public dagger.internal.Provider provider29;

  public dagger.internal.Provider provider30;

  public dagger.internal.Provider provider28;

  public dagger.internal.Provider provider32;

  public dagger.internal.Provider provider33;

  public dagger.internal.Provider provider31;

  public dagger.internal.Provider provider36;

  public dagger.internal.Provider provider37;

  public dagger.internal.Provider provider35;

  public dagger.internal.Provider provider34;

  public dagger.internal.Provider provider41;

  public dagger.internal.Provider provider42;

  public dagger.internal.Provider provider44;

  public dagger.internal.Provider provider43;

  public dagger.internal.Provider provider45;

  public dagger.internal.Provider provider40;

  public dagger.internal.Provider provider47;

  public dagger.internal.Provider provider46;

  public dagger.internal.Provider provider48;

  public dagger.internal.Provider provider49;

  public dagger.internal.Provider provider51;

  public dagger.internal.Provider provider50;

  public dagger.internal.Provider provider52;

  public dagger.internal.Provider provider39;

  public dagger.internal.Provider provider38;

  public dagger.internal.Provider provider53;

  public dagger.internal.Provider provider54;

  public dagger.internal.Provider provider55;

  /**
   * Binding id 56, read by createUiShare together with flowMarkerProvider.
   */
  public dagger.internal.Provider temperatureFormatterProvider;

  public dagger.internal.Provider provider57;

  public dagger.internal.Provider provider59;

  public dagger.internal.Provider provider61;

  public dagger.internal.Provider provider60;

  public dagger.internal.Provider provider58;

  public dagger.internal.Provider provider62;

  public dagger.internal.Provider provider63;

  public dagger.internal.Provider provider65;

  public dagger.internal.Provider provider66;

  public dagger.internal.Provider provider64;

  public dagger.internal.Provider provider68;

  public dagger.internal.Provider provider67;

  public dagger.internal.Provider provider69;

  public dagger.internal.Provider provider70;

  public dagger.internal.Provider provider71;

  /**
   * The modules are stored before initialize runs, so they are set by the time any provider is
   * created; until initialize returns, every provider field is null.
   */
  public SingletonComponentImpl(ApplicationContextModule applicationContextModuleParam,
      modules.AppModule appModuleParam) {
    this.applicationContextModule = applicationContextModuleParam;
    this.appModule = appModuleParam;
    initialize(applicationContextModuleParam, appModuleParam);

  }

  /**
   * Builds a new ShareDataSource on each call from five parts: the objects for ids 56 and 14, the
   * application context, SharedProvider.provide() and a new ClockSource. The casts are needed
   * because the provider fields are raw; a provider returning another type would throw
   * ClassCastException here.
   */
  public ShareDataSource createUiShare() {
    return new ShareDataSource((TemperatureFormatter) temperatureFormatterProvider.get(), (FlowMarker) flowMarkerProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), providers.SharedProvider.provide(), new clock.ClockSource(15));
  }

  /**
   * Two forms are used: a bare ProviderFactory, or one wrapped by DoubleCheck.provider. The
   * wrapped form creates its object on the first get(), returns that same object afterwards, and
   * guards creation so that concurrent callers still get one instance.
   */
  private void initialize(final ApplicationContextModule applicationContextModuleParam,
      final modules.AppModule appModuleParam) {
    // Each provider is identified by its binding id.
    this.provider3 = new ProviderFactory(self, 3);
    this.provider5 = new ProviderFactory(self, 5);
    this.provider4 = new ProviderFactory(self, 4);
    // Id 2 is the first id wrapped for a single instance. Id 15 is the only other wrapped id
    // before the long wrapped run that starts at 26.
    this.provider2 = dagger.internal.DoubleCheck.provider(new ProviderFactory(self, 2));
    this.provider1 = new ProviderFactory(self, 1);
    this.provider6 = new ProviderFactory(self, 6);
    this.provider7 = new ProviderFactory(self, 7);
    this.provider8 = new ProviderFactory(self, 8);
    this.provider9 = new ProviderFactory(self, 9);
    this.provider10 = new ProviderFactory(self, 10);
    this.provider15 = dagger.internal.DoubleCheck.provider(new ProviderFactory(self, 15));
    this.provider17 = new ProviderFactory(self, 17);
    this.provider16 = new ProviderFactory(self, 16);
    // The flow marker binding sits at id 14, between 16 and 13; keep that id if the field is
    // renamed or moved.
    this.flowMarkerProvider = new ProviderFactory(self, 14);
    this.provider13 = new ProviderFactory(self, 13);
    this.provider12 = new ProviderFactory(self, 12);
    this.provider11 = new ProviderFactory(self, 11);
    this.provider18 = new ProviderFactory(self, 18);
    // Id 0 is assigned late in the sequence. The id, not the place of the line, picks the binding.
    this.provider0 = new ProviderFactory(self, 0);
    this.provider19 = new ProviderFactory(self, 19);
    this.provider20 = new ProviderFactory(self, 20);
    this.provider24 = new ProviderFactory(self, 24);
    this.provider23 = new ProviderFactory(self, 23);
    this.provider22 = new ProviderFactory(self, 22);
    // Ids 19 to 25, apart from 21, stay unwrapped, so each get() goes to ProviderFactory again.
    this.provider25 = new ProviderFactory(self, 25);
    // These bindings are wrapped so that each yields a single instance.
    this.provider26 = dagger.internal.DoubleCheck.provider(new ProviderFactory(self, 26));
    this.provider27 = dagger.internal.DoubleCheck.provider(new ProviderFactory(self, 27));
    this.provider21 = dagger.internal.DoubleCheck.provider(new ProviderFactory(self, 21));
    this.provider29 = dagger.internal.DoubleCheck.provider(new ProviderFactory(self, 29));
    this.provider30 = dagger.internal.DoubleCheck.provider(new ProviderFactory(self, 30));
    this.provider28 = dagger.internal.DoubleCheck.provider(new ProviderFactory(self, 28));
    this.provider32 = dagger.internal.DoubleCheck.provider(new ProviderFactory(self, 32));
    this.provider33 = dagger.internal.DoubleCheck.provider(new ProviderFactory(self, 33));
    this.provider31 = dagger.internal.DoubleCheck.provider(new ProviderFactory(self, 31));
    this.provider36 = dagger.internal.DoubleCheck.provider(new ProviderFactory(self, 36));
    this.provider37 = dagger.internal.DoubleCheck.provider(new ProviderFactory(self, 37));
    this.provider35 = dagger.internal.DoubleCheck.provider(new ProviderFactory(self, 35));
    this.provider34 = dagger.internal.DoubleCheck.provider(new ProviderFactory(self, 34));
    this.provider41 = dagger.internal.DoubleCheck.provider(new ProviderFactory(self, 41));
    this.provider42 = dagger.internal.DoubleCheck.provider(new ProviderFactory(self, 42));
    this.provider44 = dagger.internal.DoubleCheck.provider(new ProviderFactory(self, 44));
    this.provider43 = dagger.internal.DoubleCheck.provider(new ProviderFactory(self, 43));
    this.provider45 = dagger.internal.DoubleCheck.provider(new ProviderFactory(self, 45));
    this.provider40 = dagger.internal.DoubleCheck.provider(new ProviderFactory(self, 40));
    this.provider47 = dagger.internal.DoubleCheck.provider(new ProviderFactory(self, 47));
    this.provider46 = dagger.internal.DoubleCheck.provider(new ProviderFactory(self, 46));
    this.provider48 = dagger.internal.DoubleCheck.provider(new ProviderFactory(self, 48));
    this.provider49 = dagger.internal.DoubleCheck.provider(new ProviderFactory(self, 49));
    this.provider51 = dagger.internal.DoubleCheck.provider(new ProviderFactory(self, 51));
    this.provider50 = dagger.internal.DoubleCheck.provider(new ProviderFactory(self, 50));
    // From here on the providers are unwrapped again (except 39), like the first group.
    this.provider52 = new ProviderFactory(self, 52);
    // one recording engine for the service and every screen: it holds the trip being recorded
    this.provider39 = dagger.internal.DoubleCheck.provider(new ProviderFactory(self, 39));
    // Id 38 is unwrapped while id 39 just above it is wrapped, so only 39 is shared.
    this.provider38 = new ProviderFactory(self, 38);
    // one alerter for the app: MainActivity sets its activity, every view model shows through it
    this.provider53 = dagger.internal.DoubleCheck.provider(new ProviderFactory(self, 53));
    // Ids 54 and 55 are plain, unlike 53 above them.
    this.provider54 = new ProviderFactory(self, 54);
    this.provider55 = new ProviderFactory(self, 55);
    // Binding id 56 is stored under the formatter name that createUiShare uses.
    this.temperatureFormatterProvider = new ProviderFactory(self, 56);
    this.provider57 = new ProviderFactory(self, 57);
    this.provider59 = new ProviderFactory(self, 59);
    this.provider61 = new ProviderFactory(self, 61);
    this.provider60 = new ProviderFactory(self, 60);
    this.provider58 = new ProviderFactory(self, 58);
    this.provider62 = new ProviderFactory(self, 62);
    this.provider63 = new ProviderFactory(self, 63);
    this.provider65 = new ProviderFactory(self, 65);
    this.provider66 = new ProviderFactory(self, 66);
    // Id 64 is the last binding wrapped in DoubleCheck; every id assigned after it is unwrapped.
    this.provider64 = dagger.internal.DoubleCheck.provider(new ProviderFactory(self, 64));
    this.provider68 = new ProviderFactory(self, 68);
    this.provider67 = new ProviderFactory(self, 67);
    this.provider69 = new ProviderFactory(self, 69);
    this.provider70 = new ProviderFactory(self, 70);
    // Id 71 is the highest id assigned here.
    this.provider71 = new ProviderFactory(self, 71);
  }

  @Override
  public Set getDisableFragmentGetContextFix() {
    // Returns an empty immutable set, so no entries are supplied for this option.
    return ImmutableSet.of();
  }

  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    // A new retained-component builder on each call, each one holding this singleton.
    return new ActivityRetainedCBuilder(self);
  }

  @Override
  public ServiceComponentBuilder serviceComponentBuilder() {
    // Services follow the same pattern: every ServiceCBuilder gets this component as its parent.
    return new ServiceCBuilder(self);
  }
}
