/*
 * Runs a timed quiz screen. It reads a chapter item from the launching intent's bundle, asks
 * PackageViewModel for that item's questions, and shows them in two adapters: a question list and
 * an answer sheet in a right-side drawer. Both adapters are built on the one quizList, so every
 * answer or bookmark change edits a Quiz in place and notifies both adapters at the same index.
 * Loading and submission results arrive through two LiveData observers, which share one loading
 * dialog kept in LoadingDialogHolder. Buttons are routed through ClickHandler by an integer index,
 * and once questions load the countdown starts through a simulated click on ibPlay.
 */
package com.fenrero.ui.activity.quiz

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import app.util.ActivityUtils
import app.network.Resource
import app.quiz.DismissDialogClickListener
import app.quiz.EmptyAlertCallback
import app.quiz.QuizCountdownTimer
import app.quiz.QuizExitCallback
import app.quiz.QuizSubmitClickListener
import app.adapter.QuestionAdapter
import app.adapter.QuizAnswerAdapter
import app.ui.base.BaseActivity
import app.ui.dialog.LoadingDialogHolder
import app.viewmodel.PackageViewModel
import app.session.Constants
import app.util.NetworkUtils

import com.fenrero.pojo.GenericResponse
import com.fenrero.pojo.PackageChapter
import com.fenrero.pojo.PackageChapterItem
import com.fenrero.pojo.PackageItemSyllabusResponse
import com.fenrero.pojo.Quiz
import com.fenrero.ui.activity.landing.LandingActivity
import com.fenrero.ui.dialogs.AlertMessageDialog
import com.testpaperlive.R

import androidx.appcompat.app.AppCompatActivity
import es.dmoral.toasty.Toasty

import kotlinx.android.synthetic.main.activity_question_list.*

