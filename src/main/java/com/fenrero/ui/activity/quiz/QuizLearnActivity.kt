/*
 * Fetches the syllabus of one package chapter item and lists its test-series quizzes in a
 * RecyclerView. initData sets the layout and PackageViewModel; initListeners reads the item from
 * the intent bundle, sets the title, attaches SolutionAdapter to the shared quizzes list and calls
 * loadQuestions. loadQuestions requests the syllabus only when the network is available. The
 * packageSyllabus observer switches between the info panel and the list, shows or dismisses the
 * loading dialog kept in LoadingDialogHolder, and refills quizzes on code200. The btInfo button
 * retries by calling loadQuestions again.
 */
package com.fenrero.ui.activity.quiz

import android.app.Dialog
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import app.util.NetworkUtils
import app.binding.ViewIds
import app.session.Constants
import app.network.Resource
import app.adapter.SolutionAdapter
import app.ui.base.BaseActivity
import app.ui.dialog.LoadingDialogHolder
import app.viewmodel.PackageViewModel

import com.fenrero.pojo.PackageChapter
import com.fenrero.pojo.PackageChapterItem
import com.fenrero.pojo.PackageItemSyllabusResponse
import com.fenrero.pojo.Quiz
import com.fenrero.ui.activity.landing.LandingActivity
import com.testpaperlive.R

import androidx.lifecycle.ViewModelProvider

import es.dmoral.toasty.Toasty

class QuizLearnActivity : BaseActivity(), SolutionAdapter.SolutionActionListener {
    /**
     * The adapter holds this same list instance, so the list is cleared and refilled in place and
     * then followed by notifyDataSetChanged rather than replaced.
     */
    private val quizzes = ArrayList<Quiz>()
    private lateinit var viewModel: PackageViewModel
    private lateinit var adapter: SolutionAdapter
    /**
     * Set from the intent bundle in initListeners; the toolbar title and loadQuestions both
     * dereference it with !!.
     */
    private var packageChapterItem: PackageChapterItem? = null

    override fun initViews() {
        appActivity = this@QuizLearnActivity
    }

    override fun initObservers() {
        findViewById<AppCompatButton>(ViewIds.btInfo).setOnClickListener {
            loadQuestions()
        }

        findViewById<ImageView>(ViewIds.ibBack).setOnClickListener {
            finish()
        }

        // The SUCCESS branch uses adapter, which initListeners creates, so results must arrive
        // after initListeners has run.
        viewModel.packageSyllabus.observe(this, { response ->
            when (response!!.status) {
                Resource.Status.LOADING -> {
                    findViewById<RelativeLayout>(ViewIds.rl_info).visibility = View.GONE
                    findViewById<LinearLayout>(ViewIds.llListHandler).visibility = View.VISIBLE
                    val activity = appActivity!!
                    if (!activity.isDestroyed) {
                        // The dialog lives in a shared holder, so it is reused if one already
                        // exists, and it is created against this activity only when none exists;
                        // nothing is shown once the activity is destroyed.
                        if (LoadingDialogHolder.dialog == null) {
                            LoadingDialogHolder.dialog = Dialog(activity)
                        }
                        LoadingDialogHolder.dialog!!.setContentView(R.layout.dialog_fullscreen_loading)
                        // ColorDrawable(0) is fully transparent, so only the loading layout is
                        // visible over the screen.
                        LoadingDialogHolder.dialog!!.window!!.setBackgroundDrawable(ColorDrawable(0))
                        LoadingDialogHolder.dialog!!.setCancelable(false)
                        LoadingDialogHolder.dialog!!.show()
                    }
                }

                Resource.Status.SUCCESS -> {
                    findViewById<RelativeLayout>(ViewIds.rl_info).visibility = View.GONE
                    findViewById<LinearLayout>(ViewIds.llListHandler).visibility = View.VISIBLE
                    // Clearing the holder after dismissing means the next LOADING builds a new
                    // dialog bound to whichever activity is then current.
                    LoadingDialogHolder.dialog?.let {
                        it.dismiss()
                        LoadingDialogHolder.dialog = null
                    }

                    val syllabusResponse = response.data!! as PackageItemSyllabusResponse
                    // The Resource succeeded, but the payload has its own status code; only
                    // code200 refreshes the list.
                    when (syllabusResponse.status) {
                        Constants.code200 -> {
                            quizzes.clear()
                            quizzes.addAll(syllabusResponse.data.test_series)
                            adapter.notifyDataSetChanged()
                            // With 12 quizzes this shows the questions string, a space, then 12.
                            findViewById<AppCompatTextView>(ViewIds.tvQuestionCount).text =
                                getString(R.string.questions) + " " + quizzes.size
                        }

                        // code501 shows the server message and restarts at LandingActivity;
                        // NEW_TASK together with CLEAR_TASK removes this screen and the rest of
                        // the back stack.
                        Constants.code501 -> {
                            Toasty.error(appActivity!!, syllabusResponse.message, 1, true).show()
                            val intent = Intent(appActivity!!, LandingActivity::class.java)
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                            appActivity!!.startActivity(intent)
                        }

                        else -> Toasty.error(appActivity!!, syllabusResponse.message, 1, true).show()
                    }
                }

                // The info panel shows the Resource message along with the btInfo retry button.
                Resource.Status.ERROR -> {
                    findViewById<RelativeLayout>(ViewIds.rl_info).visibility = View.VISIBLE
                    findViewById<LinearLayout>(ViewIds.llListHandler).visibility = View.GONE
                    findViewById<AppCompatButton>(ViewIds.btInfo).visibility = View.VISIBLE
                    findViewById<TextView>(ViewIds.tvInfoText).text = response.message
                    LoadingDialogHolder.dialog?.let {
                        it.dismiss()
                        LoadingDialogHolder.dialog = null
                    }
                }
            }
        })

    }

