/*
 * Keeps a shared set of deprecated event names and a list of per-event deprecated parameter rules.
 * loadRules fills both from a JSON string taken from app settings, and filterEvents removes events
 * whose names are in the set. Filtering only acts once enabled is set true and rules have been
 * loaded. Both methods return early when CrashGuard.isBlocked reports them. filterEvents passes
 * any throwable to CrashGuard.handle, while loadRules swallows plain Exceptions and only hands
 * other throwables on.
 */
package app.events

import app.crash.CrashGuard
import com.facebook.appevents.AppEvent
import com.facebook.internal.H
import com.facebook.internal.v_2
import com.facebook.internal.x_2
import com.facebook.q_2
import org.json.JSONObject

object DeprecatedEventFilter {
  /**
   * Starts false, so filterEvents leaves every list unchanged until this is set.
   */
  @JvmField var enabled = false
  @JvmField val events = ArrayList<DeprecatedEventParam>()
  /**
   * loadRules adds to this set without clearing it, so names from earlier loads stay.
   */
  @JvmField val deprecatedEvents = HashSet<String>()

  @JvmStatic
  fun filterEvents(eventsToFilter: ArrayList<AppEvent>) {
    if (CrashGuard.isBlocked(DeprecatedEventFilter::class.java)) {
      return
    }
    try {
      if (!enabled) return
      // Iterator.remove shortens the list in place during the walk, so [A, B, A] with {A} in the
      // set leaves [B].
      val iterator = eventsToFilter.iterator()
      while (iterator.hasNext()) {
        val eventName = iterator.next().getName()
        if (deprecatedEvents.contains(eventName)) {
          iterator.remove()
        }
      }
    } catch (throwable: Throwable) {
      CrashGuard.handle(DeprecatedEventFilter::class.java, throwable)
    }
  }

  /**
   * Load rules from facebook app event configuration.
   */
  @Synchronized
  fun loadRules() {
    if (CrashGuard.isBlocked(this)) {
      return
    }
    try {
      val applicationId: String = q_2.b()
      // Missing settings leave both collections as they were.
      val appSettings: v_2 =
        x_2.h(applicationId, false)
          ?: return
      val rulesFromServer = appSettings.l
      // A null or empty rule string also leaves both collections untouched.
      if (rulesFromServer == null || rulesFromServer.length == 0) {
        return
      }
      val eventObjects = JSONObject(rulesFromServer)
      // The list is cleared only once a non-empty rule string has been parsed.
      events.clear()
      val eventKeys: MutableIterator<*> = eventObjects.keys()
      while (eventKeys.hasNext()) {
        val key = eventKeys.next() as String
        // A key whose value is not a JSON object makes this throw, ending parsing in the Exception
        // branch with entries added so far kept.
        val objects = eventObjects.getJSONObject(key)
        if (objects != null) {
          // optBoolean yields false when the flag is absent, so
          // {"E1":{"is_deprecated_event":true},"E2":{"deprecated_param":["p"]}} puts E1 in the set
          // and E2 in the list.
          if (objects.optBoolean("is_deprecated_event")) {
            deprecatedEvents.add(key)
          } else {
            val array = objects.optJSONArray("deprecated_param")
            val deprecatedParams = ArrayList<String>()
            val eventParam = DeprecatedEventParam()
            eventParam.name = key
            eventParam.values = deprecatedParams
            // Without a deprecated_param array the entry keeps an empty values list.
            if (array != null) {
              eventParam.values = H.h(array)
            }
            events.add(eventParam)
          }
        }
      }
    } catch (e: Exception) {
      // swallow, nothing to report because the format is not expected
    } catch (t: Throwable) {
      CrashGuard.handle(this, t)
    }
  }
}
