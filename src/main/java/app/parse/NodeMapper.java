/*
 * Converts one value into another for stream map calls, picking the conversion from the integer
 * type fixed at construction. Most cases pull nested objects, arrays or strings out of parsed
 * JSON. Others build video and audio stream descriptions, image records, registry and localization
 * objects, or turn DOM elements into text, attributes or extractors. Several cases return streams
 * rather than single values, which suits flatMap. Those cases reuse NodeFilter(4) and
 * NodeMapper(10) so later stages see only JsonObject elements. Each case casts its argument to the
 * type it expects, so a mismatched input throws ClassCastException.
 */
package app.parse;

import java.time.temporal.ChronoUnit;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Function;
import java.util.regex.Matcher;

import builder.AudioStreamBuilder;
import html.ElementExtractor;
import json.JsonArray;
import json.JsonObject;
import localization.Localization;
import media.VideoStream;
import media.VideoStreamBuilder;
import model.Image;
import model.MediaFormat;
import registry.Registry;
import service.TextParser;
import service.UrlHelper;
import stream.StreamEntry;
import stream.StreamMapper;

// Shared mapping function class; the type selects which mapping is applied.
public final class NodeMapper implements Function {

    /**
     * Values 0 through 28 each have their own case in apply; any other value takes the default
     * thumbnail overlay lookup.
     */
    public final int type;

    public NodeMapper(int type) {
        this.type = type;
    }

