/*
 * Shows a list of Quiz entries, one row per question, by filling a data-bound row with the
 * question and its four options rendered as HTML in web views. The BaseBindingAdapter overrides
 * supply the count, the item and one fixed row layout. bindItem writes each row: it hands the
 * optional listener and a 1-based number to the binding, loads each HTML string as base64, and
 * turns off long presses on every web view using shared listener instances. countUnanswered scans
 * the same list separately and touches no views.
 */
package app.adapter

import android.util.Base64
import android.view.View
import androidx.databinding.ViewDataBinding
import app.databinding.AbstractQuizDetailBinding
import com.fenrero.pojo.Quiz
import com.testpaperlive.R

class QuestionAdapter(
    private val data: List<Quiz>,
    private val listener: QuestionActionListener?
) : BaseBindingAdapter() {

    /**
     * The adapter never calls these methods itself; it only hands the listener to the binding.
     */
    interface QuestionActionListener {
        fun onOptionBClick(quiz: Quiz)
        fun onQuestionClick(quiz: Quiz)
        fun onOptionAClick(quiz: Quiz)
        fun onOptionDClick(quiz: Quiz)
        fun onBookmarkClick(quiz: Quiz)
        fun onOptionCClick(quiz: Quiz)
    }

    override fun getItemCount(): Int = data.size

    override fun getItem(position: Int): Any = data[position]

    override fun getItemLayoutId(position: Int): Int = R.layout.row_quiz_question

    override fun bindItem(viewDataBinding: ViewDataBinding, position: Int) {
        if (viewDataBinding is AbstractQuizDetailBinding) {
            viewDataBinding.setListener(listener)
            // The binding gets a 1-based number, so position 0 is shown as 1.
            viewDataBinding.setPosition(position + 1)
            val quiz = data[position]
            // Kotlin's toByteArray encodes as UTF-8, matching the charset in the MIME type, and
            // passing base64 with the "base64" encoding argument keeps characters such as '#' or
            // '%' in the HTML from being read as URL syntax by loadData.
            val data1 = Base64.encodeToString(quiz.question.toByteArray(), Base64.NO_PADDING)
            viewDataBinding.tvQuestion.loadData(data1, "text/html; charset=utf-8", "base64")
            // setOnLongClickListener marks the view long-clickable, so isLongClickable has to be
            // reset to false after it, not before. The same order repeats for each option below.
            viewDataBinding.tvQuestion.setOnLongClickListener(QuestionBlockListener.questionBlocker)
            viewDataBinding.tvQuestion.isLongClickable = false
            val data2 = Base64.encodeToString(quiz.option_a.toByteArray(), Base64.NO_PADDING)
            viewDataBinding.tvOption1.loadData(data2, "text/html; charset=utf-8", "base64")
            viewDataBinding.tvOption1.setOnLongClickListener(QuestionBlockListener.option1Blocker)
            viewDataBinding.tvOption1.isLongClickable = false
            val data3 = Base64.encodeToString(quiz.option_b.toByteArray(), Base64.NO_PADDING)
            viewDataBinding.tvOption2.loadData(data3, "text/html; charset=utf-8", "base64")
            viewDataBinding.tvOption2.setOnLongClickListener(QuestionBlockListener.option2Blocker)
            viewDataBinding.tvOption2.isLongClickable = false
            val data4 = Base64.encodeToString(quiz.option_c.toByteArray(), Base64.NO_PADDING)
            viewDataBinding.tvOption3.loadData(data4, "text/html; charset=utf-8", "base64")
            viewDataBinding.tvOption3.setOnLongClickListener(QuestionBlockListener.option3Blocker)
            viewDataBinding.tvOption3.isLongClickable = false
            val data5 = Base64.encodeToString(quiz.option_d.toByteArray(), Base64.NO_PADDING)
            viewDataBinding.tvOption4.loadData(data5, "text/html; charset=utf-8", "base64")
            viewDataBinding.tvOption4.setOnLongClickListener(QuestionBlockListener.option4Blocker)
            viewDataBinding.tvOption4.isLongClickable = false
        }
    }

    // Consumes every long press on the web view it is set on.
    private class QuestionBlockListener private constructor(private val index: Int) : View.OnLongClickListener {
        /**
         * One shared instance per web view slot. They hold no per-row state, so every row reuses
         * the same five objects.
         */
        companion object {
            val questionBlocker = QuestionBlockListener(0)
            val option1Blocker = QuestionBlockListener(1)
            val option2Blocker = QuestionBlockListener(2)
            val option3Blocker = QuestionBlockListener(3)
            val option4Blocker = QuestionBlockListener(4)
        }

        /**
         * Each index the companion creates has its own branch, but all five return the same value,
         * so the index does not change behavior.
         */
        override fun onLongClick(v: View): Boolean {
            when (this.index) {
                0 -> return true
                1 -> return true
                2 -> return true
                3 -> return true
                4 -> return true
                else -> throw NullPointerException()
            }
        }
    }

    /**
     * Counts entries whose user_answer equals the empty string. For example, answers "A", "", "C",
     * "" give 2. It walks the whole list on every call.
     */
    fun countUnanswered(): Int {
        var unanswered = 0
        for (quiz in data) {
            if (quiz.user_answer == "") {
                unanswered++
            }
        }
        return unanswered
    }
}
