package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.adapter.QuizAnswerAdapter.QuizAnswerListener;
import com.fenrero.pojo.Quiz;

/**
 * Base for a quiz row. mQuiz has no abstract setter. mPosition is a boxed Integer and may be null
 * until set.
 */
public abstract class QuizItemBinding extends ViewDataBinding {

    public Quiz quiz;

    public Integer position;

    public QuizAnswerListener clickHandler;

    public final AppCompatTextView quizText;

    public QuizItemBinding(Object bindingComponent, View root, int localFieldCount, AppCompatTextView quizText) {
        super(bindingComponent, root, localFieldCount);
        this.quizText = quizText;
    }

    public abstract void setClickHandler(QuizAnswerListener clickHandler);

    public abstract void setPosition(Integer position);
}
