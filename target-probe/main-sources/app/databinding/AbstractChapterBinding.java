package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.adapter.PackageChapterAdapter.ChapterClickListener;

import com.fenrero.pojo.PackageChapter;

/**
 * Base for a chapter row. It holds the bound PackageChapter, its position, an expanded flag and a
 * click handler, plus an image and three text views. The boxed Integer and Boolean fields stay
 * null until set.
 */
public abstract class AbstractChapterBinding extends ViewDataBinding {
    public ChapterClickListener chapterHandler;
    public PackageChapter chapter;
    public Boolean expanded;
    public Integer position;
    public final AppCompatImageView imageView;
    public final AppCompatTextView countView;
    public final AppCompatTextView subtitleView;
    public final AppCompatTextView titleView;

    public AbstractChapterBinding(Object obj, View view, int i, AppCompatImageView appCompatImageView, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3) {
        super(obj, view, i);
        this.imageView = appCompatImageView;
        this.countView = appCompatTextView;
        this.subtitleView = appCompatTextView2;
        this.titleView = appCompatTextView3;
    }
}
