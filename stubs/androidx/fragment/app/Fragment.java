// Stands in for AndroidX Fragment: the manager the fragment is attached to.
package androidx.fragment.app;

public class Fragment {

    public FragmentManager mFragmentManager;
}
