/*
 * Runs one of many small yes/no tests inside a single Predicate class, picking the test from the
 * integer type fixed at construction, so a caller passes new NodeFilter(n) to a stream filter or
 * anyMatch. The tests cover DOM nodes, groups, strings, parsed JSON objects, map entries and
 * stream entries. Case 11 builds further NodeFilter and NodeMapper instances to scan nested image
 * sources. Most tests cast their argument to the type they expect, so the wrong kind of object
 * throws ClassCastException. Cases 4, 8 and 24 check the type first and return false instead.
 */
package app.parse;

import android.text.TextUtils;

import com.fongmi.android.tv.bean.Group;

import java.util.Map;
import java.util.Objects;
import java.util.function.Predicate;

import json.JsonArray;
import json.JsonObject;
import model.ItemExtractor;
import result.ResultItem;
import stream.StreamEntry;
import util.Utils;

// Shared predicate class; the type selects which test is applied.
public final class NodeFilter implements Predicate {

    /**
     * Values 0 through 26 each have their own case in test; any other value falls through to the
     * default string check.
     */
    public final int type;

    public NodeFilter(int type) {
        this.type = type;
    }

    public final Predicate and(Predicate predicate) {
        // Delegates to the library's default short-circuit AND, so the other predicate runs only
        // when this one passes.
        return Predicate.super.and(predicate);
    }

    public final Predicate negate() {
        // Every case returns the same default negation, so the result is the inverse of test for
        // any type.
        switch (this.type) {
            case 0:
                return Predicate.super.negate();
            case 1:
                return Predicate.super.negate();
            case 2:
                return Predicate.super.negate();
            case 3:
                return Predicate.super.negate();
            case 4:
                return Predicate.super.negate();
            case 5:
                return Predicate.super.negate();
            case 6:
                return Predicate.super.negate();
            case 7:
                return Predicate.super.negate();
            case 8:
                return Predicate.super.negate();
            case 9:
                return Predicate.super.negate();
            case 10:
                return Predicate.super.negate();
            case 11:
                return Predicate.super.negate();
            case 12:
                return Predicate.super.negate();
            case 13:
                return Predicate.super.negate();
            case 14:
                return Predicate.super.negate();
            case 15:
                return Predicate.super.negate();
            case 16:
                return Predicate.super.negate();
            case 17:
                return Predicate.super.negate();
            case 18:
                return Predicate.super.negate();
            case 19:
                return Predicate.super.negate();
            case 20:
                return Predicate.super.negate();
            case 21:
                return Predicate.super.negate();
            case 22:
                return Predicate.super.negate();
            case 23:
                return Predicate.super.negate();
            case 24:
                return Predicate.super.negate();
            case 25:
                return Predicate.super.negate();
            case 26:
                return Predicate.super.negate();
            default:
                return Predicate.super.negate();
        }
    }

    public final Predicate or(Predicate predicate) {
        // Delegates to the library's default short-circuit OR.
        return Predicate.super.or(predicate);
    }

    @Override
    public final boolean test(Object obj) {
        // Stays false unless case 3 sets it.
        boolean accepted = false;
        switch (this.type) {
            case 0:
                // Checks the runtime class through the Class object, but the cast to Node still
                // throws for non-Node input.
                return TextNode.class.isInstance((Node) obj);
            case 1:
                return ((Group) obj).isEmpty();
            case 2:
                // Android's TextUtils.isEmpty counts both null and "" as empty, so only strings
                // with at least one character pass.
                return !TextUtils.isEmpty((String) obj);
            case 3:
                String name = (String) obj;
                // True only for a non-empty name that lacks the escaped character. An empty string
                // is rejected before contains runs, and a null name throws.
                if (!name.isEmpty()) {
                    if (!name.contains("\u5b63")) {
                        accepted = true;
                    }
                }
                return accepted;
            case 4:
                return JsonObject.class.isInstance(obj);
            case 5:
                // Keeps map entries whose value is a JsonObject. NodeMapper case 14 applies it to
                // the entries of a urls object.
                return ((Map.Entry) obj).getValue() instanceof JsonObject;
            case 6:
                // The constant is the receiver of equals, so an entry with a null type passes
                // rather than throwing; only exactly "dash" is rejected.
                return !"dash".equals(((StreamEntry) obj).type);
            case 7:
                return !Utils.isNullOrEmpty(((JsonObject) obj).getString("path", null));
            case 8:
                // The type check comes first, so a non-object element gives false instead of
                // throwing during the cast.
                if (!(obj instanceof JsonObject)) {
                    return false;
                }
                if (((JsonObject) obj).containsKey("singleActionEmergencySupportRenderer")) {
                    return true;
                }
                return false;
            case 9:
                return !Utils.isNullOrEmpty(((JsonObject) obj).getString("url", null));
            case 10:
                return !Utils.isNullOrEmpty((String) obj);
            case 11:
                // Follows element, type, imageType and image down to the sources array.
                JsonArray sources = ((JsonObject) obj).getObject("element").getObject("type").getObject("imageType").getObject("image").getArray("sources");
                // Keeps only JsonObject sources, casts them, and returns true at the first one
                // that passes case 12. An empty array gives false.
                return sources.stream().filter(new NodeFilter(4)).map(new NodeMapper(10)).anyMatch(new NodeFilter(12));
            case 12:
                String imageName = ((JsonObject) obj).getObject("clientResource").getString("imageName", null);
                // With the constant first in each equals, a missing imageName, which defaults to
                // null, fails all three comparisons without throwing.
                if ("CHECK_CIRCLE_FILLED".equals(imageName) || "AUDIO_BADGE".equals(imageName) || "MUSIC_FILLED".equals(imageName)) {
                    return true;
                }
                return false;
            case 13:
                return ((JsonObject) obj).containsKey("thumbnailOverlayBadgeViewModel");
            case 14:
                return ((JsonObject) obj).containsKey("thumbnailBadgeViewModel");
            case 15:
                JsonObject renderer = (JsonObject) obj;
                if (renderer.containsKey("playlistVideoListRenderer") || renderer.containsKey("richGridRenderer")) {
                    return true;
                }
                return false;
            case 16:
                return !Utils.isEmpty((JsonObject) obj);
            case 17:
                return !Utils.isEmpty((JsonObject) obj);
            case 18:
                return Objects.nonNull((ItemExtractor) obj);
            case 19:
                return Objects.nonNull((ResultItem) obj);
            case 20:
                // Matches only when panelIdentifier equals the chapters identifier exactly. A
                // missing identifier defaults to null and gives false.
                return "engagement-panel-macro-markers-description-chapters".equals(((JsonObject) obj).getObject("engagementPanelSectionListRenderer").getString("panelIdentifier", null));
            case 21:
                // The substring test is case-sensitive.
                return ((String) obj).contains("Age-restricted");
            case 22:
                return ((JsonObject) obj).containsKey("thumbnailOverlayTimeStatusRenderer");
            case 23:
                return ((JsonObject) obj).containsKey("thumbnailOverlayTimeStatusRenderer");
            case 24:
                return String.class.isInstance(obj);
            case 25:
                // Needs two or more elements, so an empty or single-element array fails.
                return ((String[]) obj).length > 1;
            case 26:
                return Objects.nonNull((String) obj);
            default:
                // Handles type 27 and above. It rejects null, "" and the literal text "null".
                String value = (String) obj;
                if (!Utils.isNullOrEmpty(value) && !value.equals("null")) {
                    return true;
                }
                return false;
        }
    }
}
