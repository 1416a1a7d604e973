/*
 * Shows a chapter item's notes as styled HTML in a web view and lets the user download the item's
 * PDF and open a cached copy. Setup needs initData to run before initListeners and initObservers,
 * because both use the lateinit viewModel. initListeners then reads the chapter extras and starts
 * the syllabus request. The LiveData observer passes each Resource to handleViewState, which
 * switches between the info panel and the notes layout and manages the shared loading dialog. One
 * ActionClickListener class serves the retry, back, download and open buttons, choosing its
 * behaviour by an integer code.
 */
package com.fenrero.ui.activity.notes_details

import android.app.Dialog
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.FileProvider
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.binding.ViewIds
import app.util.NetworkUtils
import app.network.Resource
import app.session.Constants
import app.session.DatabaseHelper
import app.notes.download.ConsumeLongClickListener
import app.notes.download.DownloadCompleteListener
import app.notes.download.DownloadNoOpCallback
import app.notes.download.DownloadProgressDialog
import app.notes.download.DownloadProgressListener
import app.ui.base.BaseActivity
import app.ui.dialog.DialogState as DialogHolder
import app.ui.dialog.LoadingDialogHolder
import app.viewmodel.PackageViewModel
import com.fenrero.pojo.Notes
import com.fenrero.pojo.PackageChapter
import com.fenrero.pojo.PackageChapterItem
import com.fenrero.pojo.PackageItemSyllabusResponse
import com.fenrero.ui.activity.landing.LandingActivity
import com.testpaperlive.R
import com.downloader.PRDownloader
import es.dmoral.toasty.Toasty
import java.io.File
import java.io.UnsupportedEncodingException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

class NotesDetailsActivity : BaseActivity() {
    private lateinit var viewModel: PackageViewModel
    /**
     * Cache queried by notes id to decide whether a downloaded PDF exists; created in
     * initListeners, so it is null before then.
     */
    @JvmField var notesCache: DatabaseHelper? = null
    private var chapter: PackageChapter? = null
    private var chapterItem: PackageChapterItem? = null
    /**
     * Empty until initListeners fills it; both the download destination and openPdfFile build
     * paths from it.
     */
    private var pdfDirectory: String = ""
    /**
     * Set only when a success response carries notes; the download and open-PDF actions read it.
     */
    @JvmField var notes: Notes? = null

    override fun initViews() {
        appActivity = this
    }

    override fun initListeners() {
        // Depends on appActivity, which initViews sets.
        notesCache = DatabaseHelper(appActivity!!)
        // Throws if external storage is unavailable, because getExternalFilesDir returns null
        // then.
        pdfDirectory = getExternalFilesDir(null)!!.absolutePath + "/" + "Pdf"
        val bundleExtra = intent.getBundleExtra("bundle")
        if (bundleExtra != null) {
            // If the bundle is missing, chapter stays null and the toolbar line below throws. A
            // bundle without these keys fails the non-null cast here.
            chapter = bundleExtra.getSerializable("packageChapter") as PackageChapter
            chapterItem = bundleExtra.getSerializable("packageChapterItem") as PackageChapterItem
        }
        findViewById<AppCompatTextView>(ViewIds.tvToolbarTitle).setText(chapter!!.title)
        // Needs viewModel, so initData must already have run.
        loadNotesIfOnline()
    }

    override fun initObservers() {
        findViewById<AppCompatButton>(ViewIds.btInfo).setOnClickListener(ActionClickListener(0, this))
        findViewById<ImageView>(ViewIds.ibBack).setOnClickListener(ActionClickListener(1, this))

        viewModel.packageSyllabus.observe(this@NotesDetailsActivity, object : Observer<Resource<PackageItemSyllabusResponse>> {
            override fun onChanged(t: Resource<PackageItemSyllabusResponse>?) {
                handleViewState(t)
            }
        })

        findViewById<ImageView>(ViewIds.ibDownload).setOnClickListener(ActionClickListener(2, this))
        findViewById<AppCompatButton>(ViewIds.btOpenPdf).setOnClickListener(ActionClickListener(3, this))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the shared holder as well as dismissing it, so the static reference does not keep
        // a dialog bound to this destroyed activity.
        val dialog = DialogHolder.dialog
        if (dialog != null) {
            dialog.dismiss()
            DialogHolder.dialog = null
            DialogHolder.dialogText = null
        }
    }

