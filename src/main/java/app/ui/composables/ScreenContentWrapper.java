/*
 * Defers a composable call: each instance captures a target object, a payload, change flags and a
 * kind, and invoke, given a Composer and an Integer, casts target and payload to the types the
 * chosen screen needs and renders it. Kinds 0 to 20 each select one composable across main, trip,
 * progress, camera, device and drawer screens, and any other value falls to the map section. The
 * kind and the stored objects must agree, because a mismatch surfaces only at invoke as a
 * ClassCastException. invoke always returns Unit.
 */
package app.ui.composables;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

import app.sytavia.ui.GpsDetailsUI;
import app.sytavia.ui.GridBasicUI;

import android.bluetooth.BluetoothDevice;
import android.net.Uri;

import androidx.compose.runtime.c_2;
import androidx.compose.ui.Modifier;
import androidx.lifecycle.ViewModel;
import androidx.navigation.compose.q_2;

import com.quanoria.android.apps.activities.ActivityCardsKt;
import com.quanoria.android.apps.main.MainScreenKt;
import com.quanoria.android.apps.sytavia.GpsDetailsBottomSheetKt;
import com.quanoria.android.apps.sytavia.TripMetricsKt;
import com.quanoria.android.apps.progress.ProgressScreenKt;
import com.quanoria.android.apps.progress.ProgressViewModel;
import com.quanoria.android.apps.progress.monthsummary.MonthSummaryViewKt;
import com.quanoria.android.apps.progress.weeksummary.WeekSummaryViewKt;
import com.quanoria.android.apps.progress.weeksummary.WeekSummaryViewModel;
import com.quanoria.android.apps.progress.yearsummary.YearSummaryViewModel;
import com.quanoria.android.apps.camera.CameraScreenKt;
import com.quanoria.android.apps.activitydetailsquickrides.QuickRidesScreenKt;
import com.quanoria.android.apps.settings.additionalsensors.cadenceandspeed.CadenceAndSpeedComponentsKt;
import com.quanoria.android.apps.tracker.app.ui.AppDrawerComponents;
import com.quanoria.android.apps.tracker.app.ui.AppDrawerItemInfo;
import com.quanoria.android.barometer.talvaria.TalvaRiaScreenKt;

import app.talvaria.ui.TalvaRiaUI;
import app.tripdata.DataItemUI;

import ui.summary.AverageAltitudeUI;
import ui.summary.CurrentParkResortUI;
import ui.summary.SpeedUI;

import java.util.Collection;

import kotlin.Pair;

import kotlin.Unit;

/**
 * Wrapper that delegates to one of several composable functions. The
 * {@link #kind} field selects which composable {@code invoke} calls.
 */
public final class ScreenContentWrapper implements Function2<Object, Object, Object> {
    public final int kind;
    public final Object target;
    public final Object payload;
    public final int changedFlags;

    /**
     * Convenience form for view-model screens: the modifier lands in payload and the owner in
     * target, matching kinds 12, 15 and 16, which cast payload to Modifier and target to a view
     * model.
     */
    public ScreenContentWrapper(Modifier modifier, ViewModel owner, int flags, int kind) {
        this.kind = kind;
        this.payload = modifier;
        this.target = owner;
        this.changedFlags = flags;
    }

