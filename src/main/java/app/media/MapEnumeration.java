/*
 * Adapts a MapCollection's maps field to Enumeration. Because nextElement builds a new HashMap,
 * changes to a returned map leave the stored map untouched, though the keys and values themselves
 * are shared.
 */
package app.media;

import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

// Enumerates the maps of a MapCollection, handing out a copy of each.
public final class MapEnumeration
implements Enumeration {
    public final Enumeration elements;

    public MapEnumeration(MapCollection mapCollection) {
        this.elements = Collections.enumeration(mapCollection.maps);
    }

    @Override
    public final boolean hasMoreElements() {
        return this.elements.hasMoreElements();
    }

    @Override
    public final Object nextElement() {
        return new HashMap<>((Map) this.elements.nextElement());
    }
}
