package app.adapter;

import androidx.databinding.ViewDataBinding;
import kotlin.jvm.internal.Intrinsics;

import app.databinding.ChapterItemBinding;

import com.fenrero.pojo.PackageChapterItem;
import com.testpaperlive.R;

import java.util.List;

/**
 * Numbered chapter-item rows with one click callback. The base class sets the item on the binding.
 */
public final class PackageChapterItemNotesAdapter extends BaseBindingAdapter {
    public final List<PackageChapterItem> items;
    public final ChapterItemNotesListener listener;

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
            if (the_binding instanceof ChapterItemBinding) {
                ChapterItemBinding binding = (ChapterItemBinding) the_binding;
                binding.setCallback(this.listener);
                // 1-based, so position 2 shows as 3.
                binding.setNumber(position + 1);
            }
        }
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemLayoutId(int position) {
        return R.layout.row_package_chapter_item_notes;
    }

    /**
     * A null list throws. The listener is stored as given.
     */
    public PackageChapterItemNotesAdapter(List<PackageChapterItem> items,
                                          ChapterItemNotesListener listener) {
        super();
        if (items == null) {
            Intrinsics.checkNotNullParameter(items, "data");
            throw null;
        } else {
            this.items = items;
            this.listener = listener;
        }
    }

    public interface ChapterItemNotesListener {
        void onItemClick(PackageChapterItem item);
    }
}
