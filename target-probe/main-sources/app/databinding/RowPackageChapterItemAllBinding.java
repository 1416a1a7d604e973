package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.adapter.PackageChapterItemAdapter.ChapterItemClickListener;

import com.fenrero.pojo.PackageChapterItem;

/**
 * Base of the chapter item row (row_package_chapter_item_all): image card, date, status, start,
 * "new" badge, name, result and read-text views, and the start time of a scheduled test. The item is
 * set through setVariable, the listener through setListener.
 */
public abstract class RowPackageChapterItemAllBinding extends ViewDataBinding {
    public final CardView cvImage;
    public final AppCompatTextView dateView;
    public final AppCompatTextView statusView;
    public final AppCompatTextView startView;
    public final AppCompatTextView newBadgeView;
    public final AppCompatTextView nameView;
    public final AppCompatTextView resultView;
    public final AppCompatTextView readTextView;
    public final AppCompatTextView tvTestDateTime;
    public PackageChapterItem item;
    public ChapterItemClickListener listener;

    public abstract void setListener(ChapterItemClickListener listener);

    public RowPackageChapterItemAllBinding(Object bindingComponent, View root, int localFieldCount, CardView cvImage, AppCompatTextView dateView, AppCompatTextView statusView, AppCompatTextView startView, AppCompatTextView newBadgeView, AppCompatTextView nameView, AppCompatTextView resultView, AppCompatTextView readTextView, AppCompatTextView tvTestDateTime) {
        super(bindingComponent, root, localFieldCount);
        this.cvImage = cvImage;
        this.dateView = dateView;
        this.statusView = statusView;
        this.startView = startView;
        this.newBadgeView = newBadgeView;
        this.nameView = nameView;
        this.resultView = resultView;
        this.readTextView = readTextView;
        this.tvTestDateTime = tvTestDateTime;
    }
}
