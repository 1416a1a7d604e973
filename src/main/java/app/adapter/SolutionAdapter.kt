/*
 * Shows a list of Quiz entries as solution rows, each with the question, four options and the
 * worked solution rendered as HTML in web views. The overrides give the list size, the item and
 * one fixed row layout. bindItem fills a row: it hands the optional handler and a 1-based number
 * to the binding, loads each HTML string as base64, and turns off long presses on all six web
 * views using shared listener instances.
 */
package app.adapter

import android.util.Base64
import android.view.View
import androidx.databinding.ViewDataBinding
import app.databinding.AbstractQuizBinding
import com.fenrero.pojo.Quiz
import com.testpaperlive.R

class SolutionAdapter(
    private val data: List<Quiz>,
    private val listener: SolutionActionListener?
) : BaseBindingAdapter() {

    /**
     * The adapter never calls these itself. The listener reaches the row only as the binding's
     * quizHandler.
     */
    interface SolutionActionListener {
        fun onSolutionTap(quiz: Quiz)
        fun onSolutionEdit(quiz: Quiz)
        fun onSolutionDelete(quiz: Quiz)
        fun onSolutionShare(quiz: Quiz)
        fun onSolutionArchive(quiz: Quiz)
        fun onSolutionRestore(quiz: Quiz)
    }

    override fun getItemCount(): Int = data.size

    override fun getItem(position: Int): Any = data[position]

    override fun getItemLayoutId(position: Int): Int = R.layout.row_quiz_solution

    override fun bindItem(viewDataBinding: ViewDataBinding, position: Int) {
        if (viewDataBinding is AbstractQuizBinding) {
            viewDataBinding.quizHandler = listener
            // The number is 1-based, so position 0 is shown as 1.
            viewDataBinding.position = position + 1
            val quiz = data[position]
            // HTML goes in as base64 of its UTF-8 bytes. This matches the declared charset and
            // keeps characters such as '#' or '%' from being taken as URL syntax by loadData.
            val data2 = Base64.encodeToString(quiz.question.toByteArray(), Base64.NO_PADDING)
            viewDataBinding.tvQuestion.loadData(data2, "text/html; charset=utf-8", "base64")
            // setOnLongClickListener turns long-clicking back on, so isLongClickable is cleared
            // after it. The same order repeats for each web view below.
            viewDataBinding.tvQuestion.setOnLongClickListener(SolutionBlockListener.questionBlocker)
            viewDataBinding.tvQuestion.isLongClickable = false
            val data3 = Base64.encodeToString(quiz.option_a.toByteArray(), Base64.NO_PADDING)
            viewDataBinding.tvOption1.loadData(data3, "text/html; charset=utf-8", "base64")
            viewDataBinding.tvOption1.setOnLongClickListener(SolutionBlockListener.option1Blocker)
            viewDataBinding.tvOption1.isLongClickable = false
            val data4 = Base64.encodeToString(quiz.option_b.toByteArray(), Base64.NO_PADDING)
            viewDataBinding.tvOption2.loadData(data4, "text/html; charset=utf-8", "base64")
            viewDataBinding.tvOption2.setOnLongClickListener(SolutionBlockListener.option2Blocker)
            viewDataBinding.tvOption2.isLongClickable = false
            val data5 = Base64.encodeToString(quiz.option_c.toByteArray(), Base64.NO_PADDING)
            viewDataBinding.tvOption3.loadData(data5, "text/html; charset=utf-8", "base64")
            viewDataBinding.tvOption3.setOnLongClickListener(SolutionBlockListener.option3Blocker)
            viewDataBinding.tvOption3.isLongClickable = false
            val data6 = Base64.encodeToString(quiz.option_d.toByteArray(), Base64.NO_PADDING)
            viewDataBinding.tvOption4.loadData(data6, "text/html; charset=utf-8", "base64")
            viewDataBinding.tvOption4.setOnLongClickListener(SolutionBlockListener.option4Blocker)
            viewDataBinding.tvOption4.isLongClickable = false
            // The solution web view is handled the same way and uses the sixth blocker.
            val data7 = Base64.encodeToString(quiz.solution.toByteArray(), Base64.NO_PADDING)
            viewDataBinding.tvSolution.loadData(data7, "text/html; charset=utf-8", "base64")
            viewDataBinding.tvSolution.setOnLongClickListener(SolutionBlockListener.solutionBlocker)
            viewDataBinding.tvSolution.isLongClickable = false
        }
    }

    // Consumes every long press on the web view it is set on.
    private class SolutionBlockListener private constructor(private val index: Int) : View.OnLongClickListener {
        /**
         * Six shared instances, one per web view slot. They carry no per-row data, so every row
         * reuses them.
         */
        companion object {
            val questionBlocker = SolutionBlockListener(0)
            val option1Blocker = SolutionBlockListener(1)
            val option2Blocker = SolutionBlockListener(2)
            val option3Blocker = SolutionBlockListener(3)
            val option4Blocker = SolutionBlockListener(4)
            val solutionBlocker = SolutionBlockListener(5)
        }

        /**
         * Each of the six indices created above has its own branch, but all of them return the
         * same value, so the index does not change behavior.
         */
        override fun onLongClick(v: View): Boolean {
            when (this.index) {
                0 -> return true
                1 -> return true
                2 -> return true
                3 -> return true
                4 -> return true
                5 -> return true
                else -> throw NullPointerException()
            }
        }
    }
}