    @Override
    public final Function andThen(Function function) {
        // Delegates to the library's default andThen, which feeds this mapper's result into the
        // given function.
        return Function.super.andThen(function);
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.type) {
            case 0:
                return TextNode.class.cast((Node) obj);
            case 1:
                // Wraps the list in a read-only wrapper, so callers cannot change it through the
                // returned list.
                return Collections.unmodifiableList((List) obj);
            case 2:
                return ((com.fongmi.android.tv.bean.Class) obj).getFilter();
            case 3:
                // Ignores its input and returns a new Registry(0) on every call.
                return new Registry(0);
            case 4:
                Locale locale = (Locale) obj;
                // Uses the locale's language and country codes. For a language-only locale,
                // getCountry returns "".
                return new Localization(locale.getLanguage(), locale.getCountry());
            case 5:
                // Casts the entry key to ChronoUnit, so a key of any other type throws
                // ClassCastException.
                return (ChronoUnit) ((Map.Entry) obj).getKey();
            case 6:
                return ((Element) obj).text();
            case 7:
                return ((Element) obj).attr("src");
            case 8:
                return ((Element) obj).getElementsByTag("tag").stream();
            case 9:
                return new ElementExtractor((Element) obj);
            case 10:
                // The checked cast follows NodeFilter(4), so later stream stages get a JsonObject
                // static type.
                return JsonObject.class.cast(obj);
            case 11:
                return ((JsonObject) obj).getObject("urls");
            case 12:
                StreamEntry entry = (StreamEntry) obj;
                // Element 0 of videoSize is read as the width and element 1 as the height below.
                JsonArray videoSize = entry.metadata.getArray("videoSize");
                VideoStreamBuilder videoBuilder = new VideoStreamBuilder();
                // Delivery method starts at 1 and is changed to 3 only for "hls" entries.
                videoBuilder.deliveryMethod = 1;
                JsonObject source = entry.source;
                // The tech value becomes the id, with a single space when it is absent.
                videoBuilder.id = source.getString("tech", " ");
                videoBuilder.content = source.getString("url", null);
                videoBuilder.isUrl = true;
                videoBuilder.videoOnly = false;
                Object width = videoSize.get(0);
                // A width or height that is not numeric becomes 0. For example, [1920, 1080] gives
                // "1920x1080", and [1920, "auto"] gives "1920x0".
                videoBuilder.resolution = (width instanceof Number ? ((Number) width).intValue() : 0) + "x" + (videoSize.get(1) instanceof Number ? ((Number) videoSize.get(1)).intValue() : 0);
                String streamType = entry.type;
                // HLS entries return before format is assigned, so they keep the builder's default
                // format. Every other type gets a format looked up by its name.
                if ("hls".equals(streamType)) {
                    videoBuilder.deliveryMethod = 3;
                    return videoBuilder.build();
                }
                videoBuilder.format = MediaFormat.fromName(streamType);
                return videoBuilder.build();
            case 13:
                StreamEntry audioEntry = (StreamEntry) obj;
                // Mirrors case 12 for audio, with no resolution and no videoOnly flag.
                AudioStreamBuilder audioBuilder = new AudioStreamBuilder(1);
                audioBuilder.deliveryMethod = 1;
                JsonObject audioSource = audioEntry.source;
                audioBuilder.id = audioSource.getString("tech", " ");
                audioBuilder.content = audioSource.getString("url", null);
                audioBuilder.isUrl = true;
                String audioType = audioEntry.type;
                if ("hls".equals(audioType)) {
                    audioBuilder.deliveryMethod = 3;
                    return audioBuilder.build();
                }
                audioBuilder.format = MediaFormat.fromName(audioType);
                return audioBuilder.build();
            case 14:
                JsonObject streams = (JsonObject) obj;
                JsonObject urls = streams.getObject("urls");
                // Streams only the urls entries whose value is an object and maps each with
                // StreamMapper, which also receives the whole streams object.
                return urls.entrySet().stream().filter(new NodeFilter(5)).map(new StreamMapper(0, streams));
            case 15:
                JsonObject playlist = (JsonObject) obj;
                // getInt defaults to -1, so a playlist without an id gets the string "-1".
                String id = String.valueOf(playlist.getInt("id", -1));
                String url = playlist.getString("playlistUrl", "");
                MediaFormat mimeType = MediaFormat.MPEG_4;
                if (id == null) {
                    throw new IllegalStateException("The identifier of the video stream has been not set or is null. If you are not able to get an identifier, use the static constant ID_UNKNOWN of the Stream class.");
                }
                if (url == null) {
                    throw new IllegalStateException("The content of the video stream has been not set or is null. Please specify a non-null one with setContent.");
                }
                return new VideoStream(url, true, mimeType, 3, "", false, id);
            case 16:
                String text = (String) obj;
                Matcher matcher = TextParser.pattern.matcher(text);
                // Returns capture group 1 of the first match of TextParser.pattern, or the whole
                // text unchanged when nothing matches.
                return matcher.find() ? matcher.group(1) : text;
            case 17:
                return ((JsonObject) obj).getObject("singleActionEmergencySupportRenderer");
            case 18:
                JsonObject thumbnail = (JsonObject) obj;
                int height = thumbnail.getInt("height", -1);
                // The last argument comes from the height. A height of 0 or less (including the -1
                // default) gives 4, under 175 gives 3, under 720 gives 2, and anything else gives
                // 1. So a 360-pixel thumbnail gets 2 and a 1080-pixel one gets 1. The url passes
                // through UrlHelper.fixUrl first.
                return new Image(UrlHelper.fixUrl(thumbnail.getString("url", null)), height, thumbnail.getInt("width", -1), height <= 0 ? 4 : height < 175 ? 3 : height < 720 ? 2 : 1);
            case 19:
                return ((JsonObject) obj).getArray("params").stream();
            case 20:
                return ((JsonObject) obj).getString("value", null);
            case 21:
                // Returns only the first object of the itemSectionRenderer contents.
                return ((JsonObject) obj).getObject("itemSectionRenderer").getArray("contents").getObject(0);
            case 22:
                // likeButtonViewModel and toggleButtonViewModel each appear twice because each
                // wrapper holds an inner object under the same key.
                return ((JsonObject) obj).getObject("segmentedLikeDislikeButtonViewModel").getObject("likeButtonViewModel").getObject("likeButtonViewModel").getObject("toggleButtonViewModel").getObject("toggleButtonViewModel").getObject("defaultButtonViewModel").getObject("buttonViewModel");
            case 23:
                return ((JsonObject) obj).getObject("segmentedLikeDislikeButtonRenderer").getObject("likeButton").getObject("toggleButtonRenderer");
            case 24:
                // Reads the contents array of the macro markers list inside an engagement panel.
                return ((JsonObject) obj).getObject("engagementPanelSectionListRenderer").getObject("content").getObject("macroMarkersListRenderer").getArray("contents");
            case 25:
                return ((JsonObject) obj).getObject("macroMarkersListItemRenderer");
            case 26:
                JsonObject row = ((JsonObject) obj).getObject("metadataRowRenderer");
                // Streams the metadata row's contents, keeping only JsonObject elements.
                return row.getArray("contents").stream().filter(new NodeFilter(4)).map(new NodeMapper(10));
            case 27:
                // Streams the runs array, keeping only JsonObject elements.
                return ((JsonObject) obj).getArray("runs").stream().filter(new NodeFilter(4)).map(new NodeMapper(10));
            case 28:
                // A missing text gives "" rather than null.
                return ((JsonObject) obj).getString("text", "");
            default:
                // Handles type 29 and above by returning the thumbnailOverlayTimeStatusRenderer
                // object.
                return ((JsonObject) obj).getObject("thumbnailOverlayTimeStatusRenderer");
        }
    }

    public final Function compose(Function function) {
        // Delegates to the library's default compose, which runs the given function first and then
        // this mapper.
        return Function.super.compose(function);
    }
}
