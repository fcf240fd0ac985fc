/*
 * Holds the callbacks and state for one of three screens in loosely typed fields. What each field
 * means depends on kind, which the chosen constructor sets: 0 is activity details, 1 is an export
 * sheet row and 2 is the map tab. The invoke that takes a back stack entry renders the map route
 * for kind 2 and activity details otherwise. The invoke that takes an index builds one export row.
 * Both invokes cast the fields back to the types the matching constructor stored, so each invoke
 * must be called on an instance built for its own kind.
 */
package app.ui.export

import functions.ActionCallback
import functions.ValueCallback
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.V_2
import androidx.compose.runtime.Y_2
import androidx.navigation.compose.t_2
import com.quanoria.android.apps.activities.ExportOrDeleteAction
import com.quanoria.android.apps.activitydetails.ActivityDetailsRoute
import com.quanoria.android.apps.activities.TitleRow as SheetHeader
import com.quanoria.android.apps.settings.SettingsCallbackAdapter
import com.quanoria.android.apps.webcam.coredesignsystem.component.RouteNavigationCallback
import com.telvilor.coreui.R
import kotlin.jvm.internal.Ref
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavBackStackEntry
import com.quanoria.android.apps.corelocation.PermissionsHandler
import com.quanoria.android.apps.main.MainRoute
import historydata.HistoryData

class ExportNavContent {
  /**
   * Only the constructors set kind, and each sets it to 0, 1 or 2. It decides how every other
   * field is read.
   */
  val kind: Int
  val actions: ActionCallback
  val contentA: ValueCallback
  /**
   * These fields are typed Any? because each constructor stores values of different types in them.
   */
  val contentB: Any?
  val contentC: Any?
  val contentD: Any?
  val settings: Any?
  val navigator: Any?

  constructor(
    actions: ActionCallback,
    contentA: RouteNavigationCallback,
    contentB: RouteNavigationCallback,
    contentC: RouteNavigationCallback,
    contentD: RouteNavigationCallback,
    settings: SettingsCallbackAdapter,
    navigator: t_2
  ) {
    // Kind 0 stores four RouteNavigationCallbacks, and the details branch of the entry invoke
    // reads them in this order.
    kind = 0
    this.actions = actions
    this.contentA = contentA
    this.contentB = contentB
    this.contentC = contentC
    this.contentD = contentD
    this.settings = settings
    this.navigator = navigator
  }

  constructor(
    contentA: ValueCallback,
    contentB: CoroutineScope,
    contentC: Ref.ObjectRef<*>,
    actions: ActionCallback,
    contentD: Y_2<Any?>,
    settings: Y_2<Any?>,
    navigator: V_2
  ) {
    // Kind 1 stores animation and layout state. The item invoke later casts these fields to
    // ObjectRef of Animatable, MutableState of Boolean and IntSize, and MutableFloatState, so the
    // values passed in must match those types.
    kind = 1
    this.contentA = contentA
    this.contentB = contentB
    this.contentC = contentC
    this.actions = actions
    this.contentD = contentD
    this.settings = settings
    this.navigator = navigator
  }

  /**
   * The map tab destination (kind 2): contentA requests the location, contentB runs when the trip
   * starts, contentC opens the account, contentD is the permissions handler and navigator logs the
   * premium screen view.
   */
  internal constructor(
    permissionsHandler: PermissionsHandler,
    requestLocation: RouteNavigationCallback,
    onTripStarted: () -> Any,
    historyData: HistoryData,
    onShowNavMenu: ActionCallback,
    navigator: t_2
  ) {
    // settings is left null for kind 2 because the map branch never reads it.
    kind = 2
    this.actions = onShowNavMenu
    this.contentA = requestLocation
    this.contentB = onTripStarted
    this.contentC = historyData
    this.contentD = permissionsHandler
    this.settings = null
    this.navigator = navigator
  }

  /**
   * Renders the destination: the map tab for kind 2, the activity details screen for kind 0.
   */
  @Composable
  internal operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
    // Any kind except 2, including 1, takes the details branch.
    if (kind == 2) {
      val onTripStarted = contentB as () -> Any
      val historyData = contentC as HistoryData
      val onPremiumView = navigator as t_2
      // the map tab's screen view ("ViewMain", the route table's entry 3) on each visit
      LaunchedEffect(entry) { onPremiumView() }
      MainRoute(
        contentD as PermissionsHandler,
        contentA as RouteNavigationCallback,
        { onTripStarted() },
        { historyData.invoke() },
        actions,
        { onPremiumView() }
      )
    } else {
      // Each stored callback is wrapped in a lambda that forwards its argument unchanged.
      val onSelect = contentA as RouteNavigationCallback
      val onEdit = contentB as RouteNavigationCallback
      val onDelete = contentC as RouteNavigationCallback
      val onSync = contentD as RouteNavigationCallback
      ActivityDetailsRoute(
        actions,
        { onSelect(it) },
        { onEdit(it) },
        { onDelete(it) },
        { onSync(it) },
        settings as SettingsCallbackAdapter,
        navigator as t_2
      )
    }
  }

  /** One row of the export sheet (kind 1): index 0, 1 and 2 export to GPX, KML and KMZ. */
  @Composable
  operator fun invoke(itemScope: LazyItemScope, index: Int) {
    // Index picks the export mode: 0 gives 4, 1 gives 5 and 2 gives 3. Any other index returns
    // before anything is drawn, so only three rows have content.
    val mode = when (index) {
      0 -> 4
      1 -> 5
      2 -> 3
      else -> return
    }
    // The else branch can only mean index 2, because every index above 2 has already returned.
    val title = when (index) {
      0 -> R.string.export_to_gpx
      1 -> R.string.export_to_kml
      else -> R.string.export_to_kmz
    }
    // The row gets the resolved title plus an action built from all seven kind-1 fields and the
    // mode. For example, index 1 gives export_to_kml and mode 5.
    SheetHeader(
      stringResource(title),
      ExportOrDeleteAction(
        contentA as Function1<*, *>,
        contentB as CoroutineScope,
        contentC as Ref.ObjectRef<Animatable<Offset, AnimationVector2D>>,
        actions,
        contentD as MutableState<Boolean>,
        settings as MutableState<IntSize>,
        navigator as MutableFloatState,
        mode
      )
    )
  }

}
