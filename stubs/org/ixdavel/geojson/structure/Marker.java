// Stands in for the GeoJSON structure library.
package org.ixdavel.geojson.structure;

public class Marker {

    private final String color;
    private final boolean pin;
    private final boolean clustering;
    private final String character;
    private final String href;
    private final String cssClass;

    public Marker(String color, boolean pin, boolean clustering, String character, String href, String cssClass) {
        this.color = color;
        this.pin = pin;
        this.clustering = clustering;
        this.character = character;
        this.href = href;
        this.cssClass = cssClass;
    }
}
