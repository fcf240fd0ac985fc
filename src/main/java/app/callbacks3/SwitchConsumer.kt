/*
 * Routes each value passed to accept to one of five handlers, chosen by the mode fixed at
 * construction. Each branch casts both target and the value to the types it expects. Mode 0 queues
 * a DispatchTask on the wrapped executor, mode 1 reattaches banner ads on a configuration change,
 * modes 2 and 3 take a SurfaceResult, and any other mode forwards a WindowLayoutInfo.
 */
package app.callbacks3

import android.content.res.Configuration
import app.ads.banner.BannerAdManager
import app.dispatch.DispatchTask
import helpers.FileUriHelper
import surface.SurfaceResult
import release.ReleaseCallback
import executors.ExecutorWrapper
import androidx.concurrent.futures.b_2
import androidx.window.layout.WindowLayoutInfo
import consumers.ValueConsumer
import kotlinx.coroutines.channels.l
import kotlinx.coroutines.channels.m_2
import java.util.concurrent.Executor

class SwitchConsumer(
  val target: Any?,
  val mode: Int
) : ValueConsumer<Any?> {
  override fun accept(o: Any?) {
    when (mode) {
      0 -> {
        val viewModel = o as MainViewModel
        val executor = target as ExecutorWrapper
        // When the parent config is disabled, mode 0 does nothing at all.
        if (!viewModel.parent.config.isDisabled) {
          val dispatchTask = DispatchTask(
            12,
            executor,
            viewModel
          )
          (executor.executor as Executor).execute(dispatchTask)
        }
        return
      }

      1 -> {
        o as Configuration
        (target as BannerAdManager).reattachAll()
        return
      }

      2 -> {
        val closeable = o as SurfaceResult
        FileUriHelper.log("SurfaceViewImpl", "Safe to release surface.")
        // A null target is allowed here, and then only the log line runs.
        val component = target as ReleaseCallback?
        if (component != null) {
          component.release()
        }
        return
      }

      3 -> {
        val taskCanceler = target as b_2
        taskCanceler.a(o as SurfaceResult)
        return
      }

      else -> {
        // Every mode other than 0 to 3 lands here, so the value must be a WindowLayoutInfo or the
        // cast throws.
        val layoutInfo = o as WindowLayoutInfo
        (target as m_2 as l).r(layoutInfo)
        return
      }
    }
  }
}
