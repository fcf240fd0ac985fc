package app.ui.export

import app.callbacks.NavEntry
import functions.ActionCallback
import functions.ComposableFunction4
import functions.ValueCallback
import strings.StringResources
import coroutines.CoroutineScopeRef
import androidx.compose.animation.f_2
import androidx.compose.foundation.lazy.b_2
import androidx.compose.runtime.V_2
import androidx.compose.runtime.Y_2
import androidx.compose.runtime.i_2
import androidx.compose.runtime.m_2
import androidx.navigation.compose.t_2
import com.quanoria.android.apps.activities.ExportOrDeleteAction
import com.quanoria.android.apps.activitydetails.ActivityDetailsRoute
import com.quanoria.android.apps.activitydetails.SheetHeader
import com.quanoria.android.apps.settings.SettingsCallbackAdapter
import com.quanoria.android.apps.webcam.coredesignsystem.component.RouteNavigationCallback
import com.telvilor.coreui.R
import kotlin.jvm.internal.Ref
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.quanoria.android.apps.corelocation.PermissionsHandler
import com.quanoria.android.apps.main.MainRoute
import historydata.HistoryData

/**
 * kind records which constructor ran and so which invoke overload the generic invoke routes to; 0
 * is the navigation destination, 1 is the lazy list item.
 */
class ExportNavContent : ComposableFunction4 {
  val kind: Int
  val actions: ActionCallback
  val contentA: ValueCallback
  /**
   * Stored as Any? because the two constructors put different types in the same fields; each
   * overload casts them back.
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
    kind = 0
    this.actions = actions
    this.contentA = contentA
    this.contentB = contentB
    this.contentC = contentC
    this.contentD = contentD
    this.settings = settings
    this.navigator = navigator
  }

  /**
   * Field order differs from the first constructor, so the same slot holds a different kind of
   * object depending on kind.
   */
  constructor(
    contentA: ValueCallback,
    contentB: CoroutineScopeRef,
    contentC: Ref.ObjectRef,
    actions: ActionCallback,
    contentD: Y_2<Any?>,
    settings: Y_2<Any?>,
    navigator: V_2
  ) {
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
    kind = 2
    this.actions = onShowNavMenu
    this.contentA = requestLocation
    this.contentB = onTripStarted
    this.contentC = historyData
    this.contentD = permissionsHandler
    this.settings = null
    this.navigator = navigator
  }

  /** Renders the map tab destination (kind 2). */
  @Composable
  internal operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
    val onTripStarted = contentB as () -> Any
    val historyData = contentC as HistoryData
    MainRoute(
      contentD as PermissionsHandler,
      contentA as RouteNavigationCallback,
      { onTripStarted() },
      { historyData.invoke() },
      actions,
      navigator as t_2
    )
  }

  override fun invoke(first: Any?, second: Any?, composer: Any?, changed: Any?): Any? {
    if (kind == 0) {
      return this.invoke(
        first as androidx.compose.animation.f_2,
        second as app.callbacks.NavEntry,
        composer as androidx.compose.runtime.i_2,
        changed as Int
      )
    } else {
      return this.invoke(
        first as androidx.compose.foundation.lazy.b_2,
        second as Int,
        composer as androidx.compose.runtime.m_2,
        changed as Int
      )
    }
  }

  fun invoke(
    `$this$composable`: f_2,
    it: NavEntry,
    composer: i_2,
    `$changed`: Int
  ) {
    ActivityDetailsRoute(
      actions as ActionCallback,
      contentA as RouteNavigationCallback,
      contentB as RouteNavigationCallback,
      contentC as RouteNavigationCallback,
      contentD as RouteNavigationCallback,
      settings as SettingsCallbackAdapter,
      navigator as t_2,
      null, null, composer, 0
    )
  }

  fun invoke(
    `$this$items`: b_2,
    index: Int,
    composer: m_2,
    `$changed`: Int
  ) {
    var `$changed`: Int = `$changed`
    val `$composer`: m_2 = composer
    // Bits 48 of the changed mask carry the index stability; when unset, 32 marks index as changed
    // and 16 as unchanged.
    if ((`$changed` and 48) == 0) {
      `$changed` = `$changed` or (if (`$composer`.d(index)) 32 else 16)
    }

    // 144 means the index was reported unchanged with no other dirty bits, so the group is skipped
    // if the composer allows it.
    if ((`$changed` and 145) == 144 && `$composer`.B()) {
      `$composer`.O()
    } else if (index == 0) {
      `$composer`.V(-293970753)
      SheetHeader(
        StringResources.stringResource(`$composer`, R.string.export_to_gpx),
        ExportOrDeleteAction(
          contentA,
          contentB,
          contentC,
          actions,
          contentD,
          settings,
          navigator,
          4
        ),
        null, `$composer`, 0
      )
      `$composer`.p(false)
    } else if (index == 1) {
      `$composer`.V(-293546177)
      SheetHeader(
        StringResources.stringResource(`$composer`, R.string.export_to_kml),
        ExportOrDeleteAction(
          contentA,
          contentB,
          contentC,
          actions,
          contentD,
          settings,
          navigator,
          5
        ),
        null, `$composer`, 0
      )
      `$composer`.p(false)
    } else if (index == 2) {
      `$composer`.V(-293121601)
      SheetHeader(
        StringResources.stringResource(`$composer`, R.string.export_to_kmz),
        ExportOrDeleteAction(
          contentA,
          contentB,
          contentC,
          actions,
          contentD,
          settings,
          navigator,
          3
        ),
        null, `$composer`, 0
      )
      `$composer`.p(false)
    } else {
      // Any other index opens and closes an empty group so group keys stay balanced.
      `$composer`.V(-300086743)
      `$composer`.p(false)
    }
  }

}
