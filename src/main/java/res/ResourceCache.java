package res;

import android.util.TypedValue;

// Per-thread TypedValue for resource lookups.
public class ResourceCache {

    public static final ThreadLocal<TypedValue> typedValueCache = new ThreadLocal<>();
}
