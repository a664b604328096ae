package fragment;

import android.view.View;

import java.util.function.Consumer;

// Shows the filter view when the flag is set and hides it otherwise.
public final class FilterToggle implements Consumer<View> {

    private final boolean flag;

    public FilterToggle(boolean flag) {
        this.flag = flag;
    }

    @Override
    public void accept(View view) {
        view.setVisibility(flag ? View.VISIBLE : View.GONE);
    }
}
