// Stands in for the GeoJSON structure library.
package org.ixdavel.geojson.structure;

import java.util.Map;

public class Feature {

    private final String type = "Feature";
    private final Map<String, Object> properties;
    private final Geometry geometry;

    public Feature(Map<String, Object> properties, Object unused, Geometry geometry) {
        this.properties = properties;
        this.geometry = geometry;
    }
}
