package com.fenrero.ui.activity.offline_pdf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.session.DatabaseHelper;
import app.adapter.NotesAdapter;
import app.ui.base.BaseActivity;

import com.faltenreich.skeletonlayout.SkeletonLayout;
import com.fenrero.pojo.Notes;
import com.testpaperlive.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Lists PDFs recorded in the local database and opens the chosen one in an outside viewer through
 * a FileProvider URI.
 */
public final class OfflinePdfListActivity extends BaseActivity implements NotesAdapter.NoteClickListener {

    public NotesAdapter adapter;
    public final ArrayList<Notes> notes = new ArrayList<>();
    public DatabaseHelper notesHelper;
    public String pdfDirectory = "";
    public HashMap viewCache;

    @Override
    public void initViews() {
        appActivity = this;
    }

    @Override
    public void initListeners() {

        // Notes hold only file names. The full path is this directory plus "/" plus the name, so
        // "a.pdf" becomes ".../Pdf/a.pdf".
        pdfDirectory = getExternalFilesDir(null).getAbsolutePath() + "/" + "Pdf";

        notesHelper = new DatabaseHelper(appActivity);
        AppCompatTextView appCompatTextView = (AppCompatTextView) this.findCachedView(R.id.tvToolbarTitle);
        appCompatTextView.setText(this.getString(R.string.offline_pdf));
        // The adapter has to exist before loadNotes runs, because loadNotes notifies it.
        this.adapter = new NotesAdapter(this.notes, this);
        RecyclerView recyclerView = (RecyclerView) this.findCachedView(R.id.rvFeaturedCategory);
        recyclerView.setLayoutManager(new LinearLayoutManager(appActivity, 1, false));
        RecyclerView recyclerView2 = (RecyclerView) this.findCachedView(R.id.rvFeaturedCategory);
        recyclerView2.setAdapter(this.adapter);
        this.loadNotes();

    }

    @Override
    public void initObservers() {

        ((AppCompatButton) this.findCachedView(R.id.btInfo)).setOnClickListener(new OfflinePdfClickListener(0, this));
        ((ImageView) this.findCachedView(R.id.ibBack)).setOnClickListener(new OfflinePdfClickListener(1, this));

    }

    @Override
    public void initData() {
        this.setContentView(R.layout.activity_list);
    }

    @Override
    public void onNoteClick(Notes item) {
        String content = item.getContent();
        StringBuilder filepath = new StringBuilder();
        filepath.append(pdfDirectory);
        filepath.append("/");
        filepath.append(content);

        File file = new File(filepath.toString());
        // The authority must match the provider declared for this package, and the file must lie
        // under a path that provider shares. Otherwise getUriForFile throws
        // IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(appActivity, getApplicationContext().getPackageName().toString() + ".provider", file);
        Intent intentPdfView = new Intent(Intent.ACTION_VIEW);
        intentPdfView.setDataAndType(uri, "application/pdf");
        // NO_HISTORY drops the viewer from the back stack once the user leaves it. The read grant
        // lets the viewer open the content URI.
        intentPdfView.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        intentPdfView.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(intentPdfView);
    }

    /**
     * Adds the database rows to the list. If the list is still empty, the skeleton is hidden (8 is
     * GONE) and the info panel shown (0 is VISIBLE), with its button hidden.
     */
    public final void loadNotes() {
        notes.addAll(notesHelper.getPdfList());
        adapter.notifyDataSetChanged();

        if (notes.isEmpty()) {
            SkeletonLayout skeletonLayout = (SkeletonLayout) this.findCachedView(R.id.skeletonLayout);
            skeletonLayout.setVisibility(8);
            RelativeLayout relativeLayout = (RelativeLayout) this.findCachedView(R.id.rl_info);
            relativeLayout.setVisibility(0);
            AppCompatTextView textView = (AppCompatTextView) this.findCachedView(R.id.tvInfoText);
            textView.setText("No Offline Pdf File Available");
            AppCompatButton appCompatButton = (AppCompatButton) this.findCachedView(R.id.btInfo);
            appCompatButton.setVisibility(8);
        }
    }

    public static final void refreshNotes(OfflinePdfListActivity activity) {
        activity.loadNotes();
    }

    // Looks views up once and keeps them by id.
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        // A missing id stores null, so the next call looks it up again. Stored views belong to the
        // current content view.
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }
}
