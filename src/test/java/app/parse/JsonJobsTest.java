/*
 * Tests the JSON helpers in CompatUtils and the NodeFilter and NodeMapper objects, which are
 * chosen by an integer code. It covers dotted-path lookups, typed reads, strict parsing,
 * string-only list filtering and path selection from raw JSON text. Then it runs each filter or
 * mapper code against a small parsed document and compares the result. The helpers p and o let
 * JSON be written with single quotes inside Java strings. fails turns "must throw PathException"
 * into one call.
 */
package app.parse;

import static org.junit.Assert.*;

import app.util.CompatUtils;
import java.util.*;
import java.util.stream.*;
import json.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import parser.PathException;
import res.ParserProvider;

@RunWith(RobolectricTestRunner.class)
public class JsonJobsTest {

    /**
     * Every single quote becomes a double quote before parsing, so a test string can't hold a
     * literal apostrophe. The result is whatever type the parser returns: an object, a list or a
     * scalar.
     */
    static Object p(String s) throws Exception {
        return ParserProvider.get().parse(s.replace('\'', '"'));
    }

    /**
     * The cast throws ClassCastException if the text parses to a list or a scalar instead of an
     * object.
     */
    static JsonObject o(String s) throws Exception {
        return (JsonObject) p(s);
    }

    /**
     * Only PathException is swallowed. A normal return reaches fail(), whose AssertionError is not
     * caught. Any other exception also escapes and fails the test.
     */
    static void fails(Runnable r) {
        try {
            r.run();
            fail();
        } catch (PathException expected) {
        }
    }

    @Test
    public void pathLookup() {
        JsonMap m = CompatUtils.parseJsonObject("{\"a\":{\"b\":{\"c\":5}},\"s\":\"x\",\"n\":null}");
        // The dotted path walks nested maps a, then b, then c, and returns the leaf value 5.
        assertEquals(5, CompatUtils.getPathValue(m, "a.b.c"));
        assertEquals("x", CompatUtils.getValueOfType(m, "s", String.class));
        // A string value asked for as Integer throws instead of being converted.
        fails(() -> CompatUtils.getValueOfType(m, "s", Integer.class));
        // A missing middle segment and a key whose value is null both throw, so a present-but-null
        // leaf is not returned as null.
        fails(() -> CompatUtils.getPathValue(m, "a.x.c"));
        fails(() -> CompatUtils.getPathValue(m, "n"));
        // A truncated object and trailing text after a complete object are both rejected.
        fails(() -> CompatUtils.parseJsonObject("{\"a\":"));
        fails(() -> CompatUtils.parseJsonObject("{} x"));
    }

    @Test
    public void listsAndTransform() throws Exception {
        // Only strings survive, in order: from ['a',1,'b',null,{}] the number, the null and the
        // object are dropped, giving [a, b].
        assertEquals(Arrays.asList("a", "b"), CompatUtils.collectFiltered((JsonList) p("['a',1,'b',null,{}]")));
        // The leading and trailing spaces check that the parser accepts surrounding whitespace.
        String json = " {\"a\":{\"b\":{\"c\":[1,\"x\"]}}} ";
        JsonMap sel = CompatUtils.transformJson("$.a.b", json);
        assertEquals(Arrays.asList(1, "x"), sel.get("c"));
        // The "$." prefix is optional: "a.b" selects an equal map.
        assertEquals(sel, CompatUtils.transformJson("a.b", json));
        // transformJson declares the checked JsonParseError, so the lambda rethrows it as
        // AssertionError. Only a PathException for the missing key z lets the check pass.
        fails(() -> {
            try {
                CompatUtils.transformJson("$.a.z", json);
            } catch (JsonParseError e) {
                throw new AssertionError(e);
            }
        });
    }

