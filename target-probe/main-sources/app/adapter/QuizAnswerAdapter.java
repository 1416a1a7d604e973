package app.adapter;

import androidx.databinding.ViewDataBinding;
import kotlin.jvm.internal.Intrinsics;

import app.databinding.QuizItemBinding;

import com.fenrero.pojo.Quiz;
import com.testpaperlive.R;

import java.util.List;

/**
 * Quiz answer rows, each with a 1-based number and the shared click handler.
 */
public final class QuizAnswerAdapter extends BaseBindingAdapter {
    public final List<Quiz> quizzes;
    public final QuizAnswerListener listener;

    @Override
    public Object getItem(int position) {
        return this.quizzes.get(position);
    }

    @Override
    public void bindItem(ViewDataBinding the_binding, int position) {
        if (the_binding == null) {
            Intrinsics.checkNotNullParameter(the_binding, "viewDataBinding");
            throw null;
        } else {
            if (the_binding instanceof QuizItemBinding) {
                QuizItemBinding binding = (QuizItemBinding) the_binding;
                // Position 0 displays as 1.
                binding.setPosition(position + 1);
                binding.setClickHandler(this.listener);
            }

        }
    }

    @Override
    public int getItemCount() {
        return this.quizzes.size();
    }

    @Override
    public int getItemLayoutId(int position) {
        return R.layout.row_quiz_answer;
    }

    /**
     * A null quiz list throws. The listener is stored as given.
     */
    public QuizAnswerAdapter(List<Quiz> quizzes,
                             QuizAnswerListener listener) {
        super();
        if (quizzes == null) {
            Intrinsics.checkNotNullParameter(quizzes, "data");
            throw null;
        } else {
            this.quizzes = quizzes;
            this.listener = listener;
        }
    }

    public interface QuizAnswerListener {
        void onQuizClick(Quiz quiz);
    }
}
