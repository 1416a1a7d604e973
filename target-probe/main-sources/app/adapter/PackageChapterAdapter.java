package app.adapter;

import androidx.databinding.ViewDataBinding;
import kotlin.jvm.internal.Intrinsics;

import app.databinding.PackageChapterItemBinding;

import com.fenrero.pojo.PackageChapter;
import com.testpaperlive.R;

import java.util.List;

/**
 * Chapter rows. The single flag passed in marks every row locked, or every row unlocked.
 */
public final class PackageChapterAdapter extends BaseBindingAdapter {
    public final List<PackageChapter> chapters;
    public final ChapterClickListener listener;
    public final boolean flag;

    @Override
    public Object getItem(int position) {
        return this.chapters.get(position);
    }

    @Override
    public void bindItem(ViewDataBinding the_binding, int position) {
        if (the_binding == null) {
            Intrinsics.checkNotNullParameter(the_binding, "viewDataBinding");
            throw null;
        } else {
            if (the_binding instanceof PackageChapterItemBinding) {
                PackageChapterItemBinding binding =
                        (PackageChapterItemBinding) the_binding;
                binding.setListener(this.listener);
                // Numbering is 1-based, so position 0 shows as 1.
                binding.setPosition(position + 1);
                binding.setIsLocked(this.flag);
            }
        }
    }

    @Override
    public int getItemCount() {
        return this.chapters.size();
    }

    @Override
    public int getItemLayoutId(int position) {
        return R.layout.row_package_chapter;
    }

    /**
     * A null chapter list throws. The listener and flag are stored as given and never change
     * afterwards.
     */
    public PackageChapterAdapter(List<PackageChapter> chapters,
                                 ChapterClickListener listener, boolean flag) {
        super();
        if (chapters == null) {
            Intrinsics.checkNotNullParameter(chapters, "data");
            throw null;
        } else {
            this.chapters = chapters;
            this.listener = listener;
            this.flag = flag;
        }
    }

    public interface ChapterClickListener {
        void onChapterClick(PackageChapter chapter);
    }
}
