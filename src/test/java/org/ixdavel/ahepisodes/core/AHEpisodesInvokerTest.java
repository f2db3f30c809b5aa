/*
 * Each test sends a payload through AHEpisodesInvoker.invoke and parses the returned string back
 * into a Gson tree. The tests then check the collection built from a JSON array of elements, its
 * style block, and what happens on malformed or incomplete input. Payloads are written with single
 * quotes, which are turned into double quotes before each call.
 */
package org.ixdavel.ahepisodes.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.ixdavel.converter.common.plugin.type.MappingDescriptor;
import org.junit.jupiter.api.Test;

class AHEpisodesInvokerTest {

    /**
     * Two episodes are given so the test can show that only the first name is used. start and end
     * are epoch milliseconds: 1500 should read as "1970-01-01 00:00:01.500" and 1609459200123 as
     * "2021-01-01 00:00:00.123" in UTC.
     */
    private static final String ELEMENT = "{'downloadUrl':'https://d.example/a.zip','metadata':{'fileName':'a.zip',"
            + "'dataType':'seismic','start':1500,'end':1609459200123,'position':{'coordinates':[12.5,41.25]},"
            + "'episodes':[{'episodeName':'First'},{'episodeName':'Second'}]}}";

    private static JsonObject invoke(String payload) throws Exception {
        // Calling get() on an empty Optional throws NoSuchElementException, so an empty result
        // fails the test.
        String json = new AHEpisodesInvoker(new MappingDescriptor()).invoke(payload.replace('\'', '"')).get();
        return JsonParser.parseString(json).getAsJsonObject();
    }

    @Test
    void convertsEachElementToAStyledPointFeature() throws Exception {
        // The payload has two identical elements, so the test expects exactly two features.
        String payload = "[" + ELEMENT + "," + ELEMENT + "]";
        JsonObject collection = invoke(payload);
        assertEquals("FeatureCollection", collection.get("type").getAsString());
        assertEquals(2, collection.getAsJsonArray("features").size());
        JsonObject feature = collection.getAsJsonArray("features").get(0).getAsJsonObject();
        JsonObject geometry = feature.getAsJsonObject("geometry");
        assertEquals("Point", geometry.get("type").getAsString());
        // 12.5 and 41.25 are exact as floats, so the serialized array matches this text with no
        // rounding digits.
        assertEquals("[12.5,41.25]", geometry.get("coordinates").toString());
        JsonObject properties = feature.getAsJsonObject("properties");
        assertEquals("First", properties.get("Episode name").getAsString());
        assertEquals("a.zip", properties.get("Filename").getAsString());
        assertEquals("seismic", properties.get("Datatype").getAsString());
        assertEquals("1970-01-01 00:00:01.500", properties.get("Start").getAsString());
        assertEquals("2021-01-01 00:00:00.123", properties.get("End").getAsString());
        JsonObject link = properties.getAsJsonArray("@epos_links").get(0).getAsJsonObject();
        assertEquals("https://d.example/a.zip", link.get("href").getAsString());
        assertEquals("a.zip", link.get("label").getAsString());
        assertEquals("episode", properties.get("@epos_type").getAsString());
        JsonObject style = collection.getAsJsonObject("@epos_style").getAsJsonObject("episode");
        assertEquals("episode", style.get("label").getAsString());
        assertEquals("https://assets.example/images/episode-icon.ico",
                style.getAsJsonObject("marker").get("href").getAsString());
        // The static doTest must give a tree equal to the one from invoke.
        assertEquals(collection, JsonParser.parseString(AHEpisodesInvoker.doTest(payload.replace('\'', '"')).get()));
    }

    @Test
    void malformedJsonGivesTheStyleWithNoFeatures() throws Exception {
        // The truncated text fails to parse, yet the style is still attached.
        JsonObject collection = invoke("[{'downloadUrl':");
        assertEquals(0, collection.getAsJsonArray("features").size());
        assertEquals("episode", collection.getAsJsonObject("@epos_style").getAsJsonObject("episode").get("label").getAsString());
    }

    @Test
    void incompleteElementThrows() {
        // The three cases are missing metadata, missing position, and an empty episodes array.
        // assertThrows with RuntimeException accepts any of its subclasses.
        for (String element : new String[] {
                "{'downloadUrl':'u'}",
                ELEMENT.replace("'position':{'coordinates':[12.5,41.25]},", ""),
                ELEMENT.replace("{'episodeName':'First'},{'episodeName':'Second'}", "")}) {
            assertThrows(RuntimeException.class, () -> invoke("[" + element + "]"), element);
        }
    }
}
