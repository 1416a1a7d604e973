/*
 * Lists the chapters of one package, passed in as a PackageHandler, and opens a chapter's syllabus
 * screen when it is tapped. initListeners works out access, fills the shared chapters list with
 * placeholders behind a skeleton and starts a fetch. The Rx request in loadChapters reports
 * through the view model's chapterList, which initObservers routes to handleChaptersState. That
 * method swaps the placeholders for server data and uses the local subject_list table to flag
 * chapters with new content. onChapterClick rewrites a chapter's row, which is the baseline for
 * later flags.
 */
package com.fenrero.ui.activity.package_details

import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.network.Resource
import app.network.Resource.Status
import app.adapter.PackageChapterAdapter
import app.ui.base.BaseActivity
import app.viewmodel.ChapterListErrorObserver
import app.viewmodel.ChapterListLoadingObserver
import app.viewmodel.ChapterListSuccessObserver
import app.viewmodel.PackageViewModel
import app.session.Constants
import app.session.DatabaseHelper
import app.util.NetworkUtils
import com.faltenreich.skeletonlayout.SkeletonLayout
import com.fenrero.App
import com.fenrero.pojo.PackageChapter
import com.fenrero.pojo.PackageChapterListResponse
import com.fenrero.pojo.PackageHandler
import com.fenrero.ui.activity.landing.LandingActivity
import com.testpaperlive.R
import es.dmoral.toasty.Toasty
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class PackageChapterListActivity : BaseActivity(), PackageChapterAdapter.ChapterClickListener {

    lateinit var viewModel: PackageViewModel
    private var packageHandler: PackageHandler? = null
    /**
     * Passed to the adapter and checked again in onChapterClick, where locked chapters ignore taps
     * unless they are free.
     */
    private var hasFullAccess = false
    private var databaseHelper: DatabaseHelper? = null
    private var chapterAdapter: PackageChapterAdapter? = null
    /**
     * The adapter holds this same list, so every change to it must be followed by
     * notifyDataSetChanged to show.
     */
    private val chapters: ArrayList<PackageChapter> = ArrayList()

    override fun initViews() {
        appActivity = this
    }

    override fun initListeners() {
        databaseHelper = DatabaseHelper(appActivity!!)
        val b = intent.getBundleExtra("bundle")
        if (b != null) {
            packageHandler = b.getSerializable("packageHandler") as PackageHandler
        }
        findViewById<AppCompatTextView>(R.id.tvToolbarTitle).text  = packageHandler!!.name
        findViewById<LinearLayout>(R.id.llRefresh).visibility = View.VISIBLE
        // user_package equal to 1 always grants full access; any other value grants it only when
        // the package type equals the "free" string resource.
        if (packageHandler!!.user_package != 1) {
            if (packageHandler!!.type == getString(R.string.free)) {
                hasFullAccess = true
            }
        } else {
            hasFullAccess = true
        }
        chapterAdapter = PackageChapterAdapter(chapters, this, hasFullAccess)


        // Ten placeholder rows go into the list before the adapter is attached, so the skeleton
        // has rows to mask until the response replaces them.
        loadPlaceholderChapters()
        findViewById<RecyclerView>(R.id.rvFeaturedCategory).layoutManager = LinearLayoutManager(appActivity)
        findViewById<RecyclerView>(R.id.rvFeaturedCategory).adapter = chapterAdapter
        loadChapters()
    }

    override fun initObservers() {
        findViewById<AppCompatButton>(R.id.btInfo).setOnClickListener {
            // loadPlaceholderChapters only changes the backing list, so the adapter is notified
            // before the new request starts.
            loadPlaceholderChapters()
            chapterAdapter!!.notifyDataSetChanged()
            loadChapters()
        }

        findViewById<LinearLayout>(R.id.llRefresh).setOnClickListener {
            loadPlaceholderChapters()
            chapterAdapter!!.notifyDataSetChanged()
            loadChapters()
        }

        findViewById<ImageView>(R.id.ibBack).setOnClickListener {
            onBackPressed()
        }


        // Every value posted to chapterList is routed to handleChaptersState with this activity;
        // viewModel must already be set by initData.
        viewModel.chapterList.observe(this, Observer { resource ->
            handleChaptersState(this, resource as Resource<*>)
        })


    }

    fun loadChapters() {
        // When isNetworkAvailable returns false, no request is made and the info panel replaces the skeleton.
        if (NetworkUtils.isNetworkAvailable(appActivity)) {
            findViewById<RelativeLayout>(R.id.rl_info).visibility = View.GONE
            findViewById<SkeletonLayout>(R.id.skeletonLayout).visibility = View.VISIBLE
            val packageId = packageHandler!!.id.toString()
            // The request runs on the io scheduler and results arrive on the main thread, so
            // handleChaptersState can touch views directly. The disposable is kept on the view
            // model.
            viewModel.disposable = App.apiService!!.getPackageChapterList(packageId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(ChapterListLoadingObserver(viewModel)).subscribe(ChapterListSuccessObserver(viewModel),ChapterListErrorObserver(viewModel))
        } else {
            findViewById<SkeletonLayout>(R.id.skeletonLayout).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.rl_info).visibility = View.VISIBLE
        }
    }

    companion object {

        /**
         * Lives in the companion and takes the activity explicitly; as a companion member it can
         * still read the activity's private fields.
         */
        fun handleChaptersState(activity: PackageChapterListActivity, resource: Resource<*>){
            when (resource.status) {
                Status.ERROR -> {
                    activity.findViewById<SkeletonLayout>(R.id.skeletonLayout).visibility = View.GONE
                    activity.findViewById<RelativeLayout>(R.id.rl_info).visibility = View.VISIBLE
                    activity.findViewById<AppCompatTextView>(R.id.tvInfoText).text = resource.message
                    Toasty.error(activity.appActivity!!, resource.message!!,Toast.LENGTH_LONG,true).show()
                }
                Status.LOADING -> {
                    activity.findViewById<SkeletonLayout>(R.id.skeletonLayout).visibility = View.VISIBLE
                    activity.findViewById<RelativeLayout>(R.id.rl_info).visibility = View.GONE
                    activity.findViewById<SkeletonLayout>(R.id.skeletonLayout).showSkeleton()
                }
                Status.SUCCESS -> {
                    // The skeleton is lifted before the response status is checked, so it happens
                    // for every status code.
                    activity.findViewById<SkeletonLayout>(R.id.skeletonLayout).visibility = View.VISIBLE
                    activity.findViewById<RelativeLayout>(R.id.rl_info).visibility = View.GONE
                    activity.findViewById<SkeletonLayout>(R.id.skeletonLayout).showOriginal()
                    val response =
                        resource.data as PackageChapterListResponse
                    // This status shows the message and starts LandingActivity with NEW_TASK and
                    // CLEAR_TASK, which clears the existing back stack.
                    if (response.status == Constants.code501) {
                        Toasty.error(activity.appActivity!!,response.message!!,Toast.LENGTH_LONG, true).show()
                        val currentActivity = activity.appActivity!!
                        val landingIntent = Intent(currentActivity, LandingActivity::class.java)
                        landingIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        currentActivity.startActivity(landingIntent)
                    } else if (response.status == Constants.code200) {
                        activity.chapters.clear()
                        activity.chapters.addAll(response.data)
                        val helper = activity.databaseHelper!!
                        val packageId = activity.packageHandler!!.id
                        val newList = ArrayList<PackageChapter>()
                        // Reads every stored row for this package into newList; the cursor and
                        // database are closed before any write below reopens it.
                        val readDatabase = helper.writableDatabase
                        val cursor = readDatabase.rawQuery("SELECT  * FROM subject_list WHERE package_id=" + packageId, null)
                        if (cursor.moveToFirst()) {
                            do {
                                val storedChapter = PackageChapter()
                                storedChapter.id = cursor.getInt(cursor.getColumnIndex("_id"))
                                storedChapter.title = cursor.getString(cursor.getColumnIndex("title"))
                                storedChapter.last_open_date_time = cursor.getInt(cursor.getColumnIndex("updated_timestamp"))
                                newList.add(storedChapter)
                            } while (cursor.moveToNext())
                        }
                        cursor.close()
                        readDatabase.close()
                        // Rows exist only once this package has been saved before; after that this
                        // method never rewrites them, so only onChapterClick refreshes a chapter's
                        // row.
                        if(newList.size > 0){
                            // Flag chapters that are unknown locally or got new content since they were last opened
                            for (item in activity.chapters) {
                                val dbItem = newList.find { it.id == item.id }
                                // Example: a stored last_open_date_time of 100 and a server
                                // new_added_date_time of 150 flags the chapter; 200 and 150 do
                                // not. A stored value of 0 never flags, and a chapter with no row
                                // always does.
                                if (dbItem == null || (dbItem.last_open_date_time > 0 && (dbItem.last_open_date_time < item.new_added_date_time))) {
                                    item.isItemHaveNew  = true
                                }
                            }
                        }else{
                            // First load for this package: the server list is saved as the
                            // baseline and no flags are set in this pass.
                            val writeHelper = activity.databaseHelper!!
                            val chapterList = activity.chapters
                            val writePackageId = activity.packageHandler!!.id
                            val writeDatabase = writeHelper.writableDatabase
                            // Clearing the package's rows first keeps one row per chapter when the
                            // list is inserted again.
                            writeDatabase.delete("subject_list", "package_id=" + writePackageId, null)
                            for (chapter in chapterList) {
                                val values = ContentValues()
                                values.put("_id", chapter.id)
                                values.put("title", chapter.title)
                                values.put("updated_timestamp", chapter.server_date_time)
                                values.put("package_id", writePackageId)
                                writeDatabase.insert("subject_list", null, values)
                            }
                            writeDatabase.close()
                        }

                        for (item in activity.chapters) {
                            Log.d("ChapterItem=","${item.id}=${item.isItemHaveNew}")
                        }
                        activity.chapterAdapter!!.notifyDataSetChanged()
                        // An empty list from a successful response shows the server message in the
                        // info panel and hides the retry button, since retrying would give the
                        // same result.
                        if (activity.chapters.isEmpty()) {
                            activity.findViewById<SkeletonLayout>(R.id.skeletonLayout).visibility = View.GONE
                            activity.findViewById<RelativeLayout>(R.id.rl_info).visibility = View.VISIBLE
                            activity.findViewById<AppCompatTextView>(R.id.tvInfoText).text = response.message
                            activity.findViewById<AppCompatButton>(R.id.btInfo).visibility = View.GONE
                        }
                    } else {
                        // Any other status also drops the placeholder rows, leaving an empty list
                        // with only the toast.
                        activity.chapters.clear()
                        activity.chapterAdapter!!.notifyDataSetChanged()
                        Toasty.error(activity.appActivity!!,response.message!!,Toast.LENGTH_LONG,true ).show()
                    }
                }
            }
        }

        /**
         * Wraps the bundle under the "bundle" key that initListeners reads; it must contain
         * "packageHandler" or initListeners throws.
         */
        fun start(mActivity: Activity, bundle: Bundle?) {
            val intent = Intent(mActivity, PackageChapterListActivity::class.java).apply {
                putExtra("bundle", bundle)
            }
            mActivity.startActivityForResult(intent, Constants.REQUEST_CODE_SUB_CATEGORY)
        }
    }

    /**
     * Taps on locked chapters do nothing unless the chapter's type equals the "free_" string
     * resource.
     */
    override fun onChapterClick(item: PackageChapter) {
        if (hasFullAccess || item.type == getString(R.string.free_)) {
            val helper = databaseHelper!!
            val packageId = packageHandler!!.id
            val writeDatabase = helper.writableDatabase
            // Replacing the row stores the chapter's server_date_time as its timestamp, so the
            // next load compares new_added_date_time against the time of this open and clears its
            // flag until newer content arrives.
            writeDatabase.delete("subject_list", "_id=" + item.id + "", null)
            val values = ContentValues()
            values.put("_id", item.id)
            values.put("title", item.title)
            values.put("updated_timestamp", item.server_date_time)
            values.put("package_id", packageId)
            writeDatabase.insert("subject_list", null, values)
            writeDatabase.close()
            val bundle = Bundle()
            bundle.putSerializable("packageChapter", item)
            val currentActivity = appActivity!!
            val intent = Intent(currentActivity, PackageSyllabusListActivity::class.java)
            intent.putExtra("bundle", bundle)
            currentActivity.startActivityForResult(intent, Constants.REQUEST_CODE_SUB_CATEGORY)
        }
    }

    /**
     * The layout and viewModel are set here; initListeners and initObservers use both, so they
     * must run after this.
     */
    override fun initData() {
        setContentView(R.layout.activity_list)
        viewModel = ViewModelProvider(this).get(PackageViewModel::class.java)
    }

    // Fills the list with dummy items shown behind the skeleton while loading
    private fun loadPlaceholderChapters() {
        val chapterList = ArrayList<PackageChapter>()
        // 0..9 is inclusive, giving ten placeholder items.
        for (i in 0..9) {
            val item = PackageChapter().apply {
                title = "Sub Category"
            }
            chapterList.add(item)
        }
        chapters.clear()
        chapters.addAll(chapterList)
    }
}
