/*
 * Runs one of many unrelated actions, chosen by the integer kind fixed at construction, and casts
 * the single target to whatever type that kind expects. Both constructors fill the same two fields
 * in a different argument order, and the three-argument one discards its extra value. Each
 * instance is a one-shot closure that a caller builds and then queues. If a kind is paired with
 * the wrong target type, it fails with ClassCastException only when run. Any kind above 28 is
 * handled as a hover-exit replay on a compose view.
 */
package app.dispatch

import android.app.Activity
import android.os.Build
import androidx.camera.core.processing.SurfaceProcessorNode.Out
import androidx.compose.ui.platform.D0_2
import androidx.compose.ui.platform.E0_2
import app.activity.ActivityLifecycleCallbacks
import app.activity.NoopGcExecutor
import app.cache.CacheEntry
import app.cache.CacheWriter
import app.callbacks.ReleaseCallback
import app.camera.CallbackTask
import app.camera.ServiceTask
import app.futures.FutureTask
import app.futures.TaskRunnable
import app.callbacks.ViewHolder
import app.callbacks3.ThrowingTask
import app.processing.ControllerTask
import app.processing.ResourceCloser
import app.processing.SessionTask
import app.processing.ViewTask
import app.runnables.ReleaseTask
import app.core.CacheSnapshotTask
import app.threads.KmlXmlHelper
import app.userdata.CacheWriterHolder
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import java.lang.reflect.Method
import java.util.Collections
import java.util.HashMap
import java.util.LinkedHashSet
import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.concurrent.atomic.AtomicReference

class ActionTask : Runnable {
  /**
   * Values 0 to 28 have their own branch in run, and every other value falls to the final branch.
   */
  @JvmField val kind: Int
  @JvmField val target: Any?

  constructor(kind: Int, target: Any?, extra: Any?) {
    this.kind = kind
    this.target = target
  }

  constructor(target: Any?, kind: Int) {
    this.kind = kind
    this.target = target
  }

