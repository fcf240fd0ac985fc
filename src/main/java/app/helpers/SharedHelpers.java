/*
 * Exposes one collector instance, created once at class initialization and shared by every
 * reference.
 */
package app.helpers;

import flows.AdditionalSpeedUnitFlowCollector;

/**
 * Abstract, so it cannot be instantiated directly.
 */
public abstract class SharedHelpers {
	public static final AdditionalSpeedUnitFlowCollector sharedHelper = new AdditionalSpeedUnitFlowCollector();
}
