/*
 * Base class for a generated data binding of one notes row. It holds an image, a title view and an
 * open-PDF view, plus the bound Notes and its click listener. Only the listener has an abstract
 * setter; the Notes field has none here.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.adapter.NotesAdapter.NoteClickListener;

import com.fenrero.pojo.Notes;

public abstract class AbstractNotesBinding extends ViewDataBinding {
    public Notes mNotes;
    public NoteClickListener mNotesHandler;
    public final AppCompatImageView cvImage;
    public final AppCompatTextView tvTitle;
    public final AppCompatTextView tvOpenPdf;

    /**
     * In NotesBinding this stores the listener, marks dirty bit 2 and requests a rebind under
     * variable id 4.
     */
    public abstract void setNotesHandler(NoteClickListener noteClickListener);

    /**
     * Views arrive in the order image, tvTitle, tvOpenPdf, and subclasses must pass them that way.
     */
    public AbstractNotesBinding(Object obj, View view, int i, AppCompatImageView appCompatImageView, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2) {
        super(obj, view, i);
        this.cvImage = appCompatImageView;
        this.tvTitle = appCompatTextView;
        this.tvOpenPdf = appCompatTextView2;
    }
}
