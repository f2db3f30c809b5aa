// Stands in for the GeoJSON structure library.
package org.ixdavel.geojson.structure;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class EposGeoJson {

    private final String type = "FeatureCollection";
    private List<Feature> features;
    @SerializedName("@epos_style")
    private EposStyle eposstyle;

    public void setFeatures(List<Feature> features) {
        this.features = features;
    }

    public void setEposstyle(EposStyle eposstyle) {
        this.eposstyle = eposstyle;
    }
}
