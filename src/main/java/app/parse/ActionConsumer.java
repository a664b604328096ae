/*
 * Performs side effects for forEach, ifPresent and callback-style calls, picking the action from
 * the integer type and applying it to a target captured at construction. The actions include
 * appending DOM text to a StringBuilder and reacting to Boolean results in activities. Others
 * toggle a class filter, start speech recognition on a mic view, queue a fragment operation, run
 * extractors into collectors and store a locale. The accepted argument and the target are cast per
 * case, so the target given at construction must match the type or accept throws
 * ClassCastException.
 */
package app.parse;

import android.content.Intent;
import android.os.Environment;
import android.view.WindowManager;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;

import com.fongmi.android.tv.ui.activity.FileActivity;
import com.fongmi.android.tv.ui.activity.SettingCustomActivity;
import com.fongmi.android.tv.ui.activity.VodActivity;
import com.fongmi.android.tv.ui.custom.CustomMic;
import com.fongmi.android.tv.ui.custom.CustomRecyclerView;
import com.fongmi.quickjs.crawler.DeferredTask;

import collector.ElementCollector;
import config.ConfigItem;
import decoration.SpaceDecoration;
import dialog.AppDialog;
import exception.IgnoredException;
import exception.ParsingException;
import fragment.AppFragment;
import fragment.FilterToggle;
import fragment.VodFragment;
import html.ElementExtractor;
import model.Item;
import model.ItemCollector;
import model.ItemExtractor;
import service.LocaleSettings;
import ui.DialogBinding;
import ui.ItemAdapter;

import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.function.Consumer;

// Shared consumer class; the type selects the action and target is the captured object.
public final class ActionConsumer implements Consumer {

    /**
     * Values 0 through 8 each have their own case in accept; any other value stores a locale.
     */
    public final int type;
    /**
     * The captured object each action works on. Its expected class depends on type.
     */
    public final Object target;

