// Stands in for the GeoJSON structure library.
package org.ixdavel.geojson.structure;

public class Point {

    private final float[] point;

    public Point(float first, float second) {
        point = new float[] {first, second};
    }

    public float[] getPoint() {
        return point;
    }
}
