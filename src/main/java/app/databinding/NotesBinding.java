/*
 * Binds one Notes item to its row. The title goes into tvTitle, and a tap on tvOpenPdf hands the
 * current Notes to the NoteClickListener. Each setter marks a bit in dirtyFlags and calls
 * requestRebind. executeBindings later takes and clears those bits under the lock and writes only
 * the views they cover. Bit 1 is the notes, bit 2 the listener and bit 4 a full invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.adapter.NotesAdapter.NoteClickListener;
import app.ui.click.ClickListener;

import com.fenrero.pojo.Notes;
import com.testpaperlive.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class NotesBinding extends AbstractNotesBinding implements ClickListener.ClickHandler {
    public static final SparseIntArray viewIndexes;
    public long dirtyFlags;
    public final View.OnClickListener mCallback3;
    public final RelativeLayout mboundView0;

    public NotesBinding(DataBindingComponent bindingComponent, View root) {
        // 4 slots: 0 is the root RelativeLayout, 1–2 are tvTitle and tvOpenPdf, and 3 is cvImage.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIndexes));
    }

    private NotesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[3], (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[2]);
        // invalidateAll replaces the -1 at once with bit 4, so the first pass attaches the click
        // listener and writes the title.
        this.dirtyFlags = -1;
        this.mboundView0 = (RelativeLayout) bindings[0];
        // The three views found through their layout tags have those tags cleared here. cvImage
        // comes through viewIndexes and keeps its tag.
        this.mboundView0.setTag(null);
        this.tvTitle.setTag(null);
        this.tvOpenPdf.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Attached to tvOpenPdf only when bit 4 is set, that is after invalidateAll, and not on
        // every item change.
        this.mCallback3 = new ClickListener(this, 1);
        invalidateAll();
    }

    static {
        viewIndexes = new SparseIntArray();
        viewIndexes.put(R.id.cvImage, 3);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The flags are read and cleared together under the lock, so a setter that runs during
        // this pass leaves its bit for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Notes notes = this.mNotes;
        String title = null;
        // j is non-zero when the notes changed (bit 1) or after invalidateAll (bit 4). A listener
        // change alone (bit 2) gives j of 0, and nothing is rewritten, because onClick reads the
        // listener at click time.
        long j = dirtyFlags & 5;
        // Null notes leave the title null, and that null is still written to tvTitle.
        if (!(j == 0 || notes == null)) {
            title = notes.getTitle();
        }
        if ((dirtyFlags & 4) != 0) {
            this.tvOpenPdf.setOnClickListener(this.mCallback3);
        }
        if (j != 0) {
            // The title text goes into tvTitle. tvOpenPdf only carries the click listener.
            TextViewBindingAdapter.setText(this.tvTitle, title);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 7 is the notes and is handled inline. Id 4 goes to setNotesHandler. Any other id
        // returns false and changes nothing.
        if (7 == variableId) {
            this.mNotes = (Notes) variable;
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            notifyPropertyChanged(7);
            super.requestRebind();
        } else if (4 != variableId) {
            return false;
        } else {
            setNotesHandler((NoteClickListener) variable);
        }
        return true;
    }

    @Override
    public void setNotesHandler(NoteClickListener NotesHandler) {
        this.mNotesHandler = NotesHandler;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void onClick(int i, View view) {
        // Both values are read when the click happens. If there is no listener the click is
        // dropped, while a null Notes is still passed on.
        Notes notes = this.mNotes;
        NoteClickListener noteClickListener = this.mNotesHandler;
        if (noteClickListener != null) {
            noteClickListener.onNoteClick(notes);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The 0 passed to the superclass means no observable fields are tracked, so there is no
        // field change to report.
        return false;
    }
}
