/*
 * Binds a chapter row. Each setter stores its value, marks a dirty bit and requests a rebind.
 * executeBindings() later writes the chapter name and the row number into the two text views. A
 * click on the root layout reaches _internalCallbackOnClick, which hands the current chapter item
 * to the listener. The setters and executeBindings() share mDirtyFlags and change it only under
 * the instance lock, so bits set while a pass runs are kept for the next pass.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.adapter.PackageChapterItemNotesAdapter;
import app.ui.click.ClickListener;
import com.fenrero.pojo.PackageChapterItem;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;

/**
 * Dirty bits: 0x1 is chapterItem, 0x2 is number, 0x4 is callback and 0x8 is the full rebind set by
 * invalidateAll().
 */
public class ChapterItemBindingImpl extends ChapterItemBinding implements ClickListener.ClickHandler {

    /**
     * Starts with every bit set, so hasPendingBindings() is true even before the constructor calls
     * invalidateAll().
     */
    public long mDirtyFlags = -1L;

    public final RelativeLayout rootLayout;

    public final View.OnClickListener clickListener;

    public ChapterItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings() returns the three bound views by index: 0 is the root layout, 1 the number
        // view and 2 the title view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private ChapterItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] boundResources) {
        // Index 2 goes to the titleView parameter and index 1 to numberView, matching the base
        // constructor's parameter order.
        super(bindingComponent, root, 0, (AppCompatTextView) boundResources[2]
        , (AppCompatTextView) boundResources[1]
        );
        this.rootLayout = (RelativeLayout) boundResources[0];
        // The tags have already let mapBindings() locate the views, so they are cleared here.
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.numberView.setTag(null);
        setRootTag(root);
        // One listener instance is kept for the life of the binding and is attached to the root
        // layout on full rebinds.
        this.clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x8 makes executeBindings() run all three view branches, whatever bits were pending.
                mDirtyFlags = 0x8L;
        }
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // The chapter item is stored and flagged inline, with the same store, flag, notify and
        // rebind steps as setNumber().
        if (10 == variableId) {
            this.mChapterItem = (PackageChapterItem) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(10);
            super.requestRebind();
        }
        else if (12 == variableId) {
            setNumber((Integer) variable);
        }
        else if (4 == variableId) {
            setCallback((PackageChapterItemNotesAdapter.ChapterItemNotesListener) variable);
        }
        else {
            // Unknown ids return false and change nothing.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setNumber(Integer number) {
        this.mNumber = number;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setCallback(PackageChapterItemNotesAdapter.ChapterItemNotesListener callback) {
        // Bit 0x4 has no branch in executeBindings(). _internalCallbackOnClick reads mCallback at click time.
        this.mCallback = callback;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The pending bits are copied and cleared in one locked step. A setter that runs
            // during the view updates below sets bits that survive for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PackageChapterItem chapterItem = mChapterItem;
        Integer number = mNumber;
        String chapterItemName = null;
        String numberToString = null;

        // 0x9 is chapterItem (0x1) or a full rebind (0x8). For example, after only setNumber(),
        // dirtyFlags is 0x2, and 0x2 & 0x9 is 0, so the title view keeps its text.
        if ((dirtyFlags & 0x9L) != 0) {
                    // read chapterItem.name
                    chapterItemName = (chapterItem != null) ? chapterItem.getName() : null;
        }
        // 0xa is number (0x2) or a full rebind (0x8). A null number passes null to setText, not
        // the string "null".
        if ((dirtyFlags & 0xaL) != 0) {
                    // read number.toString()
                    numberToString = (number != null) ? (number.toString()) : (null);
        }
        // The listener is attached only on a full rebind, and later passes leave it in place.
        if ((dirtyFlags & 0x8L) != 0) {
            this.rootLayout.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, chapterItemName);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.numberView, numberToString);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int callbackId, View view) {
        // chapterItem
        PackageChapterItem chapterItem = mChapterItem;
        // callback
        PackageChapterItemNotesAdapter.ChapterItemNotesListener callback = mCallback;
        // callback != null
        boolean callbackJavaLangObjectNull = false;

        // A null callback makes the click do nothing, but a null chapter item is still passed to a
        // non-null callback. callbackId is not checked, since this binding creates only one
        // listener.
        callbackJavaLangObjectNull = (callback) != (null);
        if (callbackJavaLangObjectNull) {
            callback.onItemClick(chapterItem);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false. No observable fields are registered (local field count 0), so no field
        // change can trigger a rebind.
        return false;
    }
}
