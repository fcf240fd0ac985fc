/*
 * Re-invokes one of thirty functions, chosen by an integer tag, passing three captured arguments,
 * the Composer it is handed and a captured changed mask. A constructor stores the tag and
 * arguments once in final fields, so an instance holds no mutable state. When invoke is called,
 * its switch casts the stored objects back to the parameter types of the chosen function and
 * forwards them in that function's parameter order. The four constructors differ only in the order
 * in which their parameters fill first, second and third.
 */
package app.compose.wrappers;

import app.callbacks.DispatchLambda;
import app.callbacks.NavEntry;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

import segmentstate.GeoStatusState;

import android.bluetooth.BluetoothDevice;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.c_2;
import androidx.compose.ui.Modifier;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.compose.q_2;

import com.quanoria.android.apps.activities.ActivityCardsKt;
import com.quanoria.android.apps.activities.TripFiltersKt;
import com.quanoria.android.apps.activitydetails.ActivityDetailsComposablesKt;
import com.quanoria.android.apps.activitydetails.ActivityDetailsComposablesKt2;
import com.quanoria.android.apps.activitydetails.ActivityDetailsContentKt;
import com.quanoria.android.apps.activitydetails.RecentActivitiesKt;
import com.quanoria.android.apps.activitydetailscharts.ChartsScreenKt;
import com.quanoria.android.apps.activitydetailscharts.ChartsViewModel;
import com.quanoria.android.apps.activitydetailsquickrides.QuickRidesScreenKt;
import com.quanoria.android.apps.activitydetailsquickrides.QuickRidesState;
import com.quanoria.android.apps.activitydetailsquickrides.QuickRidesViewModel;
import com.quanoria.android.apps.activitydetailssegments.SegmentsScreensKt;
import com.quanoria.android.apps.camera.CameraScreenKt;
import com.quanoria.android.apps.camera.CameraViewModel;
import com.quanoria.android.apps.main.SizedContent;
import com.quanoria.android.apps.main.WeatherViewModel;
import com.quanoria.android.apps.map.AttributionViewModel;
import com.quanoria.android.apps.map.MapAttributionKt;
import com.quanoria.android.apps.map.MapboxAnnotationPlacement;
import com.quanoria.android.apps.offlinemaps.OfflineMapsScreenKt;
import com.quanoria.android.apps.offlinemaps.OfflineMapsViewModel;
import com.quanoria.android.apps.sytavia.TripMetricsKt;
import com.quanoria.android.apps.sytavia.model.GridItemSize;
import com.quanoria.android.apps.sytavia.model.ViewSize;
import com.quanoria.android.apps.progress.ProgressScreenKt;
import com.quanoria.android.apps.progress.monthcalendar.MonthCalendarViewKt;
import com.quanoria.android.apps.progress.monthsummary.MonthSummaryViewKt;
import com.quanoria.android.apps.progress.monthsummary.MonthSummaryViewModel;
import com.quanoria.android.apps.settings.SettingsScreenKt;
import com.quanoria.android.apps.settings.additionalsensors.cadenceandspeed.CadenceAndSpeedComponentsKt;
import com.quanoria.android.apps.settings.additionalsensors.cadenceandspeed.CadenceAndSpeedViewModel;
import com.quanoria.android.apps.webpanel.WebPanelScreenKt;
import com.kizitonwose.calendar.core.CalendarDay;

import app.offlinemap.OfflineMapUI;
import app.sytavia.ui.CadenceAndSpeedUI;
import app.sytavia.ui.GridAdvancedUI;
import app.tripdata.DataItemUI;
import ui.activity.ActivityDetailsUI;
import ui.activity.PhotoUI;
import app.ui.composables.PremiumScreensKt;
import app.ui.composables.PremiumViewModel;
import calendarstate.MonthCalendarState;

import model.ActivityFilterState;
import uistate.ActivityUiState;

import app.settings.ui.SettingsSection;

import java.time.YearMonth;
import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

import kotlin.Unit;

/**
 * Recomposition lambda that calls a composable again with its captured
 * arguments; {@code type} selects which composable.
 */
public final class ComposableContentWrapper implements Function2<Object, Object, Object> {
    /**
     * Selects the call in invoke. Values 0 to 28 pick a specific case, and any other value,
     * negative or 29 and up, falls to the default CadenceAndSpeedRoute call, so an out-of-range
     * tag is never rejected.
     */
    public final int type;
    /**
     * Untyped captured argument that invoke casts to whatever the chosen case needs, so a wrong
     * type fails as a ClassCastException only when invoke runs, not at construction.
     */
    public final Object first;
    /**
     * Holds the Modifier in every case except 3, which casts it to SaveableStateHolder. The three
     * shorter constructors fill it from a Modifier parameter.
     */
    public final Object second;
    /**
     * Usually the view model, state object, list or second callback. Its position in the forwarded
     * call varies by case; for example, case 4 passes it as the first argument, ahead of first.
     */
    public final Object third;
    /**
     * Changed mask captured at creation. invoke ORs in 1 before passing it through c_2.e0 as the
     * last argument of every call, so a captured 6 becomes 7 and a captured 7 stays 7.
     */
    public final int changed;

