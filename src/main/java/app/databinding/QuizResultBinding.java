/*
 * Binds the quiz result layout: the constructor collects its views into a 19-slot array and hands
 * them to the QuizDetailBinding base. Three ClickListener objects are made once and route taps to
 * handleClick with ids 1, 2 and 3. handleClick then calls the matching method on whatever
 * presenter is current. A dirty-flag bitmask, read and cleared under this object's lock, records
 * pending work. Bit 2 makes executeBindings attach the listeners, and setViewModel stores the
 * presenter and sets bit 1.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import app.adapter.ResultAdapter.ResultActionListener;
import app.ui.click.ClickListener;

import com.testpaperlive.R;

public class QuizResultBinding extends QuizDetailBinding implements ClickListener.ClickHandler {

    public final View.OnClickListener correctListener;
    public final View.OnClickListener incorrectListener;
    public final View.OnClickListener skippedListener;

    /**
     * Maps a view id to its slot in the array that mapBindings fills. Slots 0 to 3 have no entry
     * here.
     */
    public static final SparseIntArray viewIndexMap = new SparseIntArray();

    /**
     * Bit 0x1 marks a new presenter and bit 0x2 a full rebind.
     */
    public long dirtyFlags;

    public final LinearLayout rootLayout;

    static {
        viewIndexMap.put(R.id.ibPlay, 4);

        viewIndexMap.put(R.id.tvAnsweredTxt, 5);

        viewIndexMap.put(R.id.tvMarksTxt, 6);

        viewIndexMap.put(R.id.tvTotalQuestion, 7);

        viewIndexMap.put(R.id.tvCorrectAnswer, 8);

        viewIndexMap.put(R.id.tvCorrect, 9);

        viewIndexMap.put(R.id.tvInCorrectAnswer, 10);

        viewIndexMap.put(R.id.tvInCorrect, 11);

        viewIndexMap.put(R.id.tvSkippedAnswer, 12);

        viewIndexMap.put(R.id.tvSkipped, 13);

        viewIndexMap.put(R.id.ibClock, 14);

        viewIndexMap.put(R.id.tvAttemptedTime, 15);

        viewIndexMap.put(R.id.ibAccuracy, 16);

        viewIndexMap.put(R.id.tvAccuracy, 17);

        viewIndexMap.put(R.id.btSubmit, 18);
    }

    public QuizResultBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, null, viewIndexMap));
    }

    // Hands the views found in the layout to the base binding
    private QuizResultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields this binding watches, so onFieldChange has
        // nothing to handle. Each cast must match the layout's view type, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0,



                (AppCompatTextView) bindings[18], (ImageView) bindings[16], (ImageView) bindings[14], (ImageView) bindings[4], (AppCompatTextView) bindings[17], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[15], (AppCompatTextView) bindings[9], (AppCompatTextView) bindings[8], (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[11], (AppCompatTextView) bindings[10], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[13], (AppCompatTextView) bindings[12], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[7]);
        // All bits are set so nothing counts as bound yet. The invalidateAll() call below then narrows this to
        // bit 2.
        this.dirtyFlags = -1L;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.detailText5.setTag(null);
        this.labelText3.setTag(null);
        this.labelText7.setTag(null);
        setRootTag(root);
        // The id picks the case in handleClick: 1 calls onCorrectClick, 2 calls onIncorrectClick
        // and 3 calls onSkippedClick.
        this.skippedListener = new ClickListener(this, 3);
        this.correctListener = new ClickListener(this, 1);
        this.incorrectListener = new ClickListener(this, 2);
        // Sets bit 2 and asks for a rebind, so the first binding pass attaches the three
        // listeners.
        invalidateAll();
    }

    /**
     * The presenter is read at each tap, so a tap with no presenter set does nothing. An id other
     * than 1, 2 or 3 is ignored.
     */
    @Override
    public final void handleClick(int viewId, View callbackArg_0) {
        ResultActionListener presenter;
        boolean presenterJavaLangObjectNull;

        switch (viewId) {
            case 1:
                presenter = this.presenter;
                presenterJavaLangObjectNull = (presenter != null);
                if (presenterJavaLangObjectNull) {
                    presenter.onCorrectClick();
                    break;
                } else {
                    break;
                }
            case 2:
                presenter = this.presenter;
                presenterJavaLangObjectNull = (presenter != null);
                if (presenterJavaLangObjectNull) {
                    presenter.onIncorrectClick();
                    break;
                } else {
                    break;
                }
            case 3:
                presenter = this.presenter;
                presenterJavaLangObjectNull = (presenter != null);
                if (presenterJavaLangObjectNull) {
                    presenter.onSkippedClick();
                    break;
                } else {
                    break;
                }
            default:
        }
    }

    /**
     * Copying and clearing the flags under the lock keeps any change made during the pass for the
     * next one. After construction the flags are 2, 2 & 2 is nonzero, and the listeners are
     * attached. After only setViewModel they are 1, 1 & 2 is 0, and no view is touched.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        if ((dirtyFlags & 2L) != 0L) {
            this.detailText5.setOnClickListener(this.correctListener);
            this.labelText3.setOnClickListener(this.incorrectListener);
            this.labelText7.setOnClickListener(this.skippedListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return (!(dirtyFlags == 0));
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Only id 4 is taken, and any other id returns false. A non-null value of another type makes
     * the cast throw ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {

        boolean variableSet = true;
        if (4 == variableId) {

            setViewModel((ResultActionListener) variable);

        } else {
            variableSet = false;
        }
        return variableSet;

    }

    /**
     * Sets bit 1 and reports id 4, the same id that setVariable() accepts.
     */
    @Override
    public void setViewModel(ResultActionListener presenter) {

        this.presenter = presenter;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        // With no other bit pending, the pass this schedules changes nothing. The new presenter
        // still takes effect because handleClick reads the field on each tap.
        super.requestRebind();
    }

    /**
     * Always false, because no observable field is registered.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
