/*
 * Shows a quiz result screen as one list made of a summary header, per-question solution rows and
 * placeholder rows that show an empty message. getItemLayoutId picks a row layout from each Quiz's
 * id and position, and bindItem dispatches on the binding's class to fill it. Solution rows load
 * the question, four options and the solution as base64 HTML into web views. The header shows the
 * counts, rank text, optional marks and a total, and shades one of three labels from the row's
 * solution_view. solution_view also picks the empty message's text. The listener is only handed to
 * bindings and is never called here.
 */
package app.adapter

import android.content.Context
import android.text.TextUtils
import android.util.Base64
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import app.databinding.AbstractEmptyMessageBinding
import app.databinding.QuizBinding
import app.databinding.QuizDetailBinding
import com.fenrero.App
import com.fenrero.pojo.Quiz
import com.testpaperlive.R

/**
 * Row 0 is the summary header and later rows are per-question solutions. Any Quiz with id -1 is a
 * placeholder that shows an empty message instead. The counts, rankText and marks feed only the
 * header.
 */
class ResultAdapter(
    private val context: Context?,
    private val data: List<Quiz>,
    private val listener: ResultActionListener?,
    private val correctCount: Int,
    private val incorrectCount: Int,
    private val skippedCount: Int,
    private val rankText: String,
    private val marks: String
) : BaseBindingAdapter() {

    /**
     * None of these callbacks is invoked in this file. The listener is passed to the solution and
     * header bindings as their viewModel.
     */
    interface ResultActionListener {
        fun onIncorrectClick()
        fun onCorrectClick()
        fun onReviewTap(quiz: Quiz)
        fun onReviewEdit(quiz: Quiz)
        fun onReviewDelete(quiz: Quiz)
        fun onReviewShare(quiz: Quiz)
        fun onReviewArchive(quiz: Quiz)
        fun onReviewRestore(quiz: Quiz)
        fun onSkippedClick()
    }

    override fun getItemCount(): Int = data.size

    override fun getItem(position: Int): Any = data[position]

    /**
     * The id check runs first, so a placeholder wins even at position 0. For example, ids 5, -1, 8
     * give header, empty message, solution.
     */
    override fun getItemLayoutId(position: Int): Int {
        return if (data[position].id == -1)
            R.layout.row_quiz_empty_data
        else if (position == 0)
            R.layout.row_quiz_result_header
        else
            R.layout.row_quiz_result_solution
    }

    override fun bindItem(viewDataBinding: ViewDataBinding, position: Int) {
        if (viewDataBinding is QuizBinding) {
            viewDataBinding.viewModel = listener
            // Unlike the other adapters, the raw 0-based position is passed here.
            viewDataBinding.position = position
            val quiz = data[position]
            // The UTF-8 bytes of each HTML string are sent base64-encoded, so loadData does not
            // read '#' or '%' in the markup as URL syntax. These web views get no long-press
            // blocking.
            val data1 = Base64.encodeToString(quiz.question.toByteArray(), Base64.NO_PADDING)
            viewDataBinding.questionWebView.loadData(data1, "text/html; charset=utf-8", "base64")
            val data2 = Base64.encodeToString(quiz.option_a.toByteArray(), Base64.NO_PADDING)
            viewDataBinding.optionAWebView.loadData(data2, "text/html; charset=utf-8", "base64")
            val data3 = Base64.encodeToString(quiz.option_b.toByteArray(), Base64.NO_PADDING)
            viewDataBinding.optionBWebView.loadData(data3, "text/html; charset=utf-8", "base64")
            val data4 = Base64.encodeToString(quiz.option_c.toByteArray(), Base64.NO_PADDING)
            viewDataBinding.optionCWebView.loadData(data4, "text/html; charset=utf-8", "base64")
            val data5 = Base64.encodeToString(quiz.option_d.toByteArray(), Base64.NO_PADDING)
            viewDataBinding.optionDWebView.loadData(data5, "text/html; charset=utf-8", "base64")
            val data6 = Base64.encodeToString(quiz.solution.toByteArray(), Base64.NO_PADDING)
            viewDataBinding.solutionWebView.loadData(data6, "text/html; charset=utf-8", "base64")
            // Returning here ends the method for solution rows, so the checks below only apply to
            // the other bindings.
            return
        }
        if (viewDataBinding is QuizDetailBinding) {
            viewDataBinding.setViewModel(listener)
            val textView = viewDataBinding.tvAnsweredTxt
            textView.text = rankText
            val textView2 = viewDataBinding.tvCorrectAnswer
            textView2.text = correctCount.toString() + ""
            val textView3 = viewDataBinding.tvInCorrectAnswer
            textView3.text = incorrectCount.toString() + ""
            val textView4 = viewDataBinding.tvSkippedAnswer
            textView4.text = "$skippedCount"
            // TextUtils.isEmpty is true for an empty marks string, and in that case the marks line
            // is hidden rather than showing the label with nothing after it.
            if (!TextUtils.isEmpty(marks)) {
                val textView5 = viewDataBinding.tvMarksTxt
                // App.instance!! throws if the application instance is not set.
                textView5.text = App.instance!!.getString(R.string.your_marks_is) + " " + marks
                viewDataBinding.tvMarksTxt!!.visibility = View.VISIBLE
            } else {
                viewDataBinding.tvMarksTxt!!.visibility = View.GONE
            }
            // The total is the sum of the three counts. For example, 7 correct, 2 incorrect and 1
            // skipped show "10".
            val totalQuestion = correctCount + incorrectCount + skippedCount
            val textView6 = viewDataBinding.tvTotalQuestion
            textView6.text = App.instance!!.getString(R.string.total_question) + " " + totalQuestion
            val bgColorCorrect: Int
            val bgColorIncorrect: Int
            val bgColorSkip: Int
            // This row's solution_view picks which of detailText5, labelText3 and labelText7 gets
            // incorrect_bg, and the other two get quiz_bg. A value of 0 shades detailText5, 1
            // shades labelText3 and 2 shades labelText7. Any other value leaves all three
            // backgrounds as they were. context is dereferenced only in these branches, so a null
            // context throws only for values 0 to 2.
            when (data[position].solution_view) {
                0 -> {
                    bgColorCorrect = ContextCompat.getColor(context!!, R.color.incorrect_bg)
                    bgColorIncorrect = ContextCompat.getColor(context!!, R.color.quiz_bg)
                    bgColorSkip = ContextCompat.getColor(context!!, R.color.quiz_bg)
                    viewDataBinding.detailText5.setBackgroundColor(bgColorCorrect)
                    viewDataBinding.labelText3!!.setBackgroundColor(bgColorIncorrect)
                    viewDataBinding.labelText7.setBackgroundColor(bgColorSkip)
                }
                1 -> {
                    bgColorCorrect = ContextCompat.getColor(context!!, R.color.quiz_bg)
                    bgColorIncorrect = ContextCompat.getColor(context!!, R.color.incorrect_bg)
                    bgColorSkip = ContextCompat.getColor(context!!, R.color.quiz_bg)
                    viewDataBinding.detailText5.setBackgroundColor(bgColorCorrect)
                    viewDataBinding.labelText3!!.setBackgroundColor(bgColorIncorrect)
                    viewDataBinding.labelText7.setBackgroundColor(bgColorSkip)
                }
                2 -> {
                    bgColorCorrect = ContextCompat.getColor(context!!, R.color.quiz_bg)
                    bgColorIncorrect = ContextCompat.getColor(context!!, R.color.quiz_bg)
                    bgColorSkip = ContextCompat.getColor(context!!, R.color.incorrect_bg)
                    viewDataBinding.detailText5.setBackgroundColor(bgColorCorrect)
                    viewDataBinding.labelText3!!.setBackgroundColor(bgColorIncorrect)
                    viewDataBinding.labelText7.setBackgroundColor(bgColorSkip)
                }
            }
        } else if (viewDataBinding is AbstractEmptyMessageBinding) {
            // The same solution_view codes choose the message: 0 gives no correct answers, 1 no
            // incorrect answers and 2 no skipped answers. Other values leave the text as it was.
            when (data[position].solution_view) {
                0 -> {
                    val textView = viewDataBinding.tvEmtyMssg
                    textView.text = App.instance!!.getText(R.string.no_correct_answer)
                }
                1 -> {
                    val textView = viewDataBinding.tvEmtyMssg
                    textView.text = App.instance!!.getText(R.string.no_incorrect_answer)
                }
                2 -> {
                    val textView = viewDataBinding.tvEmtyMssg
                    textView.text = App.instance!!.getText(R.string.no_skipped_answer)
                }
            }
        }
    }
}
