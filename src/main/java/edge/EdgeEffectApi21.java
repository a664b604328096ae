package edge;

import android.widget.EdgeEffect;

// Edge effect calls available from API 21.
public class EdgeEffectApi21 {

    public static void onPull(EdgeEffect edgeEffect, float deltaDistance, float displacement) {
        edgeEffect.onPull(deltaDistance, displacement);
    }
}
