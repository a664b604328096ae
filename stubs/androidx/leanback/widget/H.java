// Stands in for leanback's ObjectAdapter data observable: c(start, count) tells every observer that a range changed.
package androidx.leanback.widget;

import android.database.Observable;

public class H extends Observable<H.Observer> {

    public void c(int start, int count) {
        for (int i = mObservers.size() - 1; i >= 0; i--) mObservers.get(i).onItemRangeChanged(start, count);
    }

    public interface Observer {

        void onItemRangeChanged(int start, int count);
    }
}