class QuizListActivity : BaseActivity(), QuestionAdapter.QuestionActionListener,
    QuizAnswerAdapter.QuizAnswerListener {
    // Adapter for the scrolling question list; showSubmitDialog also asks it for the unanswered
    // count.
    @JvmField var questionAdapter: QuestionAdapter? = null
    private var answerSheetAdapter: QuizAnswerAdapter? = null
    lateinit var quizViewModel: PackageViewModel
    @JvmField var chapterItem: PackageChapterItem? = null
    // Changed only by ClickHandler branch 3, where it decides whether a click on ibPlay stops the
    // countdown or starts a new one.
    @JvmField var isTimerRunning:Boolean = false
    // Holds the QuizCountdownTimer started by branch 3. It is cancelled when the timer is paused
    // and again in onDestroy.
    @JvmField var countDownTimer : CountDownTimer? = null
    // Gates ClickHandler branches 1 to 4. It becomes true only when a successful load returns a
    // non-empty question list.
    var hasQuestions : Boolean = false
    // Takes the shared Constants.oneHourMillis value as it stands when the activity is created. It
    // is passed as both duration arguments each time the countdown is started.
    @JvmField var totalRemainingTime = Constants.oneHourMillis;
    // The single list both adapters are given. Loads refill it in place, so the adapters keep
    // referring to the same instance.
    @JvmField val quizList = ArrayList<Quiz>()
    // The host is BaseActivity's appActivity, which onResume requires.
    var hostActivity: AppCompatActivity?
        get() = appActivity
        set(value) { appActivity = value }

    // The view lookup app/quiz uses.
    fun findViewCached(id: Int): View? = findViewById(id)

    // Every hostActivity!! below depends on this assignment having run first.
    override fun initViews() {
        hostActivity = this
    }

    // Reads the chapter item, sets up the timer length and the adapters, starts the first load,
    // and may show the negative-marking notice. It uses views and quizViewModel, so initData must
    // already have set them. Without the bundle, chapterItem stays null and the later
    // chapterItem!! reads throw NullPointerException.
    override fun initListeners() {
        // getting item details from intent with explicit Object
        val bundle = intent.getBundleExtra("bundle")
        if (bundle != null) {
            val chapter: PackageChapter = bundle.getSerializable("packageChapter") as PackageChapter
            // chapterItem supplies the timer minutes, the id and type for the fetch, the
            // negative-marking text, and the type check after submission.
            chapterItem = bundle.getSerializable("packageChapterItem") as PackageChapterItem

            /*
            * setting Total timer
            * */
            if (chapterItem!!.time > 0){
                // This overwrites the shared Constants.oneHourMillis, so the chapter's duration
                // outlasts this screen. It converts minutes to milliseconds, e.g. time 30 gives 30
                // * 60 * 1000 = 1,800,000 ms. When time is 0 or less, both go back to one hour.
                Constants.oneHourMillis = chapterItem!!.time * 60 * 1000L
                totalRemainingTime = chapterItem!!.time * 60 * 1000L
                // In both branches totalRemainingTime ends equal to the shared
                // Constants.oneHourMillis.
                totalRemainingTime = Constants.oneHourMillis
            } else {
                // Resets the shared value to 60 times Constants.oneMinuteMillis, so a chapter
                // without a time does not inherit a previous chapter's duration.
                Constants.oneHourMillis = Constants.oneMinuteMillis * 60
                totalRemainingTime = Constants.oneHourMillis
            }
        }

        // attaching adapters to the question list and the answer sheet
        questionAdapter = QuestionAdapter(quizList, this)
        // Both adapters use this activity as their listener. Any change to quizList must therefore
        // be followed by notifying both of them, or the two views drift apart.
        answerSheetAdapter = QuizAnswerAdapter(quizList, this)
        rvQuizQuestion.adapter = questionAdapter
        rvAnswerSheet.adapter = answerSheetAdapter

        // The result arrives later through the packageSyllabus observer, which handles it in
        // processQuestionLoad.
        checkConnectionAndLoad()

        // show dialog for negative marking info
        if (!TextUtils.isEmpty(chapterItem!!.negative_marking) && chapterItem!!.negative_marking != "0"){
            // The chapter's negative_marking value is put into the string resource. For example,
            // "0.25" produces a notice, while an empty value or "0" shows nothing.
            val message = String.format(getString(R.string.negative_marking_msg), chapterItem!!.negative_marking)
            AlertMessageDialog.showMessage(this,
                getString(R.string.negative_marking), message, getString(R.string.okay), "", EmptyAlertCallback())
        }
    }

    override fun initObservers() {
        // The indices select ClickHandler branches: 0 retries the load, 1 toggles the answer
        // drawer, 2 opens the submit dialog, 3 starts or stops the timer, and 4 closes the drawer.
        btInfo.setOnClickListener(ClickHandler(0, this))
        ibAnswer.setOnClickListener(ClickHandler(1, this))
        // Both observers are tied to this activity's lifecycle, so results are only delivered
        // while it is active.
        quizViewModel.packageSyllabus.observe(this, Observer { processQuestionLoad(it) })
        quizViewModel.paymentVerification.observe(this, Observer { processPayment(it) })
        tvSave.setOnClickListener(ClickHandler(2, this))
        ibPlay.setOnClickListener(ClickHandler(3, this))
        ivCloseDrawer.setOnClickListener(ClickHandler(4, this))
    }
    /**
     *
     * here checking network connection to fetch Package Item data from server
     * */
    private fun checkConnectionAndLoad(){
        // When offline, the info panel replaces the question area. btInfo (branch 0) then calls
        // this method again as a retry.
        if (NetworkUtils.isNetworkAvailable(hostActivity)) {
            rl_info.visibility = View.GONE
            llQuestionHandler.visibility = View.VISIBLE
            // The id is sent as a string together with the item type. The result comes back
            // through packageSyllabus.
            quizViewModel.getPackageItemSyllabus(chapterItem!!.id.toString(), chapterItem!!.type)
        } else {
            rl_info.visibility = View.VISIBLE
            llQuestionHandler.visibility = View.GONE
        }
    }

    /**
     *
     * processing Questions for chapter Item
     * */
    private fun processQuestionLoad(resource: Resource<*>){
        // Each status switches between the info panel and the question area and manages the shared
        // loading dialog. Only a successful response with code200 fills quizList.
        when (resource.status) {
            Resource.Status.LOADING -> {
                rl_info.visibility = View.GONE
                llQuestionHandler.visibility = View.VISIBLE
                // Showing a dialog on a destroyed activity's window fails, so the loading dialog
                // is only built and shown while the host is alive.
                if (!hostActivity!!.isDestroyed) {
                    // The holder is shared with processPayment, so both flows use the same single
                    // loading dialog instead of stacking dialogs.
                    if (LoadingDialogHolder.dialog == null) // If we don't have Dialog for the HostActivity then create one
                        LoadingDialogHolder.dialog = Dialog(hostActivity!!)
                    LoadingDialogHolder.dialog!!.setContentView(R.layout.dialog_fullscreen_loading) // Setup Dialog
                    ActivityUtils.setWindowBackground(0, LoadingDialogHolder.dialog!!.window!!) // Transaparent background
                    LoadingDialogHolder.dialog!!.setCancelable(false)
                    LoadingDialogHolder.dialog!!.show() // Its definitely not null
                }
            }
            Resource.Status.SUCCESS -> {
                rl_info.visibility = View.GONE
                llQuestionHandler.visibility = View.VISIBLE

                // The dialog is dismissed and then cleared, so the next LOADING builds a fresh
                // Dialog bound to the current host.
                if (LoadingDialogHolder.dialog != null) {
                    LoadingDialogHolder.dialog!!.dismiss()
                    LoadingDialogHolder.dialog = null
                }
                val response = resource.data!! as PackageItemSyllabusResponse
                // For code501 the user is sent to LandingActivity in a cleared task, which removes
                // this screen and everything behind it.
                if (response.status == Constants.code501) {
                    ActivityUtils.showToast(hostActivity!!, response.message!!, 1, true)
                    ActivityUtils.startActivityWithFlags(hostActivity!!,
                        LandingActivity::class.java, Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                } else {
                    if (response.status == Constants.code200) {
                        // Clearing and refilling, rather than assigning a new list, keeps the
                        // reference both adapters were built with.
                        quizList.clear()
                        quizList.addAll(response.data.test_series)
                        questionAdapter!!.notifyDataSetChanged()
                        answerSheetAdapter!!.notifyDataSetChanged()
                        // Shows the question label followed by the list size, for example the
                        // label and then 25 for 25 questions.
                        tvQuestionCount.text = "${getString(R.string.questions)} ${quizList.size}"
                        if (quizList.isNotEmpty()) {
                            hasQuestions = true
                            // This runs ClickHandler branch 3. Because isTimerRunning starts
                            // false, the first load starts the countdown.
                            ibPlay.callOnClick()
                        }
                        else {
                            hasQuestions = false
                            rl_info.visibility = View.VISIBLE
                            llQuestionHandler.visibility = View.GONE
                            // Unlike the ERROR branch, btInfo is hidden here, so an empty question
                            // list offers no retry.
                            btInfo.visibility = View.GONE
                            tvInfoText.text = response.message
                        }
                    }
                    else {
                        Toasty.error(hostActivity!!, response.message!!, 1, true).show()
                    }
                    return
                }
            }
            // btInfo stays visible on error, so branch 0 can start checkConnectionAndLoad again.
            Resource.Status.ERROR -> {
                if (LoadingDialogHolder.dialog != null) {
                    LoadingDialogHolder.dialog!!.dismiss()
                    LoadingDialogHolder.dialog = null
                }
                rl_info.visibility = View.VISIBLE
                llQuestionHandler.visibility = View.GONE
                btInfo.visibility = View.VISIBLE
                tvInfoText.text = resource.message
            }
        }
    }
    /***
     *
     * here checking result of Attempt from server
     * */
    private fun processPayment(resource: Resource<*>){
        // Handles the submission result from the paymentVerification observer. It uses the same
        // loading-dialog handling as processQuestionLoad, but reports failures only as toasts.
        when (resource.status) {
            Resource.Status.LOADING -> {
                if (!hostActivity!!.isDestroyed) {
                    if (LoadingDialogHolder.dialog == null) // If we don't have Dialog for the HostActivity then create one
                        LoadingDialogHolder.dialog = Dialog(hostActivity!!)
                    LoadingDialogHolder.dialog!!.setContentView(R.layout.dialog_fullscreen_loading) // Setup Dialog
                    ActivityUtils.setWindowBackground(0, LoadingDialogHolder.dialog!!.window!!) // Transaparent background
                    LoadingDialogHolder.dialog!!.setCancelable(false)
                    LoadingDialogHolder.dialog!!.show() // Its definitely not null
                }
            }
            Resource.Status.SUCCESS -> {
                if (LoadingDialogHolder.dialog != null) {
                    LoadingDialogHolder.dialog!!.dismiss()
                    LoadingDialogHolder.dialog = null
                }
                val response = resource.data!! as GenericResponse
                if (response.status == Constants.code501) {
                    ActivityUtils.showToast(hostActivity!!, response.message!!, 1, true)
                    ActivityUtils.startActivityWithFlags(hostActivity!!,
                        LandingActivity::class.java, Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                } else {
                    if (response.status == Constants.code200) {
                        // The type must match "test series" exactly to open QuizResultActivity.
                        // Any other type shows a confirmation whose QuizExitCallback receives this
                        // activity.
                        if(chapterItem!!.type.equals("test series")){
                            val bundle = Bundle()
                            // QuizResultActivity receives the item's id and type under "item_id"
                            // and "item_type" inside a bundle named "bundle".
                            bundle.putInt("item_id",chapterItem!!.id)
                            bundle.putString("item_type",chapterItem!!.type)
                            val host = hostActivity!!
                            host.startActivityForResult(ActivityUtils.createIntent(host,
                                QuizResultActivity::class.java, "bundle", bundle), Constants.REQUEST_CODE_SUB_CATEGORY)
                            // Finishing removes the quiz from the back stack, so returning from
                            // the results screen does not reopen a submitted quiz.
                            this.finish()
                        }else {
                            AlertMessageDialog.showMessageCancelable(this, "",
                                getString(R.string.your_answer_submit_successfully), getString(R.string.okay), "",
                                QuizExitCallback(this), false)
                        }
                    }
                    else {
                        Toasty.error(hostActivity!!, response.message!!, 1, true).show()
                        return
                    }
                }
            }
            Resource.Status.ERROR -> {
                if (LoadingDialogHolder.dialog != null) {
                    LoadingDialogHolder.dialog!!.dismiss()
                    LoadingDialogHolder.dialog = null
                }
                Toasty.error(hostActivity!!, resource.message!!, 1, true).show()
            }
        }
    }

    // Sets the layout and creates the view model. The synthetic view properties and quizViewModel
    // used by the other init methods need this to have run first.
    override fun initData() {
        // Hooking up Views
        setContentView(R.layout.activity_question_list)
        // Initialing Objects
        quizViewModel = ViewModelProvider(this).get(PackageViewModel::class.java)
    }

    // Each option handler sets exactly one of the four selection flags, stores the matching letter
    // in user_answer, and refreshes that row in both lists.
    override fun onOptionBClick(quiz: Quiz) {
        // Relies on Quiz equality. If the item is not found, indexOf returns -1 and the assignment
        // below throws IndexOutOfBoundsException.
        val itemIndex = quizList.indexOf(quiz)
        quiz.isOptionSelected1 = false
        quiz.isOptionSelected2 = true
        quiz.isOptionSelected3 = false
        quiz.isOptionSelected4 = false
        quiz.user_answer = "b"
        quizList[itemIndex] = quiz
        // The answer sheet row is refreshed as well, so its answered marker follows the selection
        // in the question list.
        questionAdapter!!.notifyItemChanged(itemIndex)
        answerSheetAdapter!!.notifyItemChanged(itemIndex)
    }

    override fun onOptionDClick(quiz: Quiz) {
        val itemIndex = quizList.indexOf(quiz)
        quiz.isOptionSelected1 = false
        quiz.isOptionSelected2 = false
        quiz.isOptionSelected3 = false
        quiz.isOptionSelected4 = true
        quiz.user_answer = "d"
        quizList[itemIndex] = quiz
        questionAdapter!!.notifyItemChanged(itemIndex)
        answerSheetAdapter!!.notifyItemChanged(itemIndex)
    }

    override fun onBookmarkClick(quiz: Quiz) {
        val itemIndex = quizList.indexOf(quiz)
        // Bookmarked items are what showSubmitDialog counts as marked for review.
        quiz.isBookmarked = !quiz.isBookmarked
        quizList[itemIndex] = quiz
        questionAdapter!!.notifyItemChanged(itemIndex)
        answerSheetAdapter!!.notifyItemChanged(itemIndex)
    }

    override fun onOptionCClick(quiz: Quiz) {
        val itemIndex = quizList.indexOf(quiz)
        quiz.isOptionSelected1 = false
        quiz.isOptionSelected2 = false
        quiz.isOptionSelected3 = true
        quiz.isOptionSelected4 = false
        quiz.user_answer = "c"
        quizList[itemIndex] = quiz
        questionAdapter!!.notifyItemChanged(itemIndex)
        answerSheetAdapter!!.notifyItemChanged(itemIndex)
    }

    override fun onQuestionClick(quiz: Quiz) {

    }

    override fun onOptionAClick(quiz: Quiz) {
        val itemIndex = quizList.indexOf(quiz)
        quiz.isOptionSelected1 = true
        quiz.isOptionSelected2 = false
        quiz.isOptionSelected3 = false
        quiz.isOptionSelected4 = false
        quiz.user_answer = "a"
        quizList[itemIndex] = quiz
        questionAdapter!!.notifyItemChanged(itemIndex)
        answerSheetAdapter!!.notifyItemChanged(itemIndex)
    }

    override fun onQuizClick(quiz: Quiz) {
        // Closes the answer drawer, then scrolls the question list to the chosen question's index.
        if (drawer_layout.isDrawerOpen(nav_view)) {
            drawer_layout.closeDrawer(Gravity.RIGHT)
        }
        val itemIndex = quizList.indexOf(quiz)
        rvQuizQuestion.smoothScrollToPosition(itemIndex)
    }

    // Back closes an open drawer first. Otherwise it asks for confirmation, and confirming
    // finishes the activity without submitting any answers.
    override fun onBackPressed() {
        if (drawer_layout.isDrawerOpen(nav_view)) {
            drawer_layout.closeDrawer(Gravity.RIGHT)
        } else {
            AlertMessageDialog.showMessage(this, getString(R.string.exit_test),
                getString(R.string.you_will_lose), getString(R.string.exit),
                getString(R.string.no), object : AlertMessageDialog.Callback {
                    override fun onConfirm() {
                        finish()
                    }

                    override fun onCancel() {

                    }

                })
        }
    }

    // Dispatches clicks by the index given in initObservers. Because it is nested in
    // QuizListActivity, it can call the activity's private checkConnectionAndLoad and
    // showSubmitDialog.
    private class ClickHandler constructor(index: Int, quizActivity: QuizListActivity) :
        View.OnClickListener {
        val index = index
        val quizActivity = quizActivity
        override fun onClick(v: View) {
            when(index){
                0 ->{
                    quizActivity.checkConnectionAndLoad();
                }
                1 -> {
                    if (quizActivity.hasQuestions) {
                        if (quizActivity.drawer_layout.isDrawerOpen(quizActivity.nav_view)) {
                            quizActivity.drawer_layout.closeDrawer(Gravity.RIGHT)
                        } else {
                            quizActivity.drawer_layout.openDrawer(Gravity.RIGHT)
                        }
                    }
                 }
                2->{
                    if (quizActivity.hasQuestions) {
                        // The submit dialog only opens when the network is available; otherwise an
                        // error toast is shown.
                        if (NetworkUtils.isNetworkAvailable(quizActivity.hostActivity))
                            quizActivity.showSubmitDialog(false)
                        else
                            Toasty.error(quizActivity.hostActivity!!,
                                quizActivity.getString(R.string.error_network_connection),
                                1, true).show()
                    }
                }
                3->{
                    if (quizActivity.hasQuestions) {
                        // Stopping cancels the running timer and hides the toolbar title. Starting
                        // creates a new QuizCountdownTimer from totalRemainingTime rather than
                        // resuming the old one.
                        if (quizActivity.isTimerRunning) {
                            //isTimerRunning = true...contorl will be here
                            quizActivity.ibPlay.setImageResource(R.drawable.ic_play_button)
                            quizActivity.isTimerRunning = false
                            quizActivity.tvToolbarTitle.visibility = View.GONE
                            quizActivity.countDownTimer!!.cancel()
                        } else {
                            // isTimerRunning=false ...control will be here
                            quizActivity.countDownTimer = QuizCountdownTimer(
                                quizActivity,quizActivity.totalRemainingTime,
                                quizActivity.totalRemainingTime,
                                1000L
                            ).start()
                            // The stop icon and visible title show that the countdown is running;
                            // the play icon is restored when it stops.
                            quizActivity.ibPlay.setImageResource(R.drawable.ic_stop)
                            quizActivity.isTimerRunning = true
                            quizActivity.tvToolbarTitle.visibility = View.VISIBLE
                        }
                    }

                }
                4->{
                    // Closes the drawer only when it is open, and only after questions have
                    // loaded.
                    if (quizActivity.hasQuestions) {
                        if (quizActivity.drawer_layout.isDrawerOpen(quizActivity.nav_view)) {
                            quizActivity.drawer_layout.closeDrawer(Gravity.RIGHT)
                        }
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling here stops further timer ticks from reaching a destroyed activity.
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
        }
    }

    // Builds the centred, non-cancelable submit summary dialog. It shows the total, answered,
    // unanswered and marked-for-review counts, with a resume button and a submit button. Passing
    // true for hideResume also hides resume and blocks dismissal by an outside touch, so submit is
    // the only way out.
    private fun showSubmitDialog(hideResume:Boolean) {
        // Question submit dialog
        val dialog = Dialog(hostActivity!!)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_quiz_submit)
        dialog.window!!.setGravity(Gravity.CENTER)
        dialog.setCancelable(false)
        val layoutParams = WindowManager.LayoutParams()
        layoutParams.copyFrom(dialog.window!!.attributes)
        // The dialog spans the full window width and is as tall as its content.
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        dialog.window!!.attributes = layoutParams
        val btResume = dialog.findViewById<AppCompatButton>(R.id.btResume)
        val btSubmit = dialog.findViewById<AppCompatButton>(R.id.btSubmit)
        val total_question = dialog.findViewById<AppCompatTextView>(R.id.tvTotalQuestion)
        total_question.text = "(${getString(R.string.total_question)} ${quizList.size})"
        var total_answered = dialog.findViewById<AppCompatTextView>(R.id.tvTotalAnswered)
        var answeredCount: Int = 0
        // Counts are taken from quizList, the list the adapter shows.
        quizList.forEach {
            // A question counts as answered when user_answer is not "". For example, 10 questions
            // with 7 answers chosen gives 7.
            if (it.user_answer != "") {
                answeredCount++
            }
        }
        total_answered.text = "${answeredCount}"
        val total_unanswered = dialog.findViewById<AppCompatTextView>(R.id.tvTotalUnAnswered)
        // The unanswered figure comes from the adapter's own countUnanswered, not from the loop
        // above.
        total_unanswered.text = "${questionAdapter!!.countUnanswered()}"
        val total_mark_for_review = dialog.findViewById<AppCompatTextView>(R.id.tvMarkReviewForQuiz)
        var bookmarkedCount: Int = 0
        quizList.forEach {
            if (it.isBookmarked) {
                bookmarkedCount++
            }
        }
        total_mark_for_review.text = "${bookmarkedCount}"
        //clicking events
        btResume.setOnClickListener(DismissDialogClickListener(dialog))
        // QuizSubmitClickListener receives this activity and the dialog; resume only dismisses the
        // dialog.
        btSubmit.setOnClickListener(QuizSubmitClickListener(this, dialog))
        if (hideResume) {
            btResume.visibility = View.INVISIBLE
            dialog.setCanceledOnTouchOutside(false)
            dialog.setCancelable(false)
        }
        dialog.show()
    }

    // Static entry points for code outside this class, giving access to the host activity and the
    // private showSubmitDialog.
    companion object {
        // app/quiz reaches the host and the submit dialog through these.
        @JvmStatic fun getHostActivity(activity: QuizListActivity): AppCompatActivity? = activity.appActivity

        @JvmStatic fun showSubmitDialog(activity: QuizListActivity, hideResume: Boolean) = activity.showSubmitDialog(hideResume)
    }
}
