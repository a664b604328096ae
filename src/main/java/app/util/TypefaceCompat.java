/*
 * Gives the app's CompatUtils its concrete behaviour. Typeface building goes through the chosen
 * font variant, either loaded as a resource or read from a content Uri. The margin, offset and
 * view hooks pass straight through to the Android objects they are given, or return fixed values.
 * The state hooks compare by reference and keep no state of their own.
 */
package app.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import font.FontVariant;

import future.ListenerNode;
import future.ResultFuture;
import future.WaiterFuture;
import future.WaiterNode;

import java.io.IOException;
import java.io.InputStream;

import res.FontFamilyEntry;

/**
 * The CompatUtils the app builds typefaces with. Both typeface hooks pick the variant closest to
 * the style through findBestTypeface: a family resource builds it from the variant's font
 * resource, a variant list from the stream its Uri opens. The other hooks do the least their
 * names say.
 */
public class TypefaceCompat extends CompatUtils {

    @Override
    public Typeface createTypefaceFromFont(Context context, FontFamilyEntry entry, Resources resources, int style) {
        // When no variant is picked, null is returned and no resource is touched.
        FontVariant best = findBestTypeface(style, entry.entries);
        if (best == null) {
            return null;
        }
        return createTypefaceFromResource(context, resources, best.resourceId, best.fileName, style);
    }

    @Override
    public Typeface createTypefaceFromWeights(Context context, FontVariant[] variants, int style) {
        FontVariant best = findBestTypeface(style, variants);
        if (best == null) {
            return null;
        }
        // The stream is closed when this block exits, so createTypefaceFromStream has to finish
        // reading before it returns.
        try (InputStream inputStream = context.getContentResolver().openInputStream(best.uri)) {
            return createTypefaceFromStream(context, inputStream);
        } catch (IOException e) {
            // Any failure to open, read or close the stream yields null rather than an exception.
            return null;
        }
    }

    @Override
    public boolean isOverScrollAllowed(float first, float second) {
        return true;
    }

    @Override
    public ListenerNode createAnchor(ResultFuture future) {
        return new ListenerNode();
    }

    @Override
    public WaiterNode createAnchorState(ResultFuture future) {
        return new WaiterNode();
    }

    @Override
    public int getMarginStart(ViewGroup.MarginLayoutParams marginLayoutParams) {
        return marginLayoutParams.getMarginStart();
    }

    /**
     * Does nothing, so waiter nodes are never relinked here.
     */
    @Override
    public void swapStates(WaiterNode waiter, WaiterNode next) {
    }

    @Override
    public void dispatchStateChange(WaiterNode waiter, Thread thread) {
    }

    /**
     * This offset and the secondary, minimum and maximum offsets below are all fixed at 0.
     */
    @Override
    public int getPrimaryOffset() {
        return 0;
    }

    @Override
    public int getSecondaryOffset() {
        return 0;
    }

    @Override
    public boolean canDragView(View view, float value) {
        return true;
    }

    @Override
    public void setMarginStart(ViewGroup.MarginLayoutParams marginLayoutParams, int margin) {
        marginLayoutParams.setMarginStart(margin);
    }

    @Override
    public void setMarginsRange(ViewGroup.MarginLayoutParams marginLayoutParams, int start, int end) {
        // Start and end resolve against the layout direction, so in right-to-left layouts start is
        // the right margin.
        marginLayoutParams.setMarginStart(start);
        marginLayoutParams.setMarginEnd(end);
    }

    @Override
    public int getMinOffset() {
        return 0;
    }

    @Override
    public int getMaxOffset() {
        return 0;
    }

    /**
     * The top edge relative to the parent, in pixels.
     */
    @Override
    public int getViewOffset(View view) {
        return view.getTop();
    }

    @Override
    public int getParentHeight(CoordinatorLayout coordinatorLayout) {
        return coordinatorLayout.getHeight();
    }

    @Override
    public int getMarginEnd(ViewGroup.MarginLayoutParams marginLayoutParams) {
        return marginLayoutParams.getMarginEnd();
    }

    /**
     * Widens the int unchanged, e.g. 3 becomes 3.0f; values beyond 2^24 may lose precision.
     */
    @Override
    public float getScaleFactor(int value) {
        return value;
    }

    @Override
    public boolean shouldSnapTo(ResultFuture future, ListenerNode expected, ListenerNode update) {
        // Compares by identity, not equals, so two equal but separate nodes do not match.
        return expected == update;
    }

    @Override
    public boolean isEqualState(ResultFuture future, Object expected, Object update) {
        return expected == update;
    }

    @Override
    public boolean canSwipe(WaiterFuture future, WaiterNode expected, WaiterNode update) {
        return expected == update;
    }

    @Override
    public int getDefaultState() {
        return 0;
    }

    /**
     * A negative zero counts as zero here, while NaN counts as scrollable.
     */
    @Override
    public boolean isScrollable(float value) {
        return value != 0;
    }

    /**
     * True only while the view is attached to a window.
     */
    @Override
    public boolean isViewAttached(View view) {
        return view.isAttachedToWindow();
    }
}
