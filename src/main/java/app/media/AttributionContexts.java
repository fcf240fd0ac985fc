/*
 * Static helpers that create a Context carrying an attribution tag and read the tag back from a
 * context.
 */
package app.media;

import android.content.Context;

public abstract class AttributionContexts {
    public static Context withAttributionTag(Context context, final String attributionTag) {
        return context.createAttributionContext(attributionTag);
    }

    public static String attributionTagOf(Context context) {
        return context.getAttributionTag();
    }
}