    /**
     * General form; what target and payload must hold depends on kind, for example kind 3 needs a
     * Uri target and a Modifier payload.
     */
    public ScreenContentWrapper(Object target,
                         Object payload,
                         int flags, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.changedFlags = flags;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) a;
        // Bit 0 is ORed into the captured flags before c_2.e0, and every branch passes this result
        // on, never changedFlags directly.
        int flags = c_2.e0(changedFlags | 1);
        switch (kind) {
            // Each branch first checks that b is an Integer: the cast throws ClassCastException on
            // another type and getClass throws NullPointerException on null, while the value
            // itself is not used.
            case 0:
                ((Integer) b).getClass();
                PremiumScreensKt.FeatureItem((String) target, (Modifier) payload, composer, flags);
                break;
            case 1:
                ((Integer) b).getClass();
                // For kind 1 the payload is a Collection rather than a Modifier, and target must
                // be a SnapshotStateList.
                q_2.e((androidx.compose.runtime.snapshots.SnapshotStateList) target, (Collection) payload, composer, flags);
                break;
            case 2:
                ((Integer) b).getClass();
                // Kind 2 needs a SaveableStateHolder target and a ComposableLambdaImpl payload;
                // both are cast before the call, so a wrong type fails here.
                androidx.compose.runtime.internal.ComposableLambdaImpl content =
                    (androidx.compose.runtime.internal.ComposableLambdaImpl) payload;
                q_2.f(
                    (androidx.compose.runtime.saveable.SaveableStateHolder) target,
                    content,
                    composer,
                    flags);
                break;
            case 3:
                ((Integer) b).getClass();
                ActivityCardsKt.ActivityPreviewImage((Uri) target, (Modifier) payload, composer, flags);
                break;
            case 4:
                ((Integer) b).getClass();
                QuickRidesScreenKt.TripSummary((trips.TripSummaryData) target, (Modifier) payload, composer, flags);
                break;
            case 5:
                ((Integer) b).getClass();
                // cameraTakePhoto takes flags first and the modifier last, unlike the other
                // branches; target must be a Function1.
                CameraScreenKt.cameraTakePhoto(flags, (Function1) target, composer, (Modifier) payload);
                break;
            case 6:
                ((Integer) b).getClass();
                MainScreenKt.showSpeed((SpeedUI) target, (Modifier) payload, composer, flags);
                break;
            case 7:
                ((Integer) b).getClass();
                MainScreenKt.showAltitude((AverageAltitudeUI) target, (Modifier) payload, composer, flags);
                break;
            case 8:
                ((Integer) b).getClass();
                MainScreenKt.showInfoCard((CurrentParkResortUI) target, (Modifier) payload, composer, flags);
                break;
            case 9:
                ((Integer) b).getClass();
                GpsDetailsBottomSheetKt.GpsDetailsList((GpsDetailsUI) target, (Modifier) payload, composer, flags);
                break;
            case 10:
                ((Integer) b).getClass();
                TripMetricsKt.TripMetricsGrid((GridBasicUI) target, (Modifier) payload, composer, flags);
                break;
            case 11:
                ((Integer) b).getClass();
                // target is cast to a raw Pair, so its element types are not checked here.
                TripMetricsKt.MetricPairRow((Pair) target, (Modifier) payload, composer, flags);
                break;
            case 12:
                ((Integer) b).getClass();
                // Kinds 12, 15 and 16 pass the modifier before the view model, the reverse of the
                // other branches' target-then-payload order.
                ProgressScreenKt.ProgressRoute((Modifier) payload, (ProgressViewModel) target, composer, flags);
                break;
            case 13:
                ((Integer) b).getClass();
                MonthSummaryViewKt.DayCountSummary((monthdata.MonthSummaryData) target, (Modifier) payload, composer, flags);
                break;
            case 14:
                ((Integer) b).getClass();
                MonthSummaryViewKt.SummaryRow((DataItemUI) target, (Modifier) payload, composer, flags);
                break;
            case 15:
                ((Integer) b).getClass();
                WeekSummaryViewKt.WeekSummaryView((Modifier) payload, (WeekSummaryViewModel) target, composer, flags);
                break;
            case 16:
                ((Integer) b).getClass();
                // Kinds 16 to 18 all call into extensions.BillingClientExt with year summary
                // types.
                extensions.BillingClientExt.YearSummaryView((Modifier) payload, (YearSummaryViewModel) target, composer, flags);
                break;
            case 17:
                ((Integer) b).getClass();
                extensions.BillingClientExt.YearStatsSection((yeardata.YearSummaryStats) target, (Modifier) payload, composer, flags);
                break;
            case 18:
                ((Integer) b).getClass();
                extensions.BillingClientExt.YearTotalsSection((yeardata.YearSummaryTotals) target, (Modifier) payload, composer, flags);
                break;
            case 19:
                ((Integer) b).getClass();
                CadenceAndSpeedComponentsKt.DeviceCard(
                    (BluetoothDevice) target, (Modifier) payload, composer, flags);
                break;
            // Kind 20 unboxes b with intValue instead of getClass, failing the same way on null or
            // a non-Integer, and passes payload as a Function1 rather than a Modifier.
            case 20:
                ((Integer) b).intValue();
                AppDrawerComponents.drawerItem(
                    (AppDrawerItemInfo) target, (Function1) payload, composer, flags);
                break;
            // Every kind outside 0 to 20, negatives included, renders the map section, so target
            // must then be a TalvaRiaUI.
            default:
                ((Integer) b).getClass();
                TalvaRiaScreenKt.MapSection((TalvaRiaUI) target, (Modifier) payload, composer, flags);
                break;
        }
        return Unit.INSTANCE;
    }
}
