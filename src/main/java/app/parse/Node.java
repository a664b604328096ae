/*
 * A node of a parsed HTML tree: either a TextNode or an Element.
 */
package app.parse;

public abstract class Node {

    /**
     * True when this node's name equals the given name: the tag name of an element, "#text" for
     * a text node.
     */
    public abstract boolean nameIs(String name);
}
