/*
 * Lists the PDF notes recorded in the local database and opens a chosen one in an external PDF
 * viewer. setupViewModel has to run before setupViews, because it builds the Pdf folder path under
 * the app's external files directory and creates the DatabaseHelper that setupViews reads. A tap
 * resolves the note's content field as a file name inside that folder and hands the file out
 * through a FileProvider content URI.
 */
package app.offline;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ViewIds;
import app.databinding.ListLayoutBinding;
import app.adapter.NotesAdapter;
import app.ui.base.BaseFragment;
import app.session.DatabaseHelper;

import com.fenrero.pojo.Notes;
import com.testpaperlive.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public final class OfflinePdfFragment extends BaseFragment implements NotesAdapter.NoteClickListener {

    public ListLayoutBinding binding;
    public final ArrayList<Notes> notes = new ArrayList<>();
    public NotesAdapter adapter;
    /**
     * Empty until setupViewModel sets it to the external files directory followed by "/Pdf".
     */
    public String pdfDirectory = "";
    public DatabaseHelper offlineRepository;
    public HashMap<Integer, View> viewCache;

    @Override
    public void setupViewModel() {
        pdfDirectory = new StringBuilder()
                .append(activity.getExternalFilesDir(null).getAbsolutePath())
                .append("/")
                .append("Pdf")
                .toString();
        offlineRepository = new DatabaseHelper(activity);
    }

    @Override
    public void setupViews() {
        // notes isn't cleared here, so the database rows are appended to whatever the list already
        // holds before the adapter redraws.
        adapter = new NotesAdapter(notes, this);
        ((RecyclerView) findCachedViewById(ViewIds.rvPackage)).setLayoutManager(new LinearLayoutManager(activity));
        ((RecyclerView) findCachedViewById(ViewIds.rvPackage)).setAdapter(adapter);
        // Add offline data
        notes.addAll(offlineRepository.getPdfList());
        adapter.notifyDataSetChanged();
        // With no saved PDFs, the folder hint is hidden and the info panel shows a fixed message
        // with its button hidden; otherwise only the folder hint is made visible.
        if (notes.isEmpty()) {
            findCachedViewById(ViewIds.skeletonLayout).setVisibility(View.GONE);
            findCachedViewById(ViewIds.tvFindPdfFileAt).setVisibility(View.GONE);
            findCachedViewById(ViewIds.rl_info).setVisibility(View.VISIBLE);
            ((AppCompatTextView) findCachedViewById(ViewIds.tvInfoText)).setText("No Offline Pdf File Available");
            findCachedViewById(ViewIds.btInfo).setVisibility(View.GONE);
        } else {
            findCachedViewById(ViewIds.tvFindPdfFileAt).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns the view with the given id from the fragment's view, caching each lookup.
     */
    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        // Views are cached per id until onDestroyView or clearCachedViews empties the map; while
        // the fragment has no view, null is returned and nothing is cached.
        View view = viewCache.get(id);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (viewCache != null) {
            // Dropping views of the destroyed hierarchy makes a recreated view get looked up
            // afresh.
            viewCache.clear();
        }
    }

    @Override
    public void clearCachedViews() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    @Override
    public ViewDataBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        // The layout is inflated without attaching to container, and the binding follows this
        // fragment's lifecycle.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_live_classess, container, false);
        binding.setLifecycleOwner(this);
        return binding;
    }

    @Override
    public void initActivity() {
        activity = getActivity();
    }

    @Override
    public void onNoteClick(Notes item) {
        String content = item.getContent();
        // For example, content "a.pdf" gives the Pdf folder path followed by "/a.pdf".
        File file = new File(new StringBuilder()
                .append(pdfDirectory)
                .append("/")
                .append(content).toString());
        StringBuilder sb = new StringBuilder();
        Context applicationContext = activity.getApplicationContext();
        String packageName = applicationContext.getPackageName();
        // The authority is the package name plus ".provider"; it has to match a FileProvider
        // declared in the manifest whose paths cover this file, or getUriForFile throws
        // IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(activity, sb.append(packageName).append(".provider").toString(), file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/pdf");
        // NO_HISTORY keeps the viewer out of the back stack, and the read grant lets the receiving
        // app open the content URI.
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(intent);
    }

    @Override
    public void setupClickListeners() {
    }
}
