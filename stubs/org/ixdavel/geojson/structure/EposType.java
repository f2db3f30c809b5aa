// Stands in for the GeoJSON structure library.
package org.ixdavel.geojson.structure;

public class EposType {

    private String label;
    private Marker marker;

    public void setLabel(String label) {
        this.label = label;
    }

    public void setMarker(Marker marker) {
        this.marker = marker;
    }
}