  override fun run() {
    when (kind) {
      0 -> (target as androidx.camera.core.impl.i_2).a()
      1 -> (target as androidx.camera.core.impl.U_2).a()
      2 -> (target as ActionHolder).perform()
      3 -> {
        // Each element of the set is passed to its own handle method, and an empty set does
        // nothing.
        for (callbackLoader in target as LinkedHashSet<*>) {
          (callbackLoader as ListenerTask).handle(callbackLoader)
        }
      }
      4 -> (target as ListenerTask).finish((target as ListenerTask))
      5 -> ObserverTask.notifyObserver((target as ObserverTask))
      6 -> (target as CallbackTask).trigger()
      7 -> (target as androidx.camera.core.c_2).m()
      8 -> {
        // Always fails once the target type has been checked
        target as ThrowingTask
        throw NullPointerException()
      }
      9 -> (target as Activity).takeUnless(Activity::isFinishing)?.apply {
        // Only API 26 and 27 use the reflected relaunch call; on lower releases the hook path
        // still wraps a plain recreate().
        val needsFallback = when (Build.VERSION.SDK_INT) {
          26, 27 -> true
          else -> false
        }
        if (Build.VERSION.SDK_INT >= 28) {
          recreate()
        } else {
          // relaunchMethod may be null, which disables the hook path on 26 and 27; lower releases
          // only need one of the two stop methods to be present.
          val reflectRecreate: Method? = NoopGcExecutor.relaunchMethod
          // Relaunch through the reflected activity-thread hooks; any failure falls back to recreate()
          val relaunched = if ((!needsFallback || reflectRecreate != null) &&
            (NoopGcExecutor.performStopMethod != null || NoopGcExecutor.performStopMethodCompat != null)
          ) {
            try {
              // Both reflected fields must yield non-null values; a null throws, the catch turns
              // it into relaunched = false, and a plain recreate() follows.
              val binder = NoopGcExecutor.tokenField.get(this) ?: throw IllegalStateException()
              val activityThread = NoopGcExecutor.mainThreadField.get(this) ?: throw IllegalStateException()
              val application2 = application
              val callbacks = ActivityLifecycleCallbacks(this)
              // The callbacks are registered before the relaunch, and the TaskRunnable carrying
              // the binder is queued before the ReleaseTask; the ReleaseTask is queued in finally
              // whether or not the relaunch throws.
              application2.registerActivityLifecycleCallbacks(callbacks)
              val handler = NoopGcExecutor.handler
              handler.post(TaskRunnable(4, callbacks, binder))
              try {
                if (needsFallback) reflectRecreate!!.invoke(activityThread, binder, null, null, 0, false, null, null, false, false)
                else recreate()
              } finally {
                handler.post(ReleaseTask(5, application2, callbacks))
              }
              true
            } catch (_: Throwable) {
              false
            }
          } else {
            false
          }
          // This branch catches every failure and every unmet precondition of the hook path, so
          // the activity is recreated either way.
          if (!relaunched) {
            recreate()
          }
        }
      }
      10 -> {
        val error = Exception("Failed to snapshot: OpenGLRenderer not ready.")
        (target as androidx.concurrent.futures.b_2).b(error)
      }
      11 -> (target as ResourceCloser).close()
      12 -> {
        (target as ViewTask).dirty = true
        (target as ViewTask).refresh()
      }
      13 -> (target as ServiceTask).a()
      14 -> (target as ControllerTask).stop()
      15 -> (target as androidx.camera.core.impl.x_2).b()
      16 -> {
        val res = ((target as ViewHolder).output as Out?)?.values?.iterator()
        while (res != null && res.hasNext()) {
          val element = res.next()
          val method = element as SessionTask
          KmlXmlHelper.checkThread()
          method.close()
          // closed is set only after close() returns, so a session whose close throws stays
          // unmarked and the rest of the map is not visited.
          method.closed = true
        }
      }
      17 -> (target as CacheWriterHolder).let { holder ->
        var reference: String? = null
        // The mark means a value is waiting. Under the reference's lock the mark is read, the
        // value is captured and the mark is cleared while the value is kept, so two runs cannot
        // both write the same change. The write happens after the lock is released, and a run that
        // finds no mark writes nothing.
        val flag = synchronized(holder.valueRef as AtomicMarkableReference<*>) {
          val previous = (holder.valueRef as AtomicMarkableReference<*>).isMarked
          if (previous) {
            reference = (holder.valueRef as AtomicMarkableReference<*>).reference as String?
            (holder.valueRef as AtomicMarkableReference<Any?>).set(reference, false)
            true
          } else false
        }
        if (flag) {
          (holder.writer as CacheWriter).writeValue((holder.id as String), reference)
        }
      }
      18 -> (target as CacheSnapshotTask).let { task ->
        (task.scheduled as AtomicReference<Any?>).set(null)
        // Under the task lock, a marked entry is copied into an unmodifiable map, with its own
        // lock held during the copy, and its mark is cleared; an unmarked entry yields null and no
        // write. The write runs on the copy after both locks are released.
        val snapshot = synchronized(task) {
          val entryRef = task.entryRef as AtomicMarkableReference<CacheEntry?>
          val previous = entryRef.isMarked
          if (previous) {
            val poll = entryRef.reference as CacheEntry
            val result2 = synchronized(poll) {
              Collections.unmodifiableMap(HashMap(poll.entries))
            }
            entryRef.set(entryRef.reference as CacheEntry?, false)
            result2
          } else null
        }
        if (snapshot != null) {
          val holder = task.holder as CacheWriterHolder
          (holder.writer as CacheWriter).writeMap((holder.id as String), snapshot, task.internal)
        }
      }
      19 -> (target as LevelPlayNativeAd).let { ad ->
        LevelPlayNativeAd.c(ad)
      }
      20 -> (target as ReleaseCallback).release()
      21 -> (target as androidx.activity.h_2).let { task ->
        val pending = task.b
        // pending runs at most once, because it is cleared after it runs, but only if run()
        // returns normally.
        if (pending != null) {
          pending.run()
          task.b = null
        }
      }
      22 -> androidx.activity.j_2.b((target as androidx.activity.j_2))
      23 -> (target as androidx.camera.camera2.internal.compat.t_2).let { capability ->
        androidx.camera.camera2.internal.compat.e_2.a(capability.b)
      }
      24 -> (target as androidx.camera.camera2.internal.f_2).a()
      25 -> (target as androidx.camera.camera2.internal.d_2).a()
      26 -> (target as FutureTask<*>).let { task ->
        task.cancel(true)
      }
      27 -> androidx.compose.material.ripple.l.a((target as androidx.compose.material.ripple.l))
      28 -> (target as androidx.compose.ui.contentcapture.b_2).let { session ->
        if (session.c()) {
          val view = session.a
          view.q(true)
          session.j(view.semanticsOwner.a(), session.o)
          session.h(view.semanticsOwner.a(), session.o)
          // Walk the occupied slots of the packed id maps and report text that changed
          val current = session.b()
          val keys = current.b
          val metadata = current.a
          // Each metadata Long packs eight one-byte slots. Metadata shorter than two words skips
          // the walk.
          val lastIndex = metadata.size - 2
          val previous = session.n
          if (lastIndex >= 0) {
            var index = 0
            while (true) {
              var slot = metadata[index]
              // Words that fail this mask test are skipped whole; otherwise their bytes are read
              // low byte first, and each shift by 8 exposes the next byte.
              if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                // With lastIndex 2, index 0 gives (-2).inv() = 1, which shifts to 0, so count is
                // 8; index 2 gives (0).inv() = -1, which shifts to 1, so count is 7.
                val count = 8 - ((index - lastIndex).inv() ushr 31)
                for (offset in 0 until count) {
                  // A low byte under 128 selects a slot whose key is at word times eight plus
                  // offset, so word 1, offset 3 reads keys[11].
                  if ((slot and 0xffL) < 128L) {
                    val key = keys[(index shl 3) + offset]
                    val old = previous.f(key) as D0_2?
                    val fresh = current.f(key) as E0_2?
                    val node = fresh?.a
                    if (node == null) {
                      org.osmdroid.tileprovider.modules.b_2.J("no value for specified key")
                      throw NullPointerException()
                    }
                    val config = node.d
                    val id = node.g
                    // A key with no earlier record reports its current text unconditionally, while
                    // a known key reports only when the first text entry differs from the recorded
                    // one.
                    if (old == null) {
                      for (entry in config as Iterable<Map.Entry<*, *>>) {
                        val property = androidx.compose.ui.semantics.r.v
                        if (entry.key == property) {
                          val list = androidx.compose.ui.semantics.l.c(config, property) as List<*>?
                          session.i(
                            id,
                            (if (list != null) kotlin.collections.p_2.E0(list) as androidx.compose.ui.text.AnnotatedString? else null).toString(),
                          )
                        }
                      }
                    } else {
                      for (entry in config as Iterable<Map.Entry<*, *>>) {
                        val key2 = entry.key
                        val property = androidx.compose.ui.semantics.r.v
                        if (key2 == property) {
                          val list = androidx.compose.ui.semantics.l.c(old.a, property) as List<*>?
                          val before = if (list != null) kotlin.collections.p_2.E0(list) as androidx.compose.ui.text.AnnotatedString? else null
                          val list1 = androidx.compose.ui.semantics.l.c(config, property) as List<*>?
                          val after = if (list1 != null) kotlin.collections.p_2.E0(list1) as androidx.compose.ui.text.AnnotatedString? else null
                          if (before != after) {
                            session.i(id, after.toString())
                          }
                        }
                      }
                    }
                  }
                  slot = slot shr 8
                }
                // Only the final word gives a count below 8, so this ends the walk when that word
                // passes the mask test; otherwise the index check below ends it.
                if (count != 8) {
                  break
                }
              }
              if (index == lastIndex) {
                break
              }
              index++
            }
          }
          previous.a()
          // For every selected slot of the current map, the second walk stores a D0_2 of the node
          // and a fresh b() into previous.
          val latest = session.b()
          val latestKeys = latest.b
          val values = latest.c
          val latestMetadata = latest.a
          val latestLastIndex = latestMetadata.size - 2
          if (latestLastIndex >= 0) {
            var index2 = 0
            while (true) {
              var slot = latestMetadata[index2]
              if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                val count = 8 - ((index2 - latestLastIndex).inv() ushr 31)
                for (offset in 0 until count) {
                  if ((slot and 0xffL) < 128L) {
                    val position = (index2 shl 3) + offset
                    val key = latestKeys[position]
                    val value = values[position] as E0_2
                    previous.i(key, D0_2(value.a, session.b()))
                  }
                  slot = slot shr 8
                }
                if (count != 8) {
                  break
                }
              }
              if (index2 == latestLastIndex) {
                break
              }
              index2++
            }
          }
          // The root record and p change only after both walks finish, so a throw inside a walk
          // leaves them as they were.
          session.o = D0_2(view.semanticsOwner.a(), session.b())
          session.p = false
        }
      }
      else -> (target as androidx.compose.ui.platform.AndroidComposeView).let { view ->
        view.t0_3 = false
        // The stored event must exist and be ACTION_HOVER_EXIT (action 10). Any other action
        // throws before E() sees the event, and t0_3 has already been reset to false by then.
        val entry = view.n0_3 ?: throw NullPointerException()
        if (entry.actionMasked != 10) throw IllegalStateException(
          "The ACTION_HOVER_EXIT event was not cleared.",
        )
        view.E(entry)
      }
    }
  }
}
