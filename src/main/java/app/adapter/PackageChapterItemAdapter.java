/*
 * Lists PackageChapterItem rows and decides, item by item, which extra text views show. After the
 * base class sets the item and the listener is passed to the binding, the same item is read again
 * by position to toggle the test start-time line and the read text view. Both views are set on
 * every bind, either visible or gone, because rows are recycled.
 */
package app.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import kotlin.jvm.internal.Intrinsics;

import app.databinding.RowPackageChapterItemAllBinding;

import com.fenrero.pojo.PackageChapterItem;
import com.testpaperlive.R;

import java.util.List;

public final class PackageChapterItemAdapter extends BaseBindingAdapter {
    public final List<PackageChapterItem> items;
    public final ChapterItemClickListener listener;

    @Override
    public Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public void bindItem(ViewDataBinding the_binding, int position) {
        if (the_binding == null) {
            Intrinsics.checkNotNullParameter(the_binding, "viewDataBinding");
            throw null;
        } else {
            if (the_binding instanceof RowPackageChapterItemAllBinding) {
                RowPackageChapterItemAllBinding binding =
                        (RowPackageChapterItemAllBinding) the_binding;
                binding.setListener(this.listener);
                // Read from the list again rather than from the binding, so the list must still
                // hold this position.
                PackageChapterItem item = this.items.get(position);

                // Scheduled tests that have not started yet show their start time
                if (item.getType().equals("scheduled test")
                        && Intrinsics.areEqual(item.getStart_status(), "Not started")) {
                    // Reached only when the type is exactly "scheduled test" and the start status
                    // is exactly "Not started"; both comparisons are case-sensitive.
                    TextView dateTimeView = binding.tvTestDateTime;
                    Intrinsics.checkNotNullExpressionValue(dateTimeView, "viewDataBinding.tvTestDateTime");
                    dateTimeView.setVisibility(View.VISIBLE);
                    // The start date-time value is appended as given, with no formatting.
                    dateTimeView.setText("Test will start at " + item.getStart_date_time());
                } else {
                    // Set to GONE every time so a recycled row that last showed a start time does
                    // not keep it.
                    TextView dateTimeView = binding.tvTestDateTime;
                    Intrinsics.checkNotNullExpressionValue(dateTimeView, "viewDataBinding.tvTestDateTime");
                    dateTimeView.setVisibility(View.GONE);
                }

                // An empty read text hides the view; any other value, even whitespace, shows it.
                boolean noReadText = item.fetchReadText().equals("");
                TextView startView = binding.readTextView;
                Intrinsics.checkNotNullExpressionValue(startView, "viewDataBinding.tvStart");
                if (noReadText) {
                    startView.setVisibility(View.GONE);
                } else {
                    startView.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemLayoutId(int position) {
        return R.layout.row_package_chapter_item_all;
    }

    public PackageChapterItemAdapter(List<PackageChapterItem> items,
                                     ChapterItemClickListener listener) {
        super();
        if (items == null) {
            Intrinsics.checkNotNullParameter(items, "data");
            throw null;
        } else {
            this.items = items;
            this.listener = listener;
        }
    }

    /**
     * The adapter never calls these itself; they reach the row only through the listener set on
     * the binding.
     */
    public interface ChapterItemClickListener {
        void onItemLearn(PackageChapterItem item);

        void onItemOpen(PackageChapterItem item);

        void onItemResult(PackageChapterItem item);
    }
}
