// Stands in for the GeoJSON structure library.
package org.ixdavel.geojson.structure;

import java.util.HashMap;

/** Written out as an object keyed by the style's name. */
public class EposStyle extends HashMap<String, EposType> {

    private final String name;

    public EposStyle(String name) {
        this.name = name;
    }

    public void setStyleObj(EposType type) {
        put(name, type);
    }
}
