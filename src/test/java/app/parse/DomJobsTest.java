/*
 * Checks the numbered node mappers, filters and consumers on small trees built by el: text
 * joining, src and tag selection, the dropping of an element's cached children on each kind of
 * child-list change, and the turning of elements into items or recorded errors.
 */
package app.parse;

import static org.junit.Assert.*;

import collector.ElementCollector;
import html.ElementExtractor;
import model.Item;
import model.ItemCollector;

import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.Test;

public class DomJobsTest {

    /**
     * A null src adds no attribute; String children become text nodes, and anything else is added
     * as it is.
     */
    static Element el(String tag, String src, Object... children) {
        Element e = new Element(tag);
        if (src != null) {
            e.attributes.put("src", src);
        }
        for (Object c : children) {
            e.childNodes.add(c instanceof String ? new TextNode((String) c) : c);
        }
        return e;
    }

    @Test
    public void textAttrAndTagSelection() {
        Element tag = el("tag", "a.png", "One");
        // The expected text puts a newline where the br sits and ends with the nested tag's own
        // text.
        Element root = el("div", null, "Hi", el("br", null), el("p", null, "there ", tag));
        assertEquals("Hi\nthere One", new NodeMapper(6).apply(root));
        assertEquals("a.png", new NodeMapper(7).apply(tag));
        // The root has no src, so mapper 7 yields an empty string, not null.
        assertEquals("", new NodeMapper(7).apply(root));
        assertEquals(List.of(tag), ((Stream) new NodeMapper(8).apply(root)).collect(Collectors.toList()));
        Node text = (Node) root.childNodes.get(0);
        assertTrue(new NodeFilter(0).test(text));
        assertFalse(new NodeFilter(0).test(root));
        assertSame(text, new NodeMapper(0).apply(text));
        // Mapper 0 passes through the text node that filter 0 accepts and throws
        // ClassCastException on the element that filter 0 rejects.
        assertThrows(ClassCastException.class, () -> new NodeMapper(0).apply(root));
    }

    @Test
    public void everyChangeDropsCachedChildren() {
        Element a = el("tag", null);
        List<Consumer<InvalidatingList>> changes = Arrays.asList(
                l -> l.add(a), l -> l.add(0, a), l -> l.addAll(List.of(a)), l -> l.addAll(0, List.of(a)),
                l -> l.set(0, a), l -> l.remove(0), l -> l.remove(a), l -> l.removeAll(List.of(a)),
                l -> l.retainAll(List.of()), l -> l.removeRange(0, 1), InvalidatingList::clear);
        for (Consumer<InvalidatingList> change : changes) {
            Element root = el("div", null, el("b", null));
            // The lookup fills the cache that each change must then clear; the last check shows a
            // fresh lookup sees the change.
            assertEquals(List.of(), root.getElementsByTag("tag"));
            assertNotNull(root.cachedChildren);
            change.accept(root.childNodes);
            assertNull(root.cachedChildren);
            assertEquals(root.childNodes.contains(a), root.getElementsByTag("tag").contains(a));
        }
        Element root = el("div", null);
        root.getElementsByTag("tag");
        // The cache is cleared even though this insert throws.
        assertThrows(IndexOutOfBoundsException.class, () -> root.childNodes.add(5, a));
        assertNull(root.cachedChildren);
    }

    @Test
    public void extractorsBecomeItemsSkipsOrErrors() {
        // One complete element, one without text and one without src; the expected result is one
        // item and one error.
        Element page = el("div", null, el("tag", "a.png", "One"), el("tag", "b.png"), el("tag", null, "Three"));
        ElementCollector collector = new ElementCollector();
        List extractors = (List) Stream.of(page).flatMap(new NodeMapper(8)).map(new NodeMapper(9))
                .collect(Collectors.toList());
        extractors.forEach(new ActionConsumer(7, collector));
        assertEquals(1, collector.items.size());
        assertEquals("One", collector.items.get(0).name);
        assertEquals("a.png", collector.items.get(0).url);
        assertEquals(1, collector.errors.size());

        ItemCollector items = new ElementCollector();
        // With a null among the extractors, filter 18 and consumer 8 must still yield one item and
        // the missing-src error first in errors.
        extractors.add(1, null);
        extractors.stream().filter(new NodeFilter(18)).forEach(new ActionConsumer(8, items));
        assertEquals(1, items.items.size());
        assertEquals("Element has no src attribute", items.errors.get(0).getMessage());
        List results = Arrays.asList(null, items.items.get(0), null);
        // Filter 19 keeps only the non-null results.
        assertEquals(List.of(items.items.get(0)), results.stream().filter(new NodeFilter(19)).collect(Collectors.toList()));
    }
}
