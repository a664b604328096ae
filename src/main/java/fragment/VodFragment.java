package fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fongmi.android.tv.R;

// The content under the class tabs, with the filter view that a class's filter opens.
public class VodFragment extends AppFragment {

    private View view;

    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return view = inflater.inflate(R.layout.fragment_vod, container, false);
    }

    public View getFilterView() {
        return view == null ? null : view.findViewById(R.id.filter);
    }
}