    /**
     * Used both at start-up and by the retry button. Offline, it shows the info panel and sends no
     * request.
     */
    private fun loadNotesIfOnline() {
        if (NetworkUtils.isNetworkAvailable(appActivity)) {
            findViewById<RelativeLayout>(ViewIds.rl_info).visibility = View.GONE
            findViewById<LinearLayout>(ViewIds.llNotes).visibility = View.VISIBLE
            // The request takes the item id as a string plus its type; results arrive through the
            // packageSyllabus observer.
            viewModel.getPackageItemSyllabus(chapterItem!!.id.toString(), chapterItem!!.type)
        } else {
            findViewById<RelativeLayout>(ViewIds.rl_info).visibility = View.VISIBLE
            findViewById<LinearLayout>(ViewIds.llNotes).visibility = View.GONE
        }
    }

    private fun handleViewState(t: Resource<PackageItemSyllabusResponse>?) {
        // Status order: loading, success, error
        when (t!!.status.ordinal) {
            0 -> {
                findViewById<RelativeLayout>(ViewIds.rl_info).visibility = View.GONE
                findViewById<LinearLayout>(ViewIds.llNotes).visibility = View.VISIBLE
                val activity = appActivity!!
                // Skips showing the dialog once the activity is destroyed, since showing a dialog
                // on a finished activity's window fails.
                if (!activity.isDestroyed) {
                    // The dialog lives in a shared holder and is reused if present. The success
                    // and error branches dismiss it and null it so the next load creates a fresh
                    // one.
                    if (LoadingDialogHolder.dialog == null) {
                        LoadingDialogHolder.dialog = Dialog(activity)
                    }
                    LoadingDialogHolder.dialog!!.setContentView(R.layout.dialog_fullscreen_loading)
                    LoadingDialogHolder.dialog!!.window!!.setBackgroundDrawable(ColorDrawable(0))
                    LoadingDialogHolder.dialog!!.setCancelable(false)
                    LoadingDialogHolder.dialog!!.show()
                }
            }
            1 -> {
                findViewById<RelativeLayout>(ViewIds.rl_info).visibility = View.GONE
                findViewById<LinearLayout>(ViewIds.llNotes).visibility = View.VISIBLE
                val loadingDialog = LoadingDialogHolder.dialog
                if (loadingDialog != null) {
                    loadingDialog.dismiss()
                    LoadingDialogHolder.dialog = null
                }
                val response = t.data
                // The code501 status ends here: it shows a toast and restarts LandingActivity with
                // NEW_TASK and CLEAR_TASK, which removes this activity's task.
                if (response!!.status == Constants.code501) {
                    Toasty.error(appActivity!!, response.message, Toast.LENGTH_LONG, true).show()
                    val landingIntent = Intent(appActivity!!, LandingActivity::class.java)
                    landingIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    appActivity!!.startActivity(landingIntent)
                } else if (response.status == Constants.code200) {
                    if (response.data!!.notes != null) {
                        // The server content is wrapped in a page that declares the kbc.ttf asset
                        // font and justified body text. The content is inserted as is, without
                        // escaping.
                        var html = "<html>\n" + "<head>\n" +
                                "<style type=\"text/css\">\n" +
                                "@font-face {\n" +
                                "    font-family: Hindi-kbc;\n" +
                                "    src: url(\"file:///android_asset/fonts/kbc.ttf\")\n" +
                                "}\n" +
                                "body {\n" +
                                "    font-family: Hindi-kbc;\n" +
                                "    font-size: medium;\n" +
                                "    text-align: justify;\n" +
                                "}\n" +
                                "</style>\n" +
                                "</head>\n" +
                                "<body>" +
                                "${response.data!!.notes!!.content}" +
                                "</body>\n" + "</html>"

                        // With the base URL set to the assets folder, relative references inside
                        // the content resolve against the app's assets.
                        findViewById<WebView>(ViewIds.wvNotes).loadDataWithBaseURL("file:///android_asset/", html, "text/html", "UTF-8", null)
                        findViewById<WebView>(ViewIds.wvNotes).setOnLongClickListener(ConsumeLongClickListener.instance)
                        findViewById<WebView>(ViewIds.wvNotes).isLongClickable = false
                        notes = response.data!!.notes
                        // The download icon appears only when the notes' notes string, which is
                        // used as the download URL, is non-empty. The open button then reflects
                        // whether a cached PDF already exists.
                        if (!TextUtils.isEmpty(response.data!!.notes!!.notes)) {
                            findViewById<ImageView>(ViewIds.ibDownload).visibility = View.VISIBLE
                            updateOpenPdfButton()
                        }
                    } else {
                        // A success without notes shows the server message with the retry button
                        // hidden, because retrying would return the same result.
                        findViewById<RelativeLayout>(ViewIds.rl_info).visibility = View.VISIBLE
                        findViewById<LinearLayout>(ViewIds.llNotes).visibility = View.GONE
                        findViewById<AppCompatButton>(ViewIds.btInfo).visibility = View.GONE
                        findViewById<AppCompatTextView>(ViewIds.tvInfoText).text = response.message
                    }
                } else {
                    Toasty.error(appActivity!!, response.message, Toast.LENGTH_LONG, true).show()
                }
            }
            2 -> {
                findViewById<RelativeLayout>(ViewIds.rl_info).visibility = View.VISIBLE
                findViewById<LinearLayout>(ViewIds.llNotes).visibility = View.GONE
                // Unlike the empty-notes case, the retry button is shown here; it calls
                // loadNotesIfOnline again.
                findViewById<AppCompatButton>(ViewIds.btInfo).visibility = View.VISIBLE
                findViewById<AppCompatTextView>(ViewIds.tvInfoText).text = t.message
                val loadingDialog = LoadingDialogHolder.dialog
                if (loadingDialog != null) {
                    loadingDialog.dismiss()
                    LoadingDialogHolder.dialog = null
                }
            }
        }
    }

