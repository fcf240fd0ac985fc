/*
 * Adds nothing to DynamicLinksBase; all of its behaviour is inherited unchanged.
 */
package dynamiclinks;

import linksapi.DynamicLinksBase;

public final class DynamicLinksModule extends DynamicLinksBase {
}
