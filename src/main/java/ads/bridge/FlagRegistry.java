/*
 * Holds two lists that ConfigFlag fills: each constructed flag in allFlags, and experiment id
 * flags in experimentIdFlags as well.
 */
package ads.bridge;

import java.util.ArrayList;

public final class FlagRegistry {
    public final ArrayList allFlags = new ArrayList();
    public final ArrayList experimentIdFlags = new ArrayList();

    public FlagRegistry() {
        new ArrayList();
    }
}
