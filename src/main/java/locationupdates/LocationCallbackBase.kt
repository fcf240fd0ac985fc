package locationupdates

import android.location.LocationListener

/**
 * Base of the callbacks that receive location fixes from the platform location manager.
 */
abstract class LocationCallbackBase : LocationListener