    public ActionConsumer(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.type) {
            case 0:
                Node node = (Node) obj;
                // Handles one node per call and does not descend into children. Text nodes add
                // their whole text, br elements add a newline, and every other node adds nothing.
                StringBuilder sb = (StringBuilder) this.target;
                if (node instanceof TextNode) {
                    sb.append(((TextNode) node).getWholeText());
                    return;
                } else if (node.nameIs("br")) {
                    sb.append("\n");
                    return;
                } else {
                    return;
                }
            // Copies the captured entry's key onto each accepted ConfigItem. The key must be a
            // String.
            case 1:
                ((ConfigItem) obj).key = (String) ((Map.Entry) this.target).getKey();
                return;
            case 2:
                Boolean granted = (Boolean) obj;
                FileActivity fileActivity = (FileActivity) this.target;
                // True opens the external storage root in the file activity; false finishes the
                // activity.
                if (granted.booleanValue()) {
                    fileActivity.openDirectory(Environment.getExternalStorageDirectory());
                    return;
                } else {
                    fileActivity.finish();
                    return;
                }
            case 3:
                Boolean enabled = (Boolean) obj;
                SettingCustomActivity settingCustomActivity = (SettingCustomActivity) this.target;
                // False does nothing. True builds the dialog list, configures it and shows the
                // dialog.
                if (enabled.booleanValue()) {
                    androidx.recyclerview.widget.ListDialog dialogHelper = new androidx.recyclerview.widget.ListDialog(settingCustomActivity, 1);
                    DialogBinding binding = dialogHelper.binding;
                    binding.recycler.setAdapter(dialogHelper.adapter);
                    CustomRecyclerView customRecyclerView = binding.recycler;
                    // Fixed size and a null item animator mean list changes are not animated.
                    customRecyclerView.setHasFixedSize(true);
                    customRecyclerView.setItemAnimator(null);
                    customRecyclerView.addItemDecoration(new SpaceDecoration(1, 16));
                    AppDialog dialog = dialogHelper.dialog;
                    dialog.getContext();
                    customRecyclerView.setLayoutManager(new GridLayoutManager(1));
                    customRecyclerView.post(new DeferredTask(7, dialogHelper));
                    WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
                    // The dialog width is 70 percent of the screen width, truncated to an int.
                    attributes.width = (int) (0.7f * com.bumptech.glide.AppSettings.getScreenWidth());
                    dialog.getWindow().setAttributes(attributes);
                    // A dim amount of 0 leaves the window behind the dialog undimmed.
                    dialog.getWindow().setDimAmount(0.0f);
                    dialog.show();
                    return;
                }
                return;
            case 4:
                com.fongmi.android.tv.bean.Class classItem = (com.fongmi.android.tv.bean.Class) obj;
                VodActivity vodActivity = (VodActivity) this.target;
                // Classes without a filter are ignored. Otherwise the result of toggleFilter is
                // applied to the fragment's filter view, but only when that view is non-null.
                if (classItem.getFilter() != null) {
                    VodFragment vodFragment = vodActivity.getFragment();
                    boolean flag = classItem.toggleFilter();
                    Optional view = Optional.ofNullable(vodFragment.getFilterView());
                    FilterToggle toggle = new FilterToggle(flag);
                    view.ifPresent(toggle);
                    // Next, the observable of the activity's adapter is passed the range starting
                    // at 0 and spanning every current item.
                    ItemAdapter tabPresenter = vodActivity.adapter;
                    tabPresenter.observable.c(0, tabPresenter.items.size());
                    return;
                }
                return;
            case 5:
                CustomMic customMic = (CustomMic) this.target;
                // Any failure to start recognition is swallowed, and focus and the listening state
                // are still set afterwards.
                try {
                    Intent intent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
                    // Asks for the free-form language model used for general dictation.
                    intent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form");
                    customMic.recognizer.startListening(intent);
                } catch (Exception ignored) {
                }
                customMic.requestFocus();
                customMic.setListening(true);
                return;
            case 6:
                Fragment fragment = (AppFragment) obj;
                BackStackRecord record = (BackStackRecord) this.target;
                FragmentManager fragmentManager = fragment.mFragmentManager;
                // A fragment with no manager, or with the record's own manager, is accepted. One
                // attached to another manager throws before any op is added.
                if (fragmentManager != null && fragmentManager != record.mManager) {
                    throw new IllegalStateException("Cannot hide Fragment attached to a different FragmentManager. Fragment " + fragment.toString() + " is already attached to a FragmentManager.");
                }
                // Queues op 4, which the message above names as a hide, on the record.
                record.addOp(new FragmentTransaction.Op(4, fragment));
                return;
            case 7:
                ElementCollector elementCollector = (ElementCollector) this.target;
                ElementExtractor elementExtractor = (ElementExtractor) obj;
                // Each extractor becomes one item added to the collector. IgnoredException skips
                // it silently, ParsingException is recorded on the collector, and any other
                // exception reaches the caller.
                try {
                    Item item = elementCollector.collect(elementExtractor);
                    elementCollector.items.add(item);
                    return;
                } catch (IgnoredException ignored) {
                    return;
                } catch (ParsingException e) {
                    elementCollector.addError(e);
                    return;
                }
            case 8:
                ItemCollector itemCollector = (ItemCollector) this.target;
                ItemExtractor extractor = (ItemExtractor) obj;
                // Follows the same pattern as case 7, using ItemCollector.extract.
                try {
                    Item extracted = itemCollector.extract(extractor);
                    itemCollector.items.add(extracted);
                    return;
                } catch (IgnoredException ignored) {
                    return;
                } catch (ParsingException e) {
                    itemCollector.addError(e);
                    return;
                }
            default:
                // Replaces whatever locale the LocaleSettings held before.
                Locale locale = (Locale) obj;
                ((LocaleSettings) this.target).locale = locale;
                return;
        }
    }

    public final Consumer andThen(Consumer consumer) {
        // Delegates to the library's default andThen, which runs this action and then the given
        // consumer.
        return Consumer.super.andThen(consumer);
    }
}
