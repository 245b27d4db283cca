/*
 * Keeps the reminder dialog's start and end spinners selected at the hours held by the view
 * model's two ObservableInts. Setting a view model, or a change in either ObservableInt, only sets
 * bits in mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits
 * under the lock, re-reads and re-registers just the fields whose masks match, and sets only the
 * matching spinners. The positional super call depends on the bindings-array slots fixed by
 * sViewsWithIds.
 */
package com.alrenix.metodshamana.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableInt;
import androidx.databinding.adapters.AdapterViewBindingAdapter;

import com.alrenix.metodshamana.BR;
import com.alrenix.metodshamana.R;
import com.alrenix.metodshamana.ui.settings.SettingsViewModel;

/**
 * Selects the reminder's start and end hours in their spinners from the SettingsViewModel. Dirty
 * bits: 0x1 startHour changed, 0x2 endHour changed, 0x4 new view model, 0x8 full refresh.
 */
public class DialogReminderBindingImpl extends DialogReminderBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id take slots 3 to 12. Slot 0 is the root, slots 1 and 2 the two bound
        // spinners.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.dialogTitle, 3);
        sViewsWithIds.put(R.id.settings_layout, 4);
        sViewsWithIds.put(R.id.start_day, 5);
        sViewsWithIds.put(R.id.placeholder_1, 6);
        sViewsWithIds.put(R.id.end_day, 7);
        sViewsWithIds.put(R.id.placeholder_2, 8);
        sViewsWithIds.put(R.id.periodicity, 9);
        sViewsWithIds.put(R.id.periodicity_spinner, 10);
        sViewsWithIds.put(R.id.minute, 11);
        sViewsWithIds.put(R.id.save_btn, 12);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogReminderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the size of the bindings array: the root, the two bound spinners and the ten views
        // found by id, filling slots 0 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private DialogReminderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed fields: startHour as local field 0 and endHour as local field 1.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatButton) bindings[12]
            , (android.widget.GridLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[1]
            );
        // Bound views are located by their layout tags, which are cleared here once mapped.
        this.endDaySpinner.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.startDaySpinner.setTag(null);
        // Tagging the root lets DataBindingUtil.getBinding find this binding from the view.
        setRootTag(root);
        // Schedules the first binding pass rather than binding inline.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in both masks (0xd and 0xe), so the first pass selects both hours.
                mDirtyFlags = 0x8L;
        }
        // requestRebind schedules executeBindings for later, so several changes made before it
        // runs are bound in one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false, so the caller can tell the
        // variable was not set here.
        if (BR.viewModel == variableId) {
            setViewModel((SettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SettingsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in both masks, so a new view model makes both hours be re-read and both
            // observers be re-registered.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids are the ones executeBindings passes to updateRegistration: 0 for
        // startHour and 1 for endHour.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelStartHour((ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelEndHour((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelStartHour(ObservableInt ViewModelStartHour, int fieldId) {
        // ObservableInt.set reports its change with BR._all; any other field id is ignored and
        // returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEndHour(ObservableInt ViewModelEndHour, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives during this pass
            // sets bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SettingsViewModel viewModel = mViewModel;
        // These defaults stay when the view model or a field is null, so that spinner goes to
        // position 0.
        ObservableInt viewModelStartHour = null;
        int viewModelStartHourGet = 0;
        ObservableInt viewModelEndHour = null;
        int viewModelEndHourGet = 0;

        // 0xf covers all four bits. For example, a lone endHour change gives 0x2, which misses 0xd
        // but hits 0xe, so only the end spinner is touched.
        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd = startHour 0x1 | viewModel 0x4 | full 0x8.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getStartHour()
                        viewModelStartHour = viewModel.getStartHour();
                    }
                    // Registering even a null field removes the listener from the previous view
                    // model's field, so an old model stops triggering rebinds.
                    updateRegistration(0, viewModelStartHour);


                    if (viewModelStartHour != null) {
                        // read viewModel.getStartHour().get()
                        viewModelStartHourGet = viewModelStartHour.get();
                    }
            }
            // 0xe = endHour 0x2 | viewModel 0x4 | full 0x8.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getEndHour()
                        viewModelEndHour = viewModel.getEndHour();
                    }
                    updateRegistration(1, viewModelEndHour);


                    if (viewModelEndHour != null) {
                        // read viewModel.getEndHour().get()
                        viewModelEndHourGet = viewModelEndHour.get();
                    }
            }
        }
        // Selection changes only when it differs from the current one, so no selection callback
        // fires for an unchanged hour.
        if ((dirtyFlags & 0xdL) != 0) {

            // The hour value is used directly as the item position, so startHour 8 selects item 8.
            AdapterViewBindingAdapter.setSelectedItemPosition(this.startDaySpinner, viewModelStartHourGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            AdapterViewBindingAdapter.setSelectedItemPosition(this.endDaySpinner, viewModelEndHourGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.startHour
        flag 1 (0x2L): viewModel.endHour
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
