/*
 * Shows the items of one package chapter (notes, videos, live classes and tests) in one list with
 * All, Read, Video and Quiz tabs, and sends a tapped item to the matching screen. The chapter
 * arrives as a serialized extra. loadChapterItems starts the API request through the viewModel,
 * and the chapterItemList observer passes each state to updateSyllabusState. That method fills the
 * shared items list, flags new items by comparing them with rows cached in the topic_list table,
 * rewrites that cache and hides empty tabs. Tab taps go through TabClickListener, which filters
 * items into notesItems or filteredItems and swaps the RecyclerView adapter. Opening a live video
 * first fetches topic details; updateTopicDetailsState handles the result and uses selectedIndex
 * to find the tapped item again.
 */
package com.fenrero.ui.activity.package_details

import android.app.Dialog
import android.content.ContentValues
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.network.Resource
import app.network.Resource.Status
import app.adapter.PackageChapterItemAdapter
import app.adapter.PackageChapterItemNotesAdapter
import app.ui.base.BaseActivity
import app.ui.dialog.LoadingDialogHolder
import app.viewmodel.PackageChapterItemErrorObserver
import app.viewmodel.PackageChapterItemLoadingObserver
import app.viewmodel.PackageChapterItemSuccessObserver
import app.core.ui.viewmodel.PackageTopicErrorHandler
import app.viewmodel.PackageTopicSubscribeHandler
import app.viewmodel.PackageTopicSuccessHandler
import app.viewmodel.PackageViewModel
import app.session.Constants
import app.session.DatabaseHelper
import app.util.NetworkUtils
import com.fenrero.App
import com.fenrero.pojo.PackageChapter
import com.fenrero.pojo.PackageChapterItem
import com.fenrero.pojo.PackageChapterItemListResponse
import com.fenrero.pojo.PackageTopicDetailsResponse
import com.fenrero.ui.activity.landing.LandingActivity
import com.fenrero.ui.activity.notes_details.NotesDetailsActivity
import com.fenrero.ui.activity.quiz.QuizLearnActivity
import com.fenrero.ui.activity.quiz.QuizListActivity
import com.fenrero.ui.activity.quiz.QuizResultActivity
import com.fenrero.ui.activity.video_player.VideoPlayerLiveWithChatActivity
import com.fenrero.ui.activity.video_player.VideoPlayerYoutubeActivity
import com.fenrero.ui.activity.video_player.VimeoVideoWebviewActivity
import com.testpaperlive.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import androidx.core.content.ContextCompat
import es.dmoral.toasty.Toasty
import kotlinx.android.synthetic.main.activity_package_syllabous.*

