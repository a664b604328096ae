/*
 * Thin static wrappers over the EdgeEffect pull-distance calls that need API 31.
 */
package edge;

import android.widget.EdgeEffect;

// Edge effect calls available from API 31.
public class EdgeEffectApi31 {

    /**
     * Returns how much of the pull delta the effect took up.
     */
    public static float onPullDistance(EdgeEffect edgeEffect, float deltaDistance, float displacement) {
        return edgeEffect.onPullDistance(deltaDistance, displacement);
    }

    /**
     * The effect's current pull distance; 0 means it is not stretched.
     */
    public static float getDistance(EdgeEffect edgeEffect) {
        return edgeEffect.getDistance();
    }
}
