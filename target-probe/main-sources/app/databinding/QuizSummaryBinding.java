package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the quiz summary views. It declares no bound variables or setters, and nothing here writes
 * to the views.
 */
public abstract class QuizSummaryBinding extends ViewDataBinding {
    public final View centerView;
    public final AppCompatButton resumeButton;
    public final AppCompatButton submitButton;
    public final AppCompatTextView totalQuestionView;
    public final AppCompatTextView totalAnsweredView;
    public final AppCompatTextView totalUnansweredView;
    public final AppCompatTextView markReviewView;
    /**
     * Parameter order differs from field order: resume, submit, mark review, answered, total,
     * unanswered, center. Four parameters share AppCompatTextView, so swapping two of them
     * compiles and fills the wrong view.
     */
    public QuizSummaryBinding(Object _bindingComponent,
                              View _root,
                              int _localFieldCount,
                              AppCompatButton resumeButton,
                              AppCompatButton submitButton,
                              AppCompatTextView markReviewView,
                              AppCompatTextView totalAnsweredView,
                              AppCompatTextView totalQuestionView,
                              AppCompatTextView totalUnansweredView,
                              View centerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.resumeButton = resumeButton;
        this.submitButton = submitButton;
        this.markReviewView = markReviewView;
        this.totalAnsweredView = totalAnsweredView;
        this.totalQuestionView = totalQuestionView;
        this.totalUnansweredView = totalUnansweredView;
        this.centerView = centerView;
    }

}
