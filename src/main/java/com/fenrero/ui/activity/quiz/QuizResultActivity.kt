/*
 * Loads a test result with App.apiService.getQuizResults into the view model's quizResults, using
 * quizResultsResource as the template for each state. showResult observes that stream and switches
 * between the skeleton, the info panel and the list. On a 200 reply it keeps the exam result and
 * the questions, so the tab clicks reported back by ResultAdapter through ResultActionListener
 * rebuild the list from memory without a new request. The info panel's button retries the load.
 */
package com.fenrero.ui.activity.quiz

import android.content.Intent
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.ResultAdapter
import app.databinding.QuizQuestionBinding
import app.network.Resource
import app.session.Constants
import app.ui.base.BaseActivity
import app.util.ActivityUtils
import app.util.NetworkUtils
import app.viewmodel.PackageViewModel
import com.fenrero.App
import com.fenrero.pojo.ExamResult
import com.fenrero.pojo.Quiz
import com.fenrero.pojo.QuizResultListResponse
import com.fenrero.ui.activity.landing.LandingActivity
import com.testpaperlive.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The result of a submitted test: rank, marks and totals in the header row, then the questions
 * with the right and the user's answers. The header tabs pick correct (0), incorrect (1) or skipped
 * (2) questions. Started with a "bundle" {item_id: Int, item_type: String}; back returns.
 */
class QuizResultActivity : BaseActivity(), ResultAdapter.ResultActionListener {
    private lateinit var binding: QuizQuestionBinding
    private lateinit var viewModel: PackageViewModel
    private var itemId = 0
    /**
     * Kept between tab switches. Null until a 200 reply arrives.
     */
    private var examResult: ExamResult? = null
    private var questions: List<Quiz> = ArrayList()

    override fun initViews() {
        appActivity = this
    }

    override fun initData() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_quiz_result)
        viewModel = ViewModelProvider(this).get(PackageViewModel::class.java)
    }

    override fun initListeners() {
        // Throws if the bundle is missing. A missing "item_id" gives 0, which is then requested.
        itemId = intent.getBundleExtra("bundle")!!.getInt("item_id")
        binding.rvHome.layoutManager = LinearLayoutManager(this)
        // The info panel's button retries the same request.
        binding.layoutFullscreen.infoButton.setOnClickListener { loadResult() }
        loadResult()
    }

    override fun initObservers() {
        viewModel.quizResults.observe(this, Observer { showResult(it) })
    }

    // Fetches the result into the view model's quizResults stream.
    private fun loadResult() {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            showInfo(getString(R.string.error_network_connection))
            return
        }
        // Any earlier info panel is hidden and the skeleton shown before the new request starts.
        binding.layoutFullscreen.rootLayout.visibility = View.GONE
        binding.skeletonLayout.visibility = View.VISIBLE
        val template = viewModel.quizResultsResource
        // The subscription is stored on the view model, and each retry replaces it. doOnSubscribe
        // runs on the calling main thread; success and error are delivered on the main thread.
        viewModel.disposable = App.apiService!!.getQuizResults(itemId.toString())
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { viewModel.quizResults.value = template.loading() }
            .subscribe({ viewModel.quizResults.value = template.success(it) }, { viewModel.quizResults.value = template.error(it) })
    }

    private fun showResult(resource: Resource<QuizResultListResponse>) {
        when (resource.status) {
            // While loading, the skeleton stands in for the list.
            Resource.Status.LOADING -> binding.skeletonLayout.showSkeleton()
            Resource.Status.ERROR -> showInfo(resource.message)
            Resource.Status.SUCCESS -> {
                binding.skeletonLayout.showOriginal()
                // Throws if a SUCCESS arrives without data.
                val response = resource.data!!
                when (response.status) {
                    Constants.code200 -> {
                        examResult = response.data.exam_result
                        // A null list becomes empty, so each tab then shows only the header and
                        // the empty row.
                        questions = response.data.question_list ?: ArrayList()
                        // Every reply opens on the correct tab.
                        showQuestions(0)
                    }
                    Constants.code501 -> {
                        // A duration of 1 is Toast.LENGTH_LONG.
                        ActivityUtils.showToast(this, response.message, 1, true)
                        ActivityUtils.startActivityWithFlags(this, LandingActivity::class.java, Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    }
                    else -> showInfo(response.message)
                }
            }
        }
    }

    private fun showInfo(message: String?) {
        // The info panel lies under the list, which steps aside for it.
        binding.skeletonLayout.showOriginal()
        binding.skeletonLayout.visibility = View.GONE
        binding.layoutFullscreen.infoText.text = message
        binding.layoutFullscreen.rootLayout.visibility = View.VISIBLE
    }

    // Counts as the submit does: an answer equal to the right one is correct, another non-empty
    // answer incorrect, an empty one skipped.
    private fun showQuestions(kind: Int) {
        // With answer "B", a user answer "B" counts as correct, "C" as incorrect and "" as
        // skipped. When answer and user answer are both "", the question counts as correct,
        // because the first filter matches it.
        val correct = questions.filter { it.user_answer == it.answer }
        val incorrect = questions.filter { it.user_answer != it.answer && it.user_answer != "" }
        val skipped = questions.filter { it.user_answer != it.answer && it.user_answer == "" }
        // Any kind outside 0..2 throws IndexOutOfBoundsException.
        val shown = listOf(correct, incorrect, skipped)[kind]
        // Row 0 is the header, whose solution_view marks the chosen tab; id -1 is the empty row.
        val rows = arrayListOf(Quiz(solution_view = kind))
        rows.addAll(if (shown.isEmpty()) listOf(Quiz(id = -1, solution_view = kind)) else shown)
        val exam = examResult
        // The rank text comes from R.string.rank_of with rank and total_user. It is empty until an
        // exam result exists.
        val rank = if (exam == null) "" else getString(R.string.rank_of, exam.rank, exam.total_user)
        // A new adapter is built on every tab switch. The three counts always cover all questions,
        // not only the ones shown.
        binding.rvHome.adapter = ResultAdapter(this, rows, this, correct.size, incorrect.size, skipped.size, rank, exam?.marks ?: "")
    }

    override fun onCorrectClick() = showQuestions(0)

    override fun onIncorrectClick() = showQuestions(1)

    override fun onSkippedClick() = showQuestions(2)

    /**
     * The review callbacks take no action on this screen.
     */
    override fun onReviewTap(quiz: Quiz) {
    }

    override fun onReviewEdit(quiz: Quiz) {
    }

    override fun onReviewDelete(quiz: Quiz) {
    }

    override fun onReviewShare(quiz: Quiz) {
    }

    override fun onReviewArchive(quiz: Quiz) {
    }

    override fun onReviewRestore(quiz: Quiz) {
    }
}
