package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.testpaperlive.R;

public class QuizSummaryBindingImpl extends QuizSummaryBinding  {

    /**
     * Maps each view id to its slot in boundResources. Slot 0 is the root layout, so the 8 passed
     * in the constructor spans slots 0 to 7.
     */
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags = -1L;

    public final LinearLayout rootLayout;
    
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTotalQuestion, 1);
        sViewsWithIds.put(R.id.tvTotalAnswered, 2);
        sViewsWithIds.put(R.id.tvTotalUnAnswered, 3);
        sViewsWithIds.put(R.id.tvMarkReviewForQuiz, 4);
        sViewsWithIds.put(R.id.viewCenter, 5);
        sViewsWithIds.put(R.id.btResume, 6);
        sViewsWithIds.put(R.id.btSubmit, 7);
    }

    public QuizSummaryBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private QuizSummaryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] boundResources) {
        // Slots are read in QuizSummaryBinding's parameter order: 6 resume, 7 submit, 4 mark
        // review, 2 answered, 1 total, 3 unanswered, 5 center.
        super(bindingComponent, root, 0, (AppCompatButton) boundResources[6]
        , (AppCompatButton) boundResources[7]
        , (AppCompatTextView) boundResources[4]
        , (AppCompatTextView) boundResources[2]
        , (AppCompatTextView) boundResources[1]
        , (AppCompatTextView) boundResources[3]
        , (View) boundResources[5]
        );
        this.rootLayout = (LinearLayout) boundResources[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With no variables, the only bit is the full rebind.
                mDirtyFlags = 0x1L;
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
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