    /**
     * General constructor taking the arguments in field order. Here changed comes before type,
     * while the other three constructors take changed then type as their last two parameters; both
     * are ints, so mixing up the constructors still compiles and swaps tag and mask.
     */
    public ComposableContentWrapper(int changed, int type, Object first, Object second, Object third) {
        this.type = type;
        this.first = first;
        this.second = second;
        this.third = third;
        this.changed = changed;
    }

    /**
     * The Composer comes in as obj and is handed unchanged to the chosen call. Every branch
     * returns Unit.INSTANCE, so the result carries no information.
     */
    @Override // callbacks.BiValueCallback
    public final Object invoke(Object obj, Object obj2) {
        // obj must be a Composer. obj2 is cast to Integer and then only has getClass called on it,
        // so a null or non-Integer throws before any call runs, and its value is otherwise
        // ignored.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Argument order differs by case. Cases 0, 1, 3, 11, 12, 15, 17, 19, 25 and the default
        // pass first, second, third. Cases 2 and 16 lead with second, then first, then third.
        // Cases 4, 6, 8, 10 and 13 pass third, first, second. All remaining cases pass first,
        // third, second.
        switch (this.type) {
            case 0:
                WebPanelScreenKt.WebPanelScreen((Function0) this.first, (Modifier) this.second, (WebPanelViewModel) this.third, composer, c_2.e0(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                PremiumScreensKt.PremiumScreen((Function0) this.first, (Modifier) this.second, (PremiumViewModel) this.third, composer, c_2.e0(this.changed | 1));
                return Unit.INSTANCE;
            case 2:
                // The Modifier goes first, then the FragmentManager held in first, then the
                // Function2 held in third.
                PremiumScreensKt.FragmentContainer((Modifier) this.second, (FragmentManager) this.first, (Function2) this.third, composer, c_2.e0(this.changed | 1));
                return Unit.INSTANCE;
            case 3:
                // This is the only case whose second is not a Modifier. A NavEntry, a
                // SaveableStateHolder and a ComposableLambdaImpl are passed to q_2.b in that
                // order.
                q_2.b((NavEntry) this.first, (androidx.compose.runtime.saveable.SaveableStateHolder) this.second, (androidx.compose.runtime.internal.ComposableLambdaImpl) this.third, composer, c_2.e0(this.changed | 1));
                return Unit.INSTANCE;
            case 4:
                ActivityCardsKt.ActivityCardDetails((ActivityUiState) this.third, (Function0) this.first, (Modifier) this.second, composer, c_2.e0(this.changed | 1));
                return Unit.INSTANCE;
            case 5:
                TripFiltersKt.ActivityTypeFilter((ActivityFilterState) this.first, (Function1) this.third, (Modifier) this.second, composer, c_2.e0(this.changed | 1));
                return Unit.INSTANCE;
            case 6:
                ActivityDetailsComposablesKt2.PhotoDialog((PhotoUI) this.third, (Function0) this.first, (Modifier) this.second, composer, c_2.e0(this.changed | 1));
                return Unit.INSTANCE;
            case 7:
                ActivityDetailsComposablesKt2.PhotoThumbnail((PhotoUI) this.first, (Function1) this.third, (Modifier) this.second, composer, c_2.e0(this.changed | 1));
                return Unit.INSTANCE;
            case 8:
                // third must be an ArrayList specifically, whereas cases 9 and 24 accept any List.
                RecentActivitiesKt.RecentActivities((ArrayList) this.third, (Function0) this.first, (Modifier) this.second, composer, c_2.e0(this.changed | 1));
                return Unit.INSTANCE;
            case 9:
                ActivityDetailsComposablesKt.ActivityLogList((List) this.first, (DispatchLambda) this.third, (Modifier) this.second, composer, c_2.e0(this.changed | 1));
                return Unit.INSTANCE;
            case 10:
                ActivityDetailsContentKt.ActivityDetailsContent((ActivityDetailsUI) this.third, (Function0) this.first, (Modifier) this.second, composer, c_2.e0(this.changed | 1));
                return Unit.INSTANCE;
            case 11:
                ChartsScreenKt.ChartsScreen((Function0) this.first, (Modifier) this.second, (ChartsViewModel) this.third, composer, c_2.e0(this.changed | 1));
                return Unit.INSTANCE;
            case 12:
                QuickRidesScreenKt.QuickRidesScreen((Function0) this.first, (Modifier) this.second, (QuickRidesViewModel) this.third, composer, c_2.e0(this.changed | 1));
                return Unit.INSTANCE;
            case 13:
                QuickRidesScreenKt.QuickRidesContent((QuickRidesState) this.third, (Function0) this.first, (Modifier) this.second, composer, c_2.e0(this.changed | 1));
                return Unit.INSTANCE;
            case 14:
                SegmentsScreensKt.segmentItem((GeoStatusState) this.first, (Function1) this.third, (Modifier) this.second, composer, c_2.e0(this.changed | 1));
                return Unit.INSTANCE;
            case 15:
                CameraScreenKt.cameraRoute((Function0) this.first, (Modifier) this.second, (CameraViewModel) this.third, composer, c_2.e0(this.changed | 1));
                return Unit.INSTANCE;
            case 16:
                // The WeatherViewModel sits in first but is passed after the Modifier, with the
                // ViewSize from third last.
                SizedContent.show((Modifier) this.second, (WeatherViewModel) this.first, (ViewSize) this.third, composer, c_2.e0(this.changed | 1));
                return Unit.INSTANCE;
            case 17:
                MapAttributionKt.AttributionButton((MapboxAnnotationPlacement) this.first, (Modifier) this.second, (AttributionViewModel) this.third, composer, c_2.e0(this.changed | 1));
                return Unit.INSTANCE;
            case 18:
                OfflineMapsScreenKt.CacheItemRow((OfflineMapUI) this.first, (Function1) this.third, (Modifier) this.second, composer, c_2.e0(this.changed | 1));
                return Unit.INSTANCE;
            case 19:
                OfflineMapsScreenKt.OfflineMapsRoute((Function0) this.first, (Modifier) this.second, (OfflineMapsViewModel) this.third, composer, c_2.e0(this.changed | 1));
                return Unit.INSTANCE;
            case 20:
                TripMetricsKt.TripMetricsPanel((GridAdvancedUI) this.first, (CadenceAndSpeedUI) this.third, (Modifier) this.second, composer, c_2.e0(this.changed | 1));
                return Unit.INSTANCE;
            case 21:
                TripMetricsKt.MetricItem((DataItemUI) this.first, (GridItemSize) this.third, (Modifier) this.second, composer, c_2.e0(this.changed | 1));
                return Unit.INSTANCE;
            case 22:
                ProgressScreenKt.ProgressContent((YearMonth) this.first, (Function1) this.third, (Modifier) this.second, composer, c_2.e0(this.changed | 1));
                return Unit.INSTANCE;
            case 23:
                MonthCalendarViewKt.MonthCalendarContent((MonthCalendarState) this.first, (Function1) this.third, (Modifier) this.second, composer, c_2.e0(this.changed | 1));
                return Unit.INSTANCE;
            case 24:
                MonthCalendarViewKt.DayCell((CalendarDay) this.first, (List) this.third, (Modifier) this.second, composer, c_2.e0(this.changed | 1));
                return Unit.INSTANCE;
            case 25:
                MonthSummaryViewKt.MonthSummaryView((YearMonth) this.first, (Modifier) this.second, (MonthSummaryViewModel) this.third, composer, c_2.e0(this.changed | 1));
                return Unit.INSTANCE;
            case 26:
                SettingsScreenKt.SettingsSectionItem((SettingsSection) this.first, (Function1) this.third, (Modifier) this.second, composer, c_2.e0(this.changed | 1));
                return Unit.INSTANCE;
            case 27:
                CadenceAndSpeedComponentsKt.DeviceItem((BluetoothDevice) this.first, (Function1) this.third, (Modifier) this.second, composer, c_2.e0(this.changed | 1));
                return Unit.INSTANCE;
            case 28:
                // first must be a String and third a kotlin Pair; a wrong type fails only at this
                // cast.
                CadenceAndSpeedComponentsKt.MetricRow((String) this.first, (Pair) this.third, (Modifier) this.second, composer, c_2.e0(this.changed | 1));
                return Unit.INSTANCE;
            // Catches type 29 and every unlisted value, so this call also runs for any tag outside
            // 0 to 28.
            default:
                CadenceAndSpeedComponentsKt.CadenceAndSpeedRoute((Function0) this.first, (Modifier) this.second, (CadenceAndSpeedViewModel) this.third, composer, c_2.e0(this.changed | 1));
                return Unit.INSTANCE;
        }
    }

    /**
     * Parameter order Modifier, first, third mirrors the forwarded order of cases 2 and 16; the
     * Modifier is stored in second.
     */
    public ComposableContentWrapper(Modifier modifier, Object first, Object third, int changed, int type) {
        this.type = type;
        this.second = modifier;
        this.first = first;
        this.third = third;
        this.changed = changed;
    }

    /**
     * Parameter order third, first, Modifier mirrors cases 4, 6, 8, 10 and 13. Typing first as
     * Function0 means a non-callback cannot be stored in first through this constructor.
     */
    public ComposableContentWrapper(Object third, Function0 first, Modifier modifier, int changed, int type) {
        this.type = type;
        this.third = third;
        this.first = first;
        this.second = modifier;
        this.changed = changed;
    }

    /**
     * Parameter order first, third, Modifier mirrors cases such as 5, 7, 18 and 28, which forward
     * their arguments in that order.
     */
    public ComposableContentWrapper(Object first, Object third, Modifier modifier, int changed, int type) {
        this.type = type;
        this.first = first;
        this.third = third;
        this.second = modifier;
        this.changed = changed;
    }
}
