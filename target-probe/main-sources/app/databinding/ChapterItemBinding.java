package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.adapter.PackageChapterItemNotesAdapter;
import com.fenrero.pojo.PackageChapterItem;

/**
 * Row binding for a chapter item. mChapterItem has no setter here; it is set through setVariable() with
 * variable id 10.
 */
public abstract class ChapterItemBinding extends ViewDataBinding {
    public final AppCompatTextView numberView;
    public final AppCompatTextView titleView;
    public PackageChapterItem mChapterItem;
    public Integer mNumber;
    public PackageChapterItemNotesAdapter.ChapterItemNotesListener mCallback;
    /**
     * titleView comes before numberView here, the reverse of the field order. Both are
     * AppCompatTextView, so a swap still compiles.
     */
    public ChapterItemBinding(Object _bindingComponent,
                              View _root,
                              int _localFieldCount,
                              AppCompatTextView titleView,
                              AppCompatTextView numberView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.numberView = numberView;
    }

    public abstract void setNumber(Integer number);

    public abstract void setCallback(PackageChapterItemNotesAdapter.ChapterItemNotesListener callback);
}