    override fun initData() {
        setContentView(R.layout.activity_notes)
        viewModel = ViewModelProvider(this).get(PackageViewModel::class.java)
    }

    fun updateOpenPdfButton() {
        // Visible only when the cache holds an entry for this notes id. notes must be non-null,
        // which holds when this is called from the success branch.
        findViewById<AppCompatButton>(ViewIds.btOpenPdf).visibility = if (notesCache!!.getPdf(notes!!.id) != null) View.VISIBLE else View.GONE
    }


    /**
     * Action codes: 0 retries the load, 1 goes back, 2 downloads the PDF, 3 opens the cached PDF.
     * target is typed Any and cast to NotesDetailsActivity in each branch.
     */
    private class ActionClickListener constructor(val action: Int, private val target: Any) : View.OnClickListener {
        override fun onClick(v: View) {
            when (action) {
                0 -> reloadContent(target as NotesDetailsActivity)
                1 -> (target as NotesDetailsActivity).onBackPressed()
                2 -> {
                    val notes = (target as NotesDetailsActivity).notes
                    if (notes != null && !TextUtils.isEmpty(notes.notes)) {
                        // Makes the same external Pdf path that pdfDirectory holds, so the
                        // download destination exists before it starts.
                        val pdfDirectory = File(target.appActivity!!.getExternalFilesDir(null)!!.absolutePath + "/Pdf")
                        if (!pdfDirectory.exists()) {
                            pdfDirectory.mkdirs()
                        }
                        // Each download gets a fresh name from the current milliseconds, e.g.
                        // 1700000000000 gives PDF_1700000000000.pdf, so repeated downloads never
                        // overwrite each other.
                        val fileName = "PDF_" + System.currentTimeMillis() + ".pdf"
                        val fileUrl = target.notes!!.notes
                        val destinationPath = target.pdfDirectory
                        // The file name goes to DownloadCompleteListener along with the activity,
                        // so the completion handler knows which file was written.
                        PRDownloader.download(fileUrl, destinationPath, fileName).build().setOnStartOrResumeListener(DownloadProgressDialog(target)).setOnPauseListener(DownloadNoOpCallback.instance).setOnProgressListener(DownloadProgressListener()).start(DownloadCompleteListener(target, fileName))
                    }
                }
                3 -> {
                    // The cached entry's content is used as a file name relative to pdfDirectory,
                    // not as a path.
                    val cacheEntity = (target as NotesDetailsActivity).notesCache!!.getPdf(target.notes!!.id)
                    if (cacheEntity != null) {
                        openPdfFile(target, cacheEntity.content)
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Returns null until initViews has set appActivity.
         */
        @JvmStatic fun getActivityContext(target: NotesDetailsActivity): AppCompatActivity? {
            return target.appActivity
        }

        private fun reloadContent(target: NotesDetailsActivity) {
            target.loadNotesIfOnline()
        }

        @JvmStatic fun openPdfFile(target: NotesDetailsActivity, fileName: String) {
            // fileName must name a file directly inside pdfDirectory.
            val pdfPath = File(target.pdfDirectory + "/" + fileName)
            // The authority must match a FileProvider declared for this package. getUriForFile
            // throws IllegalArgumentException if the file lies outside that provider's configured
            // paths.
            val pdfUri = FileProvider.getUriForFile(getActivityContext(target)!!, target.applicationContext.packageName + ".provider", pdfPath)
            val pdfIntent = Intent(Intent.ACTION_VIEW)
            pdfIntent.setDataAndType(pdfUri, "application/pdf")
            // NO_HISTORY keeps the viewer out of the back stack. The read grant lets the receiving
            // app open the content URI. startActivity throws ActivityNotFoundException if no app
            // handles PDFs.
            pdfIntent.flags = Intent.FLAG_ACTIVITY_NO_HISTORY
            pdfIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            target.startActivity(pdfIntent)
        }
    }
}
