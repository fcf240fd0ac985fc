/*
 * Dispatches one callback type to 29 separate small actions, chosen by an integer selector fixed
 * at construction. Each branch casts the captured value and the call argument to the types that
 * branch expects, then does its work: ad requests and extras, billing price and plan items, KML
 * element writing, preference updates, job and reference clearing, lazy-list items, drawing and
 * keyboard handling. A caller must pair each selector with a captured value and argument of the
 * right types, or the cast throws ClassCastException. Branches run only for their side effects
 * return Unit.
 */
package app.callbacks2

import ads.AdSuccessResult
import ads.ContextReceiver
import android.content.Context
import android.os.Build
import android.os.Bundle
import androidx.compose.animation.core.C_2
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.platform.c0
import androidx.room.RoomDatabase
import billingdata.PriceResult
import billingdata.SubscriptionPrices
import billingstate.BillingState
import bundles.BundleFactory
import com.quanoria.android.apps.activitydetailsquickrides.`QuickRidesScreenKt$QuickRidesContent$lambda$12$lambda$11$$inlined$items$default$1`
import com.quanoria.android.apps.activitydetailsquickrides.`QuickRidesScreenKt$QuickRidesContent$lambda$12$lambda$11$$inlined$items$default$3`
import com.quanoria.android.apps.activitydetailsquickrides.`QuickRidesScreenKt$QuickRidesContent$lambda$12$lambda$11$$inlined$items$default$4`
import com.quanoria.android.apps.ads.lib.android.base.AdManager
import com.quanoria.android.apps.ads.lib.android.data.AdFormat
import com.quanoria.android.apps.ads.lib.android.data.BannerMode
import com.quanoria.android.apps.ads.lib.android.helpers.AdvertHelper
import com.quanoria.android.apps.ads.lib.android.helpers.DispatchingFunction
import com.quanoria.android.apps.ads.lib.android.main.AdvertViewerImpl
import com.quanoria.android.apps.base.ui.lib.android.fragment.BaseViewModel
import com.quanoria.android.apps.billing.lib.android.model.data.MFeature
import com.quanoria.android.apps.billing.lib.android.ui.feature.FeatureListViewModel
import com.quanoria.android.apps.billing.lib.android.ui.main.BillingViewModelImpl
import com.quanoria.android.apps.firebase.manager.lib.android.UserDataManager
import com.quanoria.android.apps.firebase.manager.lib.android.UserPropertyManager
import com.quanoria.android.apps.lifecycle.manager.lib.android.CallLimiter
import com.quanoria.android.apps.lifecycle.manager.lib.android.LifecycleManagerImpl
import com.quanoria.android.apps.lifecycle.manager.lib.android.MemoryManagerImpl
import com.quanoria.android.apps.progress.monthsummary.`MonthSummaryViewKt$MonthSummaryContent$lambda$9$lambda$8$lambda$6$lambda$5$lambda$4$$inlined$items$default$1`
import com.quanoria.android.apps.progress.monthsummary.`MonthSummaryViewKt$MonthSummaryContent$lambda$9$lambda$8$lambda$6$lambda$5$lambda$4$$inlined$items$default$3`
import com.quanoria.android.apps.progress.monthsummary.`MonthSummaryViewKt$MonthSummaryContent$lambda$9$lambda$8$lambda$6$lambda$5$lambda$4$$inlined$items$default$4`
import com.quanoria.android.apps.recommendation.lib.android.R
import com.quanoria.android.apps.recommendation.lib.android.feedback.FeedbackSheet
import com.quanoria.android.apps.recommendation.lib.android.more.MoreAppsDataManagerImpl
import com.quanoria.android.apps.settings.SettingsCallbackAdapter
import com.quanoria.android.apps.webcam.coredesignsystem.component.RouteNavigationCallback
import compat.PackageInfoApi28
import database.SqliteDatabase
import drawing.ContentScope
import drawing.DrawHelpers
import functions.ValueCallback
import gallery.ImageItemHolder
import history.HistoryData
import kml.KmlXmlHelper
import logging.Logger2
import mathutil.MathUtils
import org.xmlpull.v1.XmlSerializer
import plans.PlanItem
import plans.PlanItemState
import plans.PlanViewModel
import app.prefs.store.MutablePreferences
import app.prefs.store.PreferenceKey
import app.callbacks.NavEntry
import shared.RewardCallback
import shared.StateProvider
import status.GeoStatusState
import summary.MonthSummaryData
import timestamp.Instant2
import trip.TripPoint2
import trip.TripWithData
import java.time.Instant
import com.quanoria.android.apps.billing.lib.android.R as BillingR

