package fragment;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;

import app.parse.ActionConsumer;

import java.util.Optional;

public class AppFragment extends Fragment {

    // Queues a hide of the fragment, when there is one, on the transaction.
    public static void hide(BackStackRecord record, AppFragment fragment) {
        Optional.ofNullable(fragment).ifPresent(new ActionConsumer(6, record));
    }
}