    /**
     * When offline, no request is made; only the info panel is shown, and btInfo keeps whatever
     * visibility it already had.
     */
    private fun loadQuestions() {
        if (NetworkUtils.isNetworkAvailable(appActivity)) {
            findViewById<RelativeLayout>(ViewIds.rl_info).visibility = View.GONE
            findViewById<LinearLayout>(ViewIds.llListHandler).visibility = View.VISIBLE
            // The id is sent as a string and the type is passed through unchanged.
            viewModel.getPackageItemSyllabus(
                packageChapterItem!!.id.toString(),
                packageChapterItem!!.type,
            )
        } else {
            findViewById<RelativeLayout>(ViewIds.rl_info).visibility = View.VISIBLE
            findViewById<LinearLayout>(ViewIds.llListHandler).visibility = View.GONE
        }
    }

    override fun initListeners() {
        // Callers must supply a "bundle" extra containing "packageChapterItem", because the title
        // line below dereferences the item.
        val bundle = intent.getBundleExtra("bundle")
        if (bundle != null) {
            val packageChapter = bundle.getSerializable("packageChapter") as PackageChapter

            packageChapterItem = bundle.getSerializable("packageChapterItem") as PackageChapterItem
        }

        findViewById<AppCompatTextView>(ViewIds.tvToolbarTitle).text = getString(R.string.learn_) + " " + packageChapterItem!!.name

        // The activity itself is passed as the adapter's SolutionActionListener.
        adapter = SolutionAdapter(quizzes, this@QuizLearnActivity)
        findViewById<RecyclerView>(ViewIds.rvQuizQuestion).adapter = adapter
        loadQuestions()
    }

    override fun initData() {
        // The layout must be set before any findViewById call. ViewModelProvider scopes the view
        // model to this activity, so it survives configuration changes.
        setContentView(R.layout.activity_question_learn_list)
        viewModel = ViewModelProvider(this@QuizLearnActivity)[PackageViewModel::class.java]
    }

    /**
     * Row actions reported by the adapter are received here and change nothing on this screen.
     */
    override fun onSolutionTap(item: Quiz) {

    }

    override fun onSolutionEdit(item: Quiz) {

    }

    override fun onSolutionDelete(item: Quiz) {

    }

    override fun onSolutionShare(item: Quiz) {

    }

    override fun onSolutionArchive(item: Quiz) {

    }

    override fun onSolutionRestore(item: Quiz) {
    }
}