    @Test
    public void filters() throws Exception {
        // The sources list mixes a bare number, an object without imageName and one with it, so
        // code 11 is tested on a mixed list.
        JsonObject img = o("{'element':{'type':{'imageType':{'image':{'sources':[1,{'clientResource':{}},{'clientResource':{'imageName':'AUDIO_BADGE'}}]}}}}}");
        JsonObject empty = new JsonObject();
        // Each row is {filter code, input, expected}. Some inputs are plain Strings, an Integer or
        // a String array, so these filters also accept non-JSON values. For example, code 7
        // accepts path 'p' and rejects an empty path.
        Object[][] cases = {
            {7, o("{'path':'p'}"), true}, {7, o("{'path':''}"), false}, {8, "s", false},
            {8, o("{'singleActionEmergencySupportRenderer':1}"), true}, {9, empty, false},
            {11, img, true}, {11, empty, false}, {13, o("{'thumbnailOverlayBadgeViewModel':1}"), true},
            {15, o("{'richGridRenderer':{}}"), true}, {15, empty, false}, {16, empty, false},
            {20, o("{'engagementPanelSectionListRenderer':{'panelIdentifier':'engagement-panel-macro-markers-description-chapters'}}"), true},
            {20, empty, false}, {22, o("{'thumbnailOverlayTimeStatusRenderer':1}"), true},
            {24, 1, false}, {25, new String[] {"a", "b"}, true}, {2, "", false}, {3, "\u5b63x", false},
            {21, "Age-restricted video", true}, {27, "null", false}, {27, "v", true},
        };
        for (Object[] c : cases) {
            // Arrays.toString(c) is the assertion message, so a failure names the row that broke.
            assertEquals(Arrays.toString(c), c[2], new NodeFilter((Integer) c[0]).test(c[1]));
        }
    }

    @Test
    public void mappers() throws Exception {
        // One document holds every key the mappers below read, so each code is checked against the
        // same input.
        JsonObject d = o("{'urls':{'k':1},'singleActionEmergencySupportRenderer':{'x':1},'params':[{'value':'v'},{}],"
            + "'itemSectionRenderer':{'contents':[{'i':0},{'i':1}]},'segmentedLikeDislikeButtonRenderer':{'likeButton':{'toggleButtonRenderer':{'t':1}}},"
            + "'engagementPanelSectionListRenderer':{'content':{'macroMarkersListRenderer':{'contents':[{'m':1}]}}},"
            + "'metadataRowRenderer':{'contents':[1,{'r':1}]},'runs':['s',{'text':'hi'},{}],'thumbnailOverlayTimeStatusRenderer':{'o':1}}");
        assertEquals(o("{'k':1}"), new NodeMapper(11).apply(d));
        assertEquals(o("{'x':1}"), new NodeMapper(17).apply(d));
        // Code 19 yields a Stream over params. Code 20 maps [{'value':'v'},{}] to ["v", null], so
        // a missing value gives null.
        Stream<?> params = (Stream<?>) new NodeMapper(19).apply(d);
        assertEquals(Arrays.asList("v", null), params.map(new NodeMapper(20)).collect(Collectors.toList()));
        // Code 21 returns the first element of the item section's contents, {'i':0}.
        assertEquals(o("{'i':0}"), new NodeMapper(21).apply(d));
        assertEquals(o("{'t':1}"), new NodeMapper(23).apply(d));
        assertEquals(p("[{'m':1}]"), new NodeMapper(24).apply(d));
        assertEquals(o("{}"), new NodeMapper(22).apply(d));
        assertEquals(o("{'o':1}"), new NodeMapper(29).apply(d));
        // Code 26 yields a Stream with exactly one element for this document.
        assertEquals(1, ((Stream<?>) new NodeMapper(26).apply(d)).count());
        Stream<?> runs = (Stream<?>) new NodeMapper(27).apply(d);
        // Three runs give two texts: the run with a text field yields "hi" and the empty object
        // yields the empty string.
        assertEquals(Arrays.asList("hi", ""), runs.map(new NodeMapper(28)).collect(Collectors.toList()));
        // Code 1 returns a list that can't be modified, so clear throws
        // UnsupportedOperationException.
        List<?> ro = (List<?>) new NodeMapper(1).apply(new ArrayList<>(List.of(1)));
        assertThrows(UnsupportedOperationException.class, () -> ro.clear());
        // Code 16 returns the text between double quotes, and returns input without quotes
        // unchanged.
        assertEquals("b", new NodeMapper(16).apply("a \"b\" c"));
        assertEquals("plain", new NodeMapper(16).apply("plain"));
    }
}
