/*
 * Keeps an element's child list and its cached copy consistent. Each overridden mutator clears the
 * owner's cachedChildren before delegating to ArrayList, so the next reader rebuilds it from
 * current contents. Read-only calls leave the cache alone.
 */
package app.parse;

import java.util.ArrayList;
import java.util.Collection;

// Child list that clears the owner's cached children on every modification.
public final class InvalidatingList extends ArrayList {

    /**
     * The element whose cache is cleared, fixed at construction.
     */
    public final Element owner;

    /**
     * i is passed to ArrayList as the initial capacity.
     */
    public InvalidatingList(Element configNode, int i) {
        super(i);
        this.owner = configNode;
    }

    public final void invalidateCache() {
        this.owner.cachedChildren = null;
    }

    @Override
    public final boolean add(Object obj) {
        // Clearing comes before the change, so a call that then throws, such as one with an
        // out-of-range index, still leaves the cache cleared.
        invalidateCache();
        return super.add(obj);
    }

    @Override
    public final void add(int i, Object obj) {
        invalidateCache();
        super.add(i, obj);
    }

    @Override
    public final boolean addAll(int i, Collection collection) {
        invalidateCache();
        return super.addAll(i, collection);
    }

    @Override
    public final boolean addAll(Collection collection) {
        invalidateCache();
        return super.addAll(collection);
    }

    @Override
    public final void clear() {
        invalidateCache();
        super.clear();
    }

    @Override
    public final Object remove(int i) {
        invalidateCache();
        return super.remove(i);
    }

    @Override
    public final boolean remove(Object obj) {
        invalidateCache();
        return super.remove(obj);
    }

    @Override
    public final boolean removeAll(Collection collection) {
        invalidateCache();
        return super.removeAll(collection);
    }

    /**
     * ArrayList declares removeRange protected; this override widens it to public.
     */
    @Override
    public final void removeRange(int fromIndex, int toIndex) {
        invalidateCache();
        super.removeRange(fromIndex, toIndex);
    }

    @Override
    public final boolean retainAll(Collection collection) {
        invalidateCache();
        return super.retainAll(collection);
    }

    @Override
    public final Object set(int i, Object obj) {
        invalidateCache();
        return super.set(i, obj);
    }
}
