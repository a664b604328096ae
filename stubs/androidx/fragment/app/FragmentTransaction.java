// Stands in for AndroidX FragmentTransaction: the ops queued on it.
package androidx.fragment.app;

import java.util.ArrayList;

public abstract class FragmentTransaction {

    public final ArrayList<Op> mOps = new ArrayList<>();

    public void addOp(Op op) {
        mOps.add(op);
    }

    public static final class Op {

        public final int mCmd;
        public final Fragment mFragment;

        public Op(int cmd, Fragment fragment) {
            this.mCmd = cmd;
            this.mFragment = fragment;
        }
    }
}
