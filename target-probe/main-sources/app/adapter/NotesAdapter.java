package app.adapter;

import androidx.databinding.ViewDataBinding;
import kotlin.jvm.internal.Intrinsics;

import app.databinding.AbstractNotesBinding;

import com.fenrero.pojo.Notes;
import com.testpaperlive.R;

import java.util.List;

/**
 * Rows for a list of Notes. The base class sets each Notes item on the binding, and this class
 * adds only the click handler.
 */
public final class NotesAdapter extends BaseBindingAdapter {
    public final List<Notes> notes;
    public final NoteClickListener listener;

    @Override
    public Object getItem(int position) {
        return this.notes.get(position);
    }

    @Override
    public void bindItem(final ViewDataBinding the_binding,
                         int position) {
        if (the_binding == null) {
            Intrinsics.checkNotNullParameter(the_binding, "viewDataBinding");
            throw null;
        } else {
            // Other binding types are left untouched.
            if (the_binding instanceof AbstractNotesBinding) {
                ((AbstractNotesBinding) the_binding).setNotesHandler
                        (this.listener);
            }

        }
    }

    @Override
    public int getItemCount() {
        return this.notes.size();
    }

    @Override
    public int getItemLayoutId(int position) {
        return R.layout.row_offline_pdf;
    }

    /**
     * A null list throws before any field is set. The listener is stored without a check.
     */
    public NotesAdapter(List<Notes> notes, NoteClickListener listener) {
        super();
        if (notes == null) {
            Intrinsics.checkNotNullParameter(notes, "data");
            throw null;
        } else {
            this.notes = notes;
            this.listener = listener;
        }
    }

    public interface NoteClickListener {
        void onNoteClick(Notes notes);
    }
}