class PackageSyllabusListActivity : BaseActivity(),
    PackageChapterItemAdapter.ChapterItemClickListener,
    PackageChapterItemNotesAdapter.ChapterItemNotesListener {

    // Assigned in initData. initListeners and initObservers both read it, so initData has to run
    // before them or the lateinit access throws.
    private lateinit var viewModel: PackageViewModel
    // Master list of the chapter. It holds placeholders from fillPlaceholderItems until a
    // successful load replaces them, and notesItems and filteredItems are rebuilt from it on each
    // tab tap.
    private val items = ArrayList<PackageChapterItem>()
    // Backing list of notesAdapter, filled only when the Read tab is chosen.
    private val notesItems = ArrayList<PackageChapterItem>()
    // Shared by the Video and Quiz tabs: both refill it and both show it through videoTestAdapter.
    private val filteredItems = ArrayList<PackageChapterItem>()
    // Each adapter is built once in initListeners around one of the lists above. The lists are
    // val, so every update clears and refills them in place and then calls notifyDataSetChanged.
    var allItemsAdapter: PackageChapterItemAdapter? = null
    var videoTestAdapter: PackageChapterItemAdapter? = null
    var notesAdapter: PackageChapterItemNotesAdapter? = null
    // Read from the incoming bundle in initListeners and then dereferenced with !! everywhere, so
    // the screen needs a "packageChapter" extra.
    var chapter: PackageChapter? = null
    // Position in items of the last opened item. It lets the later topic-details result pass that
    // same item to a player. The value is -1 until something is opened.
    private var selectedIndex = -1
    // Created in initListeners from appActivity, which initViews sets, so initViews must run
    // first.
    var dbHelper: DatabaseHelper? = null



    override fun initViews() {
        appActivity = this
    }

    override fun initListeners() {
        dbHelper = DatabaseHelper(appActivity!!)
        // The chapter travels inside a nested Bundle under the key "bundle", the same shape this
        // screen uses when it starts other activities.
        val mInBundle = intent.getBundleExtra("bundle")
        if (mInBundle != null) {
            chapter = mInBundle.getSerializable("packageChapter") as PackageChapter
        }
        tvToolbarTitle.text = chapter!!.title
        llRefresh.visibility = View.VISIBLE
        allItemsAdapter = PackageChapterItemAdapter(items, this)
        videoTestAdapter = PackageChapterItemAdapter(filteredItems, this)
        notesAdapter = PackageChapterItemNotesAdapter(notesItems,this)
        // Placeholders go in before the adapter is attached, so the first layout already has rows
        // while loadChapterItems fetches the real ones.
        fillPlaceholderItems()
        rvPackage.adapter = allItemsAdapter
        loadChapterItems()
    }

    override fun initObservers() {
        // Every tap target shares TabClickListener, told apart by the number passed in: 0 and 1
        // reload, 2 to 5 pick a tab, 6 goes back.
        btInfo.setOnClickListener(
            TabClickListener(
                0,
                this
            )
        )
        llRefresh.setOnClickListener(
            TabClickListener(
                1,
                this
            )
        )
        tvAll.setOnClickListener(
            TabClickListener(
                2,
                this
            )
        )
        tvRead.setOnClickListener(
            TabClickListener(
                3,
                this
            )
        )
        tvVideo.setOnClickListener(
            TabClickListener(
                4,
                this
            )
        )
        tvQuizTest.setOnClickListener(
            TabClickListener(
                5,
                this
            )
        )
        ibBack.setOnClickListener(
            TabClickListener(
                6,
                this
            )
        )
        // Both LiveData observers are tied to this activity's lifecycle, so a value that arrives
        // while the activity is stopped is delivered when it becomes active again.
        viewModel.chapterItemList.observe(
            this@PackageSyllabusListActivity,
            Observer { result ->
                updateSyllabusState(result)
            })

        viewModel.topicDetails.observe(
            this@PackageSyllabusListActivity,
            Observer { result ->
                updateTopicDetailsState(result)
            })
    }

    // Result action for test items. The result screen gets only the item id and type, not the
    // serialized chapter and item that the other actions send. Other types do nothing.
    override fun onItemResult(
        item: PackageChapterItem
    ) {
        val mOutBundle = Bundle()
        mOutBundle.putInt("item_id", item.id)
        mOutBundle.putString("item_type", item.type)
        if (item.type == "test series" || item.type == "scheduled test") {
            val intent = Intent(appActivity!!, QuizResultActivity::class.java)
            intent.putExtra("bundle", mOutBundle)
            appActivity!!.startActivityForResult(intent, Constants.REQUEST_CODE_SUB_CATEGORY)
        }
    }

    // Tap on an item; only notes react, by opening the notes detail screen.
    override fun onItemClick(
        item: PackageChapterItem
    ) {
        val mOutBundle = Bundle()
        mOutBundle.putSerializable("packageChapter", chapter)
        mOutBundle.putSerializable("packageChapterItem", item)
        if (item.type == "notes") {
            val intent = Intent(appActivity!!, NotesDetailsActivity::class.java)
            intent.putExtra("bundle", mOutBundle)
            appActivity!!.startActivityForResult(intent, Constants.REQUEST_CODE_SUB_CATEGORY)
        }
    }

    // Builds the same chapter and item bundle as onItemOpen.
    override fun onItemLearn(
        item: PackageChapterItem
    ) {
        val mOutBundle = Bundle()
        mOutBundle.putSerializable("packageChapter", chapter)
        mOutBundle.putSerializable("packageChapterItem", item)
        // The same two test types as onItemResult, but these open the learn screen instead of the
        // result screen.
        if (item.type == "test series" || item.type == "scheduled test") {
            val intent = Intent(appActivity!!, QuizLearnActivity::class.java)
            intent.putExtra("bundle", mOutBundle)
            appActivity!!.startActivityForResult(intent, Constants.REQUEST_CODE_SUB_CATEGORY)
        }
    }

    // Main open action, choosing a target by the item's type string. A type that matches no branch
    // is ignored.
    override fun onItemOpen(
        item: PackageChapterItem
    ) {
        val mOutBundle = Bundle()
        mOutBundle.putSerializable("packageChapter", chapter)
        mOutBundle.putSerializable("packageChapterItem", item)

        // Stored before the when so the live_video branch, whose answer comes back later through
        // updateTopicDetailsState, can find the item again. indexOf relies on equals of the item
        // class.
        selectedIndex = items.indexOf(item)

        when {
            item.type == "video" -> {
                // The chapter flag picks the player: "1" opens the YouTube player with plain
                // startActivity, and any other value opens the Vimeo web view, started for a
                // result.
                if (chapter!!.is_show_youtube_video == "1") {
                    val intent = Intent(appActivity!!, VideoPlayerYoutubeActivity::class.java)
                    intent.putExtra("bundle", mOutBundle)
                    appActivity!!.startActivity(intent)
                } else {
                    val intent = Intent(appActivity!!, VimeoVideoWebviewActivity::class.java)
                    intent.putExtra("bundle", mOutBundle)
                    appActivity!!.startActivityForResult(intent, Constants.REQUEST_CODE_SUB_CATEGORY)
                }
            }
            item.type == "test series" -> {
                val intent = Intent(appActivity!!, QuizListActivity::class.java)
                intent.putExtra("bundle", mOutBundle)
                appActivity!!.startActivityForResult(intent, Constants.REQUEST_CODE_SUB_CATEGORY)
            }
            item.type == "notes" -> {
                val intent = Intent(appActivity!!, NotesDetailsActivity::class.java)
                intent.putExtra("bundle", mOutBundle)
                appActivity!!.startActivityForResult(intent, Constants.REQUEST_CODE_SUB_CATEGORY)
            }
            // Live classes need a server check first. The request runs on the io scheduler and its
            // handlers are given the viewModel. This activity reacts through the topicDetails
            // observer registered in initObservers, which opens a player or reports that the class
            // has not started.
            item.type == "live_video" -> {
                val topicId = item.id.toString()
                viewModel.disposable = App.apiService!!
                    .getTopicDetails(topicId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(
                        PackageTopicSubscribeHandler(
                            viewModel
                        )
                    )
                    .subscribe(
                        PackageTopicSuccessHandler(
                            viewModel
                        ),
                        PackageTopicErrorHandler(
                            viewModel
                        )
                    )
            }
            item.type == "scheduled test" -> {
                // A scheduled test opens the quiz list only when its read label equals the
                // practice_now string; with any other label the tap does nothing.
                if (item.fetchReadText() == getString(R.string.practice_now)) {
                    val intent = Intent(appActivity!!, QuizListActivity::class.java)
                    intent.putExtra("bundle", mOutBundle)
                    appActivity!!.startActivityForResult(intent, Constants.REQUEST_CODE_SUB_CATEGORY)
                }

            }
        }
    }

    // Inflates the layout and creates the view model. The synthetic view references and viewModel
    // used by the other init methods depend on this having run.
    override fun initData() {
        setContentView(
            R.layout.activity_package_syllabous
        )
        viewModel = ViewModelProvider(this).get(PackageViewModel::class.java)
    }

    // Renders the chapter item list state. LOADING shows the skeleton, and ERROR shows the info
    // panel. SUCCESS swaps in the real rows and then branches on the status code inside the
    // response body, because a SUCCESS resource can still carry a non-200 status.
    private fun updateSyllabusState(
        resource: Resource<*>
    ) {
        when (resource.status) {
            Status.LOADING -> {
                skeletonLayout.visibility = View.VISIBLE
                rl_info.visibility = View.GONE
                skeletonLayout.showSkeleton()
            }
            Status.SUCCESS -> {
                skeletonLayout.visibility = View.VISIBLE
                rl_info.visibility = View.GONE
                skeletonLayout.showOriginal()
                val response = resource.data!! as PackageChapterItemListResponse
                // Status 501 sends the user to LandingActivity in a fresh task. The two flags
                // together clear every activity in the current task, this one included.
                if (response.status == Constants.code501) {
                    Toasty.error(
                        appActivity!!,
                        response.message,
                        Toast.LENGTH_LONG,
                        true
                    ).show()
                    val intent = Intent(appActivity!!, LandingActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    appActivity!!.startActivity(intent)

                } else if (response.status == Constants.code200) {
                    // The server list replaces the placeholders or the previous load in place, so
                    // allItemsAdapter keeps pointing at the same list.
                    items.clear()
                    items.addAll(response.data)

                    // mark items added after they were last opened as new
                    val chapterId = chapter!!.id
                    // Rows cached for this chapter by the previous successful load. The stored
                    // updated_timestamp column is read back as last_open_date_time.
                    val devices = ArrayList<PackageChapterItem>()
                    val selectQuery =
                        "SELECT  * FROM topic_list WHERE subject_id=$chapterId"
                    val writableDatabase = dbHelper!!.writableDatabase
                    val cursor = writableDatabase.rawQuery(selectQuery, null)
                    if (cursor.moveToFirst()) {
                        do {
                            val device = PackageChapterItem()
                            device.id =
                                cursor.getInt(cursor.getColumnIndex("_id"))
                            device.name =
                                cursor.getString(cursor.getColumnIndex("title"))
                            device.last_open_date_time =
                                cursor.getInt(
                                    cursor.getColumnIndex(
                                        "updated_timestamp"
                                    )
                                )
                            devices.add(device)
                        } while (cursor.moveToNext())
                    }
                    cursor.close()
                    writableDatabase.close()
                    // If the cache has no rows for the chapter, as on the first load, nothing is
                    // flagged. Otherwise an item is new when it is missing from the cache, or when
                    // its cached time is positive and older than new_added_date_time. Example:
                    // cached 1000 with new_added 1200 flags it; cached 0, or new_added 900, does
                    // not.
                    if (devices.size > 0) {
                        for (item in items) {
                            var itemFound: PackageChapterItem? = null
                            // Linear search for each item, so this loop costs the number of items
                            // times the number of cached rows.
                            for (device in devices) {
                                if (item.id == device.id) {
                                    itemFound = device
                                    break
                                }
                            }
                            if (itemFound != null) {
                                if (itemFound.last_open_date_time > 0 &&
                                    itemFound.last_open_date_time < item.new_added_date_time
                                ) {
                                    item.isItemHaveNew = true
                                }
                            } else {
                                item.isItemHaveNew = true
                            }

                        }
                    }

                    // Notifies before the empty check, so an empty result also clears the
                    // placeholders on screen.
                    allItemsAdapter!!.notifyDataSetChanged()

                    // An empty chapter returns before the cache is rewritten. Its old topic_list
                    // rows stay, and the tab labels keep their previous visibility.
                    if (items.isEmpty()) {
                        skeletonLayout.visibility = View.GONE
                        rl_info.visibility = View.VISIBLE
                        tvInfoText.text = response.message
                        btInfo.visibility = View.GONE
                        return
                    }

                    // The cache for this chapter is replaced by the current items, each with its
                    // server_date_time, so the next load compares against this one.
                    val db = dbHelper!!.writableDatabase
                    db.delete(
                        "topic_list",
                        "subject_id=$chapterId",
                        null
                    )
                    for (contact in items) {
                        val values = ContentValues()
                        values.put("_id", contact.id)
                        values.put("title", contact.name)
                        values.put("updated_timestamp",
                            contact.server_date_time)
                        values.put("subject_id", chapterId)
                        db.insert("topic_list", null, values)
                    }
                    db.close()

                    // The counts decide which tabs exist. live_video and any other type count
                    // toward none of them, so such items appear only under All.
                    var noteCount = 0
                    var testCount = 0
                    var videoCount = 0
                    for (item in items) {
                        if(item.type == "notes") {
                            noteCount++
                        } else if(item.type == "test series" ||
                            item.type == "scheduled test") {
                            testCount++
                        } else if(item.type == "video"){
                            videoCount++
                        }
                    }
                    // A tab with no items gets its label and underline set to GONE; a tab with
                    // items shows its label with the underline INVISIBLE. TabClickListener only
                    // changes underlines that are not GONE, so GONE keeps an empty tab's underline
                    // hidden when another tab is chosen.
                    if (noteCount == 0) {
                        tvRead.visibility = View.GONE
                        viewRead.visibility = View.GONE
                    } else {
                        tvRead.visibility = View.VISIBLE
                        viewRead.visibility = View.INVISIBLE
                    }
                    if (videoCount == 0) {
                        tvVideo.visibility = View.GONE
                        viewVideo.visibility = View.GONE
                    } else {
                        tvVideo.visibility = View.VISIBLE
                        viewVideo.visibility = View.INVISIBLE
                    }
                    if (testCount == 0) {
                        tvQuizTest.visibility = View.GONE
                        viewQuizTest.visibility = View.GONE
                    } else {
                        tvQuizTest.visibility = View.VISIBLE
                        viewQuizTest.visibility = View.INVISIBLE
                    }
                } else {
                    // Any other status empties the list, placeholders included, and shows the
                    // message only as a toast; the info panel stays hidden.
                    items.clear()
                    allItemsAdapter!!.notifyDataSetChanged()
                    Toasty.error(
                        appActivity!!,
                        response.message,
                        Toast.LENGTH_LONG,
                        true
                    ).show()
                }
            }
            // The skeleton is hidden and the info panel shows the message, but items keep whatever
            // they held, placeholders included.
            Status.ERROR -> {
                skeletonLayout.visibility = View.GONE
                rl_info.visibility = View.VISIBLE
                tvInfoText.text = resource.message
                Toasty.error(
                    appActivity!!,
                    resource.message!!,
                    Toast.LENGTH_LONG,
                    true
                ).show()
            }
        }
    }

    // Handles the topic details for a tapped live video. One shared dialog in LoadingDialogHolder
    // covers the request. It is created if absent while the activity is alive, then dismissed and
    // cleared on SUCCESS or ERROR, so the next request builds a fresh one.
    private fun updateTopicDetailsState(
        resource: Resource<*>
    ) {
        when (resource.status) {
            Status.LOADING -> {
                // A Dialog needs a live window, so nothing is shown once the activity is
                // destroyed.
                if (!appActivity!!.isDestroyed) {
                    if (LoadingDialogHolder.dialog == null) {
                        LoadingDialogHolder.dialog = Dialog(appActivity!!)
                    }
                    LoadingDialogHolder.dialog!!.setContentView(
                        R.layout.dialog_fullscreen_loading
                    )
                    LoadingDialogHolder.dialog!!.window!!.setBackgroundDrawable(
                        ColorDrawable(Color.TRANSPARENT)
                    )
                    LoadingDialogHolder.dialog!!.setCancelable(false)
                    LoadingDialogHolder.dialog!!.show()
                }
            }
            Status.SUCCESS -> {
                if (LoadingDialogHolder.dialog != null) {
                    LoadingDialogHolder.dialog!!.dismiss()
                    LoadingDialogHolder.dialog = null
                }
                val response = resource.data!! as PackageTopicDetailsResponse
                if (response.status == Constants.code501) {
                    Toasty.error(
                        appActivity!!,
                        response.message,
                        Toast.LENGTH_LONG,
                        true
                    ).show()
                    val intent = Intent(appActivity!!, LandingActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    appActivity!!.startActivity(intent)

                } else if (response.status == Constants.code200) {
                    // video_status decides the outcome. pending shows a toast and opens nothing,
                    // complete opens the YouTube player, and any other value opens the live player
                    // with chat. Both players receive items[selectedIndex], the item stored by
                    // onItemOpen.
                    if (response.data.video_status != "pending") {
                        if (response.data.video_status == "complete") {
                            val mOutBundle = Bundle()
                            mOutBundle.putSerializable(
                                "packageChapter",
                                chapter
                            )
                            mOutBundle.putSerializable(
                                "packageChapterItem",
                                items[selectedIndex]
                            )
                            val intent = Intent(
                                appActivity!!,
                                VideoPlayerYoutubeActivity::class.java
                            )
                            intent.putExtra("bundle", mOutBundle)
                            appActivity!!.startActivity(intent)
                        } else {
                            val mOutBundle = Bundle()
                            mOutBundle.putSerializable("packageChapter", chapter)
                            mOutBundle.putSerializable("packageChapterItem", items[selectedIndex])
                            val intent = Intent(appActivity!!, VideoPlayerLiveWithChatActivity::class.java)
                            intent.putExtra("bundle", mOutBundle)
                            appActivity!!.startActivity(intent)
                        }
                    } else {
                        Toasty.error(
                            appActivity!!,
                            "Live class has not started yet.",
                            Toast.LENGTH_LONG,
                            true
                        ).show()
                    }
                } else {
                    Toasty.error(
                        appActivity!!,
                        response.message,
                        Toast.LENGTH_LONG,
                        true
                    ).show()
                }
            }
            // Cleanup mirrors SUCCESS, so a failed request does not leave the non-cancelable
            // loader on screen.
            Status.ERROR -> {
                if (LoadingDialogHolder.dialog != null) {
                    LoadingDialogHolder.dialog!!.dismiss()
                    LoadingDialogHolder.dialog = null
                }
                Toasty.error(
                    appActivity!!,
                    resource.message!!,
                    Toast.LENGTH_LONG,
                    true
                ).show()
            }
        }
    }

    // Starts the network fetch for the current chapter; the refresh and retry controls call it
    // again. Offline, it shows the info panel and makes no request, leaving the list as it is.
    // Online, the handlers receive the viewModel, and this activity sees the state through the
    // chapterItemList observer.
    fun loadChapterItems() {
        if (NetworkUtils.isNetworkAvailable(appActivity)) {
            rl_info.visibility = View.GONE
            skeletonLayout.visibility = View.VISIBLE
            val chapterId = chapter!!.id.toString()
            viewModel.disposable = App.apiService!!
                .getPackageChapterItemList(chapterId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(
                    PackageChapterItemLoadingObserver(
                        viewModel
                    )
                )
                .subscribe(
                    PackageChapterItemSuccessObserver(
                        viewModel
                    ),
                    PackageChapterItemErrorObserver(
                        viewModel
                    )
                )
        } else {
            skeletonLayout.visibility = View.GONE
            rl_info.visibility = View.VISIBLE
        }
    }

    // Puts ten blank items named "Sub Category" into items, so the list has rows while the
    // skeleton shows. It notifies no adapter; callers do that themselves.
    private fun fillPlaceholderItems() {
        val list = ArrayList<PackageChapterItem>()
        for (i in 0..9) {
            val item = PackageChapterItem()
            item.name = "Sub Category"
            list.add(item)
        }
        items.clear()
        items.addAll(list)
    }

    // Click handler for the reload, tab and back controls. It holds the activity and reaches its
    // fields and synthetic views directly.
    class TabClickListener(
        private val tab: Int,
        private val activity: PackageSyllabusListActivity
    ) :
        View.OnClickListener {
        override fun onClick(
            view: View
        ) {
            when (tab) {
                // Tabs 0 and 1 do the same thing: reset to placeholders, redraw the All adapter
                // and fetch again. Neither switches the RecyclerView back to allItemsAdapter, so a
                // filtered tab keeps showing its own list until a tab is chosen again.
                0 -> {
                    activity.fillPlaceholderItems()
                    activity.allItemsAdapter!!.notifyDataSetChanged()
                    activity.loadChapterItems()
                }
                1 -> {
                    activity.fillPlaceholderItems()
                    activity.allItemsAdapter!!.notifyDataSetChanged()
                    activity.loadChapterItems()
                }
                // Each tab case colors its own label black and the others with the unselected
                // color. It shows its own underline and makes the others INVISIBLE, leaving GONE
                // ones alone.
                2 -> {
                    activity.tvAll.setTextColor(
                        ContextCompat.getColor(
                            activity.appActivity!!,
                            R.color.black
                        )
                    )
                    activity.tvRead.setTextColor(
                        ContextCompat.getColor(
                            activity.appActivity!!,
                            R.color.unselected
                        )
                    )
                    activity.tvVideo.setTextColor(
                        ContextCompat.getColor(
                            activity.appActivity!!,
                            R.color.unselected
                        )
                    )
                    activity.tvQuizTest.setTextColor(
                        ContextCompat.getColor(
                            activity.appActivity!!,
                            R.color.unselected
                        )
                    )
                    activity.viewAll.visibility = View.VISIBLE
                    if (activity.viewRead.visibility != View.GONE) {
                        activity.viewRead.visibility = View.INVISIBLE
                    }
                    if (activity.viewVideo.visibility != View.GONE) {
                        activity.viewVideo.visibility = View.INVISIBLE
                    }
                    if (activity.viewQuizTest.visibility != View.GONE) {
                        activity.viewQuizTest.visibility = View.INVISIBLE
                    }
                    activity.rvPackage.adapter = activity.allItemsAdapter
                    activity.allItemsAdapter!!.notifyDataSetChanged()
                }
                3 -> {
                    activity.tvAll.setTextColor(
                        ContextCompat.getColor(
                            activity.appActivity!!,
                            R.color.unselected
                        )
                    )
                    activity.tvRead.setTextColor(
                        ContextCompat.getColor(
                            activity.appActivity!!,
                            R.color.black
                        )
                    )
                    activity.tvVideo.setTextColor(
                        ContextCompat.getColor(
                            activity.appActivity!!,
                            R.color.unselected
                        )
                    )
                    activity.tvQuizTest.setTextColor(
                        ContextCompat.getColor(
                            activity.appActivity!!,
                            R.color.unselected
                        )
                    )
                    activity.viewAll.visibility = View.INVISIBLE
                    if (activity.viewRead.visibility != View.GONE) {
                        activity.viewRead.visibility = View.VISIBLE
                    }
                    if (activity.viewVideo.visibility != View.GONE) {
                        activity.viewVideo.visibility = View.INVISIBLE
                    }
                    if (activity.viewQuizTest.visibility != View.GONE) {
                        activity.viewQuizTest.visibility = View.INVISIBLE
                    }

                    // Filtered lists are rebuilt from items on every tap, so they reflect the
                    // latest load without extra bookkeeping.
                    activity.notesItems.clear()
                    for (item in activity.items) {
                        if (item.type == "notes") {
                            activity.notesItems.add(item)
                        }
                    }
                    activity.rvPackage.adapter = activity.notesAdapter
                    activity.notesAdapter!!.notifyDataSetChanged()

                }
                4 -> {
                    activity.tvAll.setTextColor(
                        ContextCompat.getColor(
                            activity.appActivity!!,
                            R.color.unselected
                        )
                    )
                    activity.tvRead.setTextColor(
                        ContextCompat.getColor(
                            activity.appActivity!!,
                            R.color.unselected
                        )
                    )
                    activity.tvVideo.setTextColor(
                        ContextCompat.getColor(
                            activity.appActivity!!,
                            R.color.black
                        )
                    )
                    activity.tvQuizTest.setTextColor(
                        ContextCompat.getColor(
                            activity.appActivity!!,
                            R.color.unselected
                        )
                    )
                    activity.viewAll.visibility = View.INVISIBLE
                    if (activity.viewRead.visibility != View.GONE) {
                        activity.viewRead.visibility = View.INVISIBLE
                    }
                    if (activity.viewVideo.visibility != View.GONE) {
                        activity.viewVideo.visibility = View.VISIBLE
                    }
                    if (activity.viewQuizTest.visibility != View.GONE) {
                        activity.viewQuizTest.visibility = View.INVISIBLE
                    }

                    // Only the type "video" passes, so live_video items are not in this tab.
                    activity.filteredItems.clear()
                    for (item in activity.items) {
                        if (item.type == "video") {
                            activity.filteredItems.add(item)
                        }
                    }
                    activity.rvPackage.adapter = activity.videoTestAdapter
                    activity.videoTestAdapter!!.notifyDataSetChanged()
                }
                5 -> {
                    activity.tvAll.setTextColor(
                        ContextCompat.getColor(
                            activity.appActivity!!,
                            R.color.unselected
                        )
                    )
                    activity.tvRead.setTextColor(
                        ContextCompat.getColor(
                            activity.appActivity!!,
                            R.color.unselected
                        )
                    )
                    activity.tvVideo.setTextColor(
                        ContextCompat.getColor(
                            activity.appActivity!!,
                            R.color.unselected
                        )
                    )
                    activity.tvQuizTest.setTextColor(
                        ContextCompat.getColor(
                            activity.appActivity!!,
                            R.color.black
                        )
                    )
                    activity.viewAll.visibility = View.INVISIBLE
                    if (activity.viewRead.visibility != View.GONE) {
                        activity.viewRead.visibility = View.INVISIBLE
                    }
                    if (activity.viewVideo.visibility != View.GONE) {
                        activity.viewVideo.visibility = View.INVISIBLE
                    }
                    if (activity.viewQuizTest.visibility != View.GONE) {
                        activity.viewQuizTest.visibility = View.VISIBLE
                    }

                    // Quiz reuses filteredItems and videoTestAdapter, so choosing it overwrites
                    // what the Video tab held.
                    activity.filteredItems.clear()
                    for (item in activity.items) {
                        if (item.type == "test series" || item.type == "scheduled test") {
                            activity.filteredItems.add(item)
                        }
                    }
                    activity.rvPackage.adapter = activity.videoTestAdapter
                    activity.videoTestAdapter!!.notifyDataSetChanged()
                }
                // Back uses the activity's normal back handling.
                6 -> activity.onBackPressed()
                else -> throw NullPointerException()
            }
        }

    }


}
