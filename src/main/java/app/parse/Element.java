/*
 * An HTML element: a tag name, its attributes and its child nodes. The children sit in an
 * InvalidatingList, which clears cachedChildren on every change; the element-only list is then
 * rebuilt from the current children on the next read.
 */
package app.parse;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Element extends Node {

    public final String tag;
    public final Map<String, String> attributes = new LinkedHashMap<>();
    /**
     * All child nodes, text and elements, in document order.
     */
    public final InvalidatingList childNodes = new InvalidatingList(this, 4);
    /**
     * The element children only, or null until rebuilt after a change to childNodes.
     */
    public List<Element> cachedChildren;

    public Element(String tag) {
        this.tag = tag;
    }

    @Override
    public boolean nameIs(String name) {
        return this.tag.equals(name);
    }

    /**
     * The value of the attribute, or "" when the element lacks it.
     */
    public String attr(String key) {
        String value = this.attributes.get(key);
        return value != null ? value : "";
    }

    /**
     * The text of every descendant text node in document order, with a newline for each br.
     */
    public String text() {
        StringBuilder sb = new StringBuilder();
        appendDescendants(this, new ActionConsumer(0, sb));
        return sb.toString();
    }

    private static void appendDescendants(Element element, ActionConsumer consumer) {
        for (Object child : element.childNodes) {
            consumer.accept(child);
            if (child instanceof Element) {
                appendDescendants((Element) child, consumer);
            }
        }
    }

    /**
     * This element and its descendant elements that have the given tag, in document order.
     */
    public List<Element> getElementsByTag(String tag) {
        List<Element> found = new ArrayList<>();
        collectByTag(this, tag, found);
        return found;
    }

    private static void collectByTag(Element element, String tag, List<Element> found) {
        if (element.nameIs(tag)) {
            found.add(element);
        }
        for (Element child : element.childElements()) {
            collectByTag(child, tag, found);
        }
    }

    private List<Element> childElements() {
        if (this.cachedChildren == null) {
            List<Element> children = new ArrayList<>();
            for (Object child : this.childNodes) {
                if (child instanceof Element) {
                    children.add((Element) child);
                }
            }
            this.cachedChildren = children;
        }
        return this.cachedChildren;
    }
}
