/*
 * Tests the NodeMapper and NodeFilter codes that turn a JSON urls map into stream objects, and
 * those that build thumbnails, localizations and playlist streams. entries adds a videoSize to the
 * shared URLS map and runs it through code 14, which yields a Stream of entries. Video tests
 * filter those entries with code 6 and map them with code 12; audio tests map all of them with
 * code 13. Field values of the built objects are compared as lists, so one assertion checks many
 * fields.
 */
package app.parse;

import static org.junit.Assert.*;

import builder.AudioStreamBuilder.AudioStream;
import java.util.*;
import java.util.stream.*;
import json.JsonObject;
import localization.Localization;
import media.VideoStream;
import model.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import res.ParserProvider;

@RunWith(RobolectricTestRunner.class)
public class StreamJobsTest {

    /**
     * The quote swap is the same as in the JSON tests, so values can't contain apostrophes.
     */
    static JsonObject o(String s) throws Exception {
        return (JsonObject) ParserProvider.get().parse(s.replace('\'', '"'));
    }

    /**
     * There are four format entries; webm has no tech, and x holds a plain string instead of an
     * object. The trailing brace closes the object that entries opens.
     */
    static final String URLS = "'urls':{'mp4':{'tech':'t1','url':'u1'},'webm':{'url':'u2'},'hls':{'tech':'h','url':'u3'},'dash':{'tech':'d','url':'u4'},'x':'s'}}";

    /**
     * The resulting text is {'videoSize':size,'urls':{...}}. Code 14 returns a Stream, which can
     * be consumed only once, so each test builds a new one.
     */
    static Stream<?> entries(String size) throws Exception {
        return (Stream<?>) new NodeMapper(14).apply(o("{'videoSize':" + size + "," + URLS));
    }

    @Test
    public void videoAndAudioStreams() throws Exception {
        // Filter 6 keeps three entries in mp4, webm, hls order, so dash is not turned into a video
        // stream here.
        List<?> video = (List<?>) entries("[1920,1080]").filter(new NodeFilter(6)).map(new NodeMapper(12)).collect(Collectors.toList());
        assertEquals(3, video.size());
        VideoStream mp4 = (VideoStream) video.get(0), webm = (VideoStream) video.get(1), hls = (VideoStream) video.get(2);
        // The resolution joins the two sizes as "1920x1080". The delivery method is 1 for the mp4
        // and webm files and 3 for hls.
        assertEquals(Arrays.asList("t1", "u1", MediaFormat.MPEG_4, 1, "1920x1080", true, false),
            Arrays.asList(mp4.id, mp4.content, mp4.format, mp4.deliveryMethod, mp4.resolution, mp4.isUrl, mp4.videoOnly));
        // Without a tech value the id falls back to a single space.
        assertEquals(Arrays.asList(" ", "u2", MediaFormat.WEBM, 1), Arrays.asList(webm.id, webm.content, webm.format, webm.deliveryMethod));
        assertEquals(Arrays.asList("h", "u3", null, 3), Arrays.asList(hls.id, hls.content, hls.format, hls.deliveryMethod));
        // With no filter, the first entry is mp4. The non-numeric height 'auto' becomes 0, giving
        // "1920x0".
        VideoStream auto = (VideoStream) entries("[1920,'auto']").map(new NodeMapper(12)).findFirst().get();
        assertEquals("1920x0", auto.resolution);

        // Mapping keeps the count, so four streams from five url keys means code 14 drops the x
        // entry. Index 1 is webm.
        List<?> audio = (List<?>) entries("[0,0]").map(new NodeMapper(13)).collect(Collectors.toList());
        assertEquals(4, audio.size());
        AudioStream a = (AudioStream) audio.get(0), h = (AudioStream) audio.get(2), d = (AudioStream) audio.get(3);
        assertEquals(Arrays.asList("t1", "u1", MediaFormat.MPEG_4, 1, true), Arrays.asList(a.id, a.content, a.format, a.deliveryMethod, a.isUrl));
        // Both hls and dash get a null format. Hls keeps delivery method 3.
        assertEquals(Arrays.asList("h", 3, "d", null), Arrays.asList(h.id, h.deliveryMethod, d.id, d.format));
    }

    @Test
    public void missingContentFailsBuild() throws Exception {
        // An mp4 entry with no url supplies no content to build from.
        Object entry = ((Stream<?>) new NodeMapper(14).apply(o("{'videoSize':[1,1],'urls':{'mp4':{}}}"))).findFirst().get();
        // Both builders refuse empty content with IllegalStateException instead of returning a
        // stream.
        IllegalStateException e = assertThrows(IllegalStateException.class, () -> new NodeMapper(12).apply(entry));
        assertTrue(e.getMessage().startsWith("The content of the video stream"));
        assertThrows(IllegalStateException.class, () -> new NodeMapper(13).apply(entry));
    }

    @Test
    public void thumbnails() throws Exception {
        // A protocol-relative "//" url gets "https:" in front. Height 360 gives level 2.
        Image i = (Image) new NodeMapper(18).apply(o("{'url':'//i.host/a.jpg','height':360,'width':640}"));
        assertEquals(Arrays.asList("https://i.host/a.jpg", 360, 640, 2), Arrays.asList(i.url, i.height, i.width, i.level));
        String[] in = {"{'url':'i.host/b','height':100}", "{'url':'http://h/c','height':1080}", "{'height':0}", "{}"};
        Object[][] want = {{"https://i.host/b", 3}, {"http://h/c", 1}, {null, 4}, {null, 4}};
        for (int k = 0; k < in.length; k++) {
            Image m = (Image) new NodeMapper(18).apply(o(in[k]));
            assertArrayEquals(want[k], new Object[] {m.url, m.level});
        }
    }

    @Test
    public void localizationAndPlaylist() throws Exception {
        // Code 4 copies the locale's language and country. Locale.FRENCH has no country, so the
        // country code is empty.
        Localization l = (Localization) new NodeMapper(4).apply(Locale.forLanguageTag("pt-BR"));
        assertEquals(Arrays.asList("pt", "BR"), Arrays.asList(l.languageCode, l.countryCode));
        assertEquals("", ((Localization) new NodeMapper(4).apply(Locale.FRENCH)).countryCode);
        // Code 15 turns the numeric id 7 into the string "7". It sets delivery method 3, MPEG_4
        // and an empty resolution. An empty object gives empty content instead of throwing.
        VideoStream v = (VideoStream) new NodeMapper(15).apply(o("{'id':7,'playlistUrl':'https://h/p.m3u8'}"));
        assertEquals(Arrays.asList("https://h/p.m3u8", true, MediaFormat.MPEG_4, 3, "", false, "7"),
            Arrays.asList(v.content, v.isUrl, v.format, v.deliveryMethod, v.resolution, v.videoOnly, v.id));
        assertEquals("", ((VideoStream) new NodeMapper(15).apply(new JsonObject())).content);
    }
}
