// Stands in for AndroidX BackStackRecord: a transaction of one FragmentManager.
package androidx.fragment.app;

public final class BackStackRecord extends FragmentTransaction {

    public final FragmentManager mManager;

    public BackStackRecord(FragmentManager manager) {
        this.mManager = manager;
    }
}
