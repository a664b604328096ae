// Stands in for leanback's shadow helper, which holds the shared outline provider.
package androidx.leanback.widget;

public class k0_2 {

    public static final i0_2 a = new i0_2();
}
