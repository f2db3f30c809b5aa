/*
 * Turns a JSON array of episode file records into an EPOS GeoJSON feature collection. Each array
 * element becomes one point feature whose properties hold the episode name, file name, data type,
 * UTC start and end times and an authenticated download link. After the loop a single "episode"
 * marker style is attached to the collection, and Gson converts the whole structure into a
 * JsonObject tree. A ParseException is only logged, so unparseable input yields a collection with
 * no features but still carrying the style.
 */
package org.ixdavel.ahepisodes.core;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.logging.Logger;

import org.ixdavel.geojson.structure.EposGeoJson;
import org.ixdavel.geojson.structure.EposStyle;
import org.ixdavel.geojson.structure.EposType;
import org.ixdavel.geojson.structure.Feature;
import org.ixdavel.geojson.structure.Geometry;
import org.ixdavel.geojson.structure.Marker;
import org.ixdavel.geojson.structure.Point;
import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

public class EpisodeElements {

	private static final Logger LOGGER = Logger.getGlobal();
	/**
	 * Millisecond-precision pattern, so epoch millisecond 0 formats as "1970-01-01 00:00:00.000".
	 */
	private static final DateTimeFormatter DT_FORMATTER = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss.SSS");

    public static JsonObject convert(String jsonString) {

    	EposGeoJson geojson = new EposGeoJson();

        LOGGER.info("read JSON Episode elements");

        ArrayList<Feature> features = new ArrayList<Feature>();

        try {

        	JSONParser jsonParser = new JSONParser();
            //Parse the JSON payload
            JSONArray jsonArray = (JSONArray) jsonParser.parse(jsonString);

            // Each element is cast to an object that must hold downloadUrl and a metadata object
            // with fileName, dataType, start, end, episodes and position.coordinates.
            for (int j=0;j<jsonArray.size();j++) {

            	ArrayList<String> keys = new ArrayList<String>();
				HashMap<String, Object> properties = new HashMap<String, Object>();

                JSONObject jsonObj = (JSONObject) jsonArray.get(j);

                ArrayList<Object> links = new ArrayList<>();

				JSONObject metadata = (JSONObject)jsonObj.get("metadata");
                HashMap<String,Object> epos_links = new HashMap<>();
				epos_links.put("href",jsonObj.get("downloadUrl"));
				epos_links.put("label",metadata.get("fileName"));
				epos_links.put("type","*/*");
				epos_links.put("authenticatedDownload",true);
				links.add(epos_links);
				properties.put("@epos_links",links);

				JSONArray episodes = (JSONArray) metadata.get("episodes");
				JSONObject position = (JSONObject)metadata.get("position");
				JSONArray coords = (JSONArray) position.get("coordinates");
				// Coordinates are read through their string form, so numeric JSON values of any
				// type are accepted, with index 0 passed first and index 1 second.
				Point p = new Point(Float.parseFloat(coords.get(0).toString()), Float.parseFloat(coords.get(1).toString()));

				Geometry geometry = new Geometry("Point");
                geometry.setCoordinates(p.getPoint());

				// Only the first entry of episodes supplies the name, so an empty episodes array
				// makes get(0) throw.
				properties.put("Episode name",((JSONObject)episodes.get(0)).get("episodeName"));
				properties.put("Filename", metadata.get("fileName"));
				properties.put("Datatype", metadata.get("dataType"));

				// start and end are epoch milliseconds read as UTC, making the text independent of
				// the host time zone, e.g. 1000 gives "1970-01-01 00:00:01.000".
				LocalDateTime start = new Date(Long.parseLong(metadata.get("start").toString())).toInstant().atOffset(ZoneOffset.UTC).toLocalDateTime();
				properties.put("Start", DT_FORMATTER.format(start));
				LocalDateTime end = new Date(Long.parseLong(metadata.get("end").toString())).toInstant().atOffset(ZoneOffset.UTC).toLocalDateTime();
				properties.put("End", DT_FORMATTER.format(end));

				keys.add("Episode name");
				keys.add("Filename");
				keys.add("@epos_links");
				keys.add("Datatype");
				keys.add("Start");
				keys.add("End");

				// The same list instance is stored under both map and data keys, so both name
				// these six properties in this order.
				properties.put("@epos_map_keys", keys);
				properties.put("@epos_data_keys", keys);
				properties.put("@epos_type", "episode");
				properties.put("@epos_label_key", "Episode name");

				Feature feat = new Feature(properties, null, geometry);

				features.add(feat);
            }
        } catch (ParseException e) {
			LOGGER.severe("A problem was encountered whilst reading JSON. " + e);
        }

        geojson.setFeatures(features);

        /*
    	 * Add the epos style for Episode
    	 */

    	EposStyle es = new EposStyle("episode");

    	EposType et = new EposType();

    	Marker m = new Marker(null, false, false, null, "https://assets.example/images/episode-icon.ico", null);
    	et.setLabel("episode");
    	et.setMarker(m);

    	es.setStyleObj(et);

    	geojson.setEposstyle(es);

        // Gson serializes the structure to a tree, and its root is read as an object.
        return new Gson().toJsonTree(geojson).getAsJsonObject();
    }

}
