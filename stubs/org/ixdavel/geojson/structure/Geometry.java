// Stands in for the GeoJSON structure library.
package org.ixdavel.geojson.structure;

public class Geometry {

    private final String type;
    private float[] coordinates;

    public Geometry(String type) {
        this.type = type;
    }

    public void setCoordinates(float[] coordinates) {
        this.coordinates = coordinates;
    }
}
