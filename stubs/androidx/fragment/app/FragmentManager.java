// Stands in for AndroidX FragmentManager, which fragments and transactions belong to.
package androidx.fragment.app;

public class FragmentManager {
}
