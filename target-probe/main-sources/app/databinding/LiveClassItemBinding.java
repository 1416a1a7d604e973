package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.adapter.OnLiveClassClickListener;

import com.fenrero.pojo.LiveClass;

/**
 * Base of the live class row (row_liveclasses_listitem): image card, course and chapter rows (each a
 * label and a value), the start date and the title. The live class and the listener are set through
 * setVariable.
 */
public abstract class LiveClassItemBinding extends ViewDataBinding {
    public final CardView cvImage;
    public final LinearLayout chapterLayout;
    public final LinearLayout courseLayout;
    public final RelativeLayout rlClassesHandler;
    public final AppCompatTextView chapterTxt;
    public final AppCompatTextView tvChapterNameTxt;
    public final AppCompatTextView channelNameTxt;
    public final AppCompatTextView tvCourseNameTxt;
    public final AppCompatTextView liveDateTxt;
    public final AppCompatTextView titleTxt;
    public LiveClass mLiveClass;
    public OnLiveClassClickListener mClassListener;

    public LiveClassItemBinding(Object bindingComponent, View root, int localFieldCount, CardView cvImage, LinearLayout chapterLayout, LinearLayout courseLayout, RelativeLayout rlClassesHandler, AppCompatTextView chapterTxt, AppCompatTextView tvChapterNameTxt, AppCompatTextView channelNameTxt, AppCompatTextView tvCourseNameTxt, AppCompatTextView liveDateTxt, AppCompatTextView titleTxt) {
        super(bindingComponent, root, localFieldCount);
        this.cvImage = cvImage;
        this.chapterLayout = chapterLayout;
        this.courseLayout = courseLayout;
        this.rlClassesHandler = rlClassesHandler;
        this.chapterTxt = chapterTxt;
        this.tvChapterNameTxt = tvChapterNameTxt;
        this.channelNameTxt = channelNameTxt;
        this.tvCourseNameTxt = tvCourseNameTxt;
        this.liveDateTxt = liveDateTxt;
        this.titleTxt = titleTxt;
    }
}