/**
 * A single-method callback whose behaviour is set by selector; captured holds the state that the
 * chosen branch reads or changes.
 */
class DispatchingLambda(
    val captured: Any?,
    val selector: Int,
) : ValueCallback {

    /**
     * Any selector outside 0 to 28 falls through to the final branch, which treats captured as a
     * nullable SoftwareKeyboardController.
     */
    override fun invoke(p0: Any?): Any? = when (selector) {
        0  -> EntryContent(0, captured as EntryContentFactory, p0 as NavEntry)
        // The identity check adds the extras bundle only for BannerMode.Collapsible; any other
        // mode leaves the receiver's extras unchanged.
        1  -> { val ex = (p0 as ContextReceiver); if ((captured as BannerMode) === BannerMode.Collapsible) ex.addExtras(BundleFactory.bundleOf(Pair("collapsible", "top"))); Unit }
        // A provider result that is not a BillingState matches no branch and throws
        // NoWhenBranchMatchedException instead of returning a price.
        2  -> { when (val r = (captured as StateProvider).invoke((p0 as Context))) { is BillingState -> PriceResult((r.price)) else -> throw NoWhenBranchMatchedException() } }
        // The safe-call makes this branch return null whenever the drawable lookup yields null.
        3  -> { android.support.v4.media.session.a_2.s((captured as ImageItemHolder).view.context, R.drawable.image_24px)?.let { coil3.o_2.c(it) } }
        // Recreates the navigation controller and restores its saved state
        4  -> { androidx.navigation.compose.q_2.i((captured as Context)).apply { restoreState((p0 as Bundle)) } }
        5  -> { (captured as androidx.room.u_2).g = (p0 as SqliteDatabase); Unit }
        6  -> { (captured as RoomDatabase).g((p0 as androidx.room.b_2)) }
        7  -> {
            // The contentType and itemContent lambdas both capture the same list, so the index
            // each receives points into the rides that were counted.
            val rides = (captured as ArrayList<*>)
            val contentType = `QuickRidesScreenKt$QuickRidesContent$lambda$12$lambda$11$$inlined$items$default$3`(`QuickRidesScreenKt$QuickRidesContent$lambda$12$lambda$11$$inlined$items$default$1`.INSTANCE, rides)
            val itemContent = androidx.compose.runtime.internal.composableLambdaInstance(-632812321, true, `QuickRidesScreenKt$QuickRidesContent$lambda$12$lambda$11$$inlined$items$default$4`(rides))
            (p0 as androidx.compose.foundation.lazy.LazyListScope).s(rides.size, null, contentType, itemContent)
            // An empty rides list passes a count of zero with a null key argument.
            Unit
        }
        // requireNotNull throws IllegalStateException if no ads manager has been set yet;
        // otherwise the reward callback carries the adapter and the current geo status.
        8  -> { requireNotNull(AdvertHelper.adsManager).requestRewardedAd(null, null, RewardCallback(10, (captured as SettingsCallbackAdapter), (p0 as GeoStatusState))); Unit }
        // Drops the finished job, so loadJob reads null afterwards.
        9  -> { (captured as AdManager).loadJob = null; Unit }
        10 -> {
            val controller = (captured as AdvertViewerImpl).rewardedController
            // On false, the controller still gets a result: a RewardedAd success result whose
            // message says the user declined, so its result handling runs on both paths.
            if ((p0 as Boolean)) controller.showAd() else controller.onAdResult(AdSuccessResult(AdFormat.RewardedAd, "User chose not to show rewarded"))
            Unit
        }
        // With an empty feature list the result holds only the header item, which is the app name
        // plus "+" and the "go ad free" string.
        11 -> buildList<Any> {
            // Throws IllegalStateException if the lifecycle manager instance has not been set.
            val manager = requireNotNull(LifecycleManagerImpl.instance)
            add(PlanItemState(manager.appName() + "+", BaseViewModel.appContext().getString(BillingR.string.goAdFree)))
            addAll((p0 as List<MFeature>).map { PlanViewModel(it) })
        }
        12 -> {
            val mq = (captured as BillingViewModelImpl).messageQueue
            // A null Result, a failed Result or a null value all lead to the placeholder item.
            val price = (p0 as Result<SubscriptionPrices?>?)?.getOrNull()
            if (price == null) {
                // Every label is "-" and the prices are null, so the plan row can still show
                // before prices are known.
                PlanItem("-", "-", "-", "-", "-", "-", null)
            } else {
                val currency = price.yearly.currency
                // Combines the formatted yearly amount, the currency symbol and the capitalised
                // year string, for example "59.99 $ / Year".
                val perYear = mq.formatter.format(price.yearly.amount, currency) + " " + currency.symbol + " / " + mq.context.getString(BillingR.string.yearCap)
                // With yearly.price 60.0 and monthly.price 100.0, this gives (1 - 0.6) * 100 = 40,
                // which goes into the savePrice string.
                val savings = mq.context.getString(BillingR.string.savePrice, MathUtils.roundToInt((1.0 - price.yearly.price / price.monthly.price) * 100.0))
                PlanItem(mq.priceLabel(price.monthly), mq.priceLabel(price.yearly), perYear, savings, mq.periodLabel(price.monthly.periodCount, price.monthly.periodUnit), mq.periodLabel(price.yearly.periodCount, price.yearly.periodUnit), price)
            }
        }
        // Writes seven KML text elements in this order: the point's longitude, latitude and
        // altitude, then the fixed heading, tilt, range and clampToGround altitude mode.
        13 -> { val serializer = (p0 as XmlSerializer); val point = (captured as TripPoint2); KmlXmlHelper.textElement(serializer, "longitude", point.longitude.toString()); KmlXmlHelper.textElement(serializer, "latitude", point.latitude.toString()); KmlXmlHelper.textElement(serializer, "altitude", point.altitude.toString()); KmlXmlHelper.textElement(serializer, "heading", "0"); KmlXmlHelper.textElement(serializer, "tilt", "45"); KmlXmlHelper.textElement(serializer, "range", "508"); KmlXmlHelper.textElement(serializer, "altitudeMode", "clampToGround"); Unit }
        14 -> {
            val serializer = (p0 as XmlSerializer)
            // These three line settings are written before the coordinates element, in this order.
            KmlXmlHelper.textElement(serializer, "extrude", "true"); KmlXmlHelper.textElement(serializer, "tesselate", "true"); KmlXmlHelper.textElement(serializer, "altitudeMode", "clampToGround")
            // An empty points list still writes a coordinates element, with empty text.
            var coordinates = ""
            for (tripPoint in (captured as TripWithData).points) {
                // Each point adds "lon,lat,alt " with a trailing space. For example, (10.5, 20.25,
                // 3.0) gives "10.5,20.25,3.0 ". The values are already strings from
                // Double.toString, so the decimal separator is always a dot whatever the locale.
                coordinates += String.format("%s,%s,%s ", tripPoint.longitude.toString(), tripPoint.latitude.toString(), tripPoint.altitude.toString())
            }
            KmlXmlHelper.textElement(serializer, "coordinates", coordinates)
            Unit
        }
        15 -> {
            // The version key comes from the user data manager, but the context comes from the
            // lifecycle manager singleton, which must be set or requireNotNull throws.
            val key = (captured as UserDataManager).currentVersionCodeKey
            val context = requireNotNull(LifecycleManagerImpl.instance).context()
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            (p0 as MutablePreferences).set(key, (if (Build.VERSION.SDK_INT >= 28) PackageInfoApi28.longVersionCode(packageInfo) else packageInfo.versionCode.toLong()).toString())
            Unit
        }
        // Each stored key is mapped through keyFor and set to null; an empty storedKeys set leaves
        // the preferences untouched.
        16 -> { (p0 as MutablePreferences).apply { (captured as UserPropertyManager).storedKeys.forEach { set((captured as UserPropertyManager).keyFor(it), null) } }; Unit }
        17 -> { (captured as RouteNavigationCallback).invoke((p0 as String)); Unit }
        // Records that the first-time state has passed by setting the limiter's flag to false.
        18 -> { (p0 as MutablePreferences).set((captured as CallLimiter).firstTimeKey, false); Unit }
        // Stores the current time in epoch milliseconds under the captured key.
        19 -> { (p0 as MutablePreferences).set((captured as PreferenceKey), Instant2(Instant.now()).toEpochMilliseconds()); Unit }
        // Logs the end of app start before clearing the starting activity reference.
        20 -> { (Logger2.instance.value as Logger2).log("halo_lifecycle_lib", "Finished app start"); (captured as LifecycleManagerImpl).startingActivityRef = null; Unit }
        // Drops the memory loop job, so loopJob reads null afterwards.
        21 -> { (captured as MemoryManagerImpl).loopJob = null; Unit }
        22 -> {
            // Works like the rides branch: the count and both lambdas share the month items list,
            // so the indices line up.
            val months = (captured as MonthSummaryData).items
            val contentType = `MonthSummaryViewKt$MonthSummaryContent$lambda$9$lambda$8$lambda$6$lambda$5$lambda$4$$inlined$items$default$3`(`MonthSummaryViewKt$MonthSummaryContent$lambda$9$lambda$8$lambda$6$lambda$5$lambda$4$$inlined$items$default$1`.INSTANCE, months)
            val itemContent = androidx.compose.runtime.internal.composableLambdaInstance(-632812321, true, `MonthSummaryViewKt$MonthSummaryContent$lambda$9$lambda$8$lambda$6$lambda$5$lambda$4$$inlined$items$default$4`(months))
            (p0 as androidx.compose.foundation.lazy.LazyListScope).s(months.size, null, contentType, itemContent)
            Unit
        }
        // Only a true argument acts. The event is sent first, then the dismissal runs inside
        // runCatching, so an exception while dismissing is swallowed and the event still goes out.
        23 -> { if ((p0 as Boolean)) { (captured as FeedbackSheet).tracker.events.send(DispatchingFunction(21)); kotlin.runCatching { (captured as FeedbackSheet).dismissSheet() } }; Unit }
        // Stores the captured instant, not the current time, as epoch milliseconds under the load
        // date key.
        24 -> { (p0 as MutablePreferences).set(MoreAppsDataManagerImpl.LOAD_DATE_KEY, ((captured as Instant2).toEpochMilliseconds())); Unit }
        // Runs the history action only when the argument is true.
        25 -> { if ((p0 as Boolean)) { (captured as HistoryData).invoke() }; Unit }
        // Ignores the argument and returns captured unchanged; the cast throws if captured has
        // another type.
        26 -> { captured as androidx.camera.view.a_2 }
        // The captured object's current value must be a Number; it is converted to Float before
        // being passed on, and any other type throws ClassCastException.
        27 -> { (p0 as GraphicsLayerScope).e(((captured as C_2).d.value as Number).toFloat()); Unit }
        // Draws the content first, then a brush-filled rect over it
        28 -> { (p0 as ContentDrawScope).a(); DrawHelpers.drawRect((p0 as ContentScope), (captured as androidx.compose.ui.graphics.Brush), 0L, 0L, 0.0f, null, 6, 62); Unit }
        else -> { val keyboardController = (captured as SoftwareKeyboardController?); if (keyboardController != null) (keyboardController as c0).a(); Unit }
    }
}
