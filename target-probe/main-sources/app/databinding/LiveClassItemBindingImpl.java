package app.databinding;

import android.view.View;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.testpaperlive.R;

/**
 * Binds one live class row from a LiveClass and a click listener. The whole row is the only
 * clickable view.
 */
public class LiveClassItemBindingImpl extends LiveClassItemBinding implements app.ui.click.ClickListener.ClickHandler {

    /**
     * Views with no expression, mapped to slots 8 to 11 in the bindings array. These slots must
     * match the casts in the private constructor.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rlClassesHandler, 8);
        sViewsWithIds.put(R.id.cvImage, 9);
        sViewsWithIds.put(R.id.tvCourseNameTxt, 10);
        sViewsWithIds.put(R.id.tvChapterNameTxt, 11);
    }
    /**
     * Bit 0x1 is the live class, 0x2 the listener and 0x4 a full rebind. The constructor's
     * invalidateAll replaces -1 with 0x4.
     */
    public long mDirtyFlags = -1L;
    // views
    public final android.widget.RelativeLayout rootLayout;
    /**
     * Held here rather than in the superclass; it is bound from slot 1.
     */
    public final androidx.appcompat.widget.AppCompatImageView classImage;
    // listeners
    public final View.OnClickListener mCallback1;

    public LiveClassItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 12 is the size of the bindings array, covering indices 0 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    private LiveClassItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[9]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.chapterLayout.setTag(null);
        this.channelNameTxt.setTag(null);
        this.chapterTxt.setTag(null);
        this.courseLayout.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.classImage = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.classImage.setTag(null);
        this.liveDateTxt.setTag(null);
        this.titleTxt.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // listeners
        mCallback1 = new app.ui.click.ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone passes both the 0x5 and 0x4 checks in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false. A value of the wrong type throws ClassCastException.
        if (4 == variableId) {
            this.mClassListener = (app.adapter.OnLiveClassClickListener) variable;
            synchronized(this) {
                // No binding reads 0x2 on its own; the listener is fetched when the row is
                // clicked.
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(4);
            super.requestRebind();
        }
        else if (5 == variableId) {
            this.mLiveClass = (com.fenrero.pojo.LiveClass) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(5);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fenrero.pojo.LiveClass liveClass = mLiveClass;
        java.lang.String stringCategoryImage = null;
        java.lang.String liveClassChapterName = null;
        java.lang.String liveClassCategoryName = null;
        java.lang.String liveClassFetchStartedDate = null;
        java.lang.String liveClassTitle = null;
        boolean liveClassChapterNameEqualsStringEmpty = false;
        boolean liveClassCategoryNameEqualsStringEmpty = false;
        int stringCategoryNameEqualsStringEmpty = 0;
        int liveClassChapterNameEqualsStringEmpty1 = 0;

        // Runs when the live class changed or on a full rebind. With a null live class every text
        // is null and both layouts stay visible.
        if ((dirtyFlags & 0x5L) != 0) {



                if (liveClass != null) {
                    // read liveClass.chapter_name
                    liveClassChapterName = liveClass.getChapter_name();
                    // read liveClass.course_name
                    liveClassCategoryName = liveClass.getCourse_name();
                    // read liveClass.fetchStartedDate()
                    liveClassFetchStartedDate = liveClass.fetchStartedDate();
                    // read liveClass.fetchCategoryImage()
                    stringCategoryImage = liveClass.fetchCategoryImage();
                    // read liveClass.title
                    liveClassTitle = liveClass.getTitle();
                }


                // Only an exactly empty chapter name hides its layout. A null name, or one holding
                // spaces, keeps it visible.
                if (liveClassChapterName != null) {
                    // read (liveClass.chapter_name).equals("")
                    liveClassChapterNameEqualsStringEmpty = (liveClassChapterName.equals((""))) ? (true) : (false);
                }
                // the high bits only record which branch was taken
                if((dirtyFlags & 0x5L) != 0) {
                    if(liveClassChapterNameEqualsStringEmpty) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                // The same rule applies to the course name and courseLayout.
                if (liveClassCategoryName != null) {
                    // read (liveClass.course_name).equals("")
                    liveClassCategoryNameEqualsStringEmpty = (liveClassCategoryName.equals((""))) ? (true) : (false);
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(liveClassCategoryNameEqualsStringEmpty) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }

                // read (liveClass.chapter_name).equals("") ? View.GONE : View.VISIBLE
                liveClassChapterNameEqualsStringEmpty1 = ((liveClassChapterNameEqualsStringEmpty) ? View.GONE : View.VISIBLE);
                // read (liveClass.course_name).equals("") ? View.GONE : View.VISIBLE
                stringCategoryNameEqualsStringEmpty = ((liveClassCategoryNameEqualsStringEmpty) ? View.GONE : View.VISIBLE);
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            this.chapterLayout.setVisibility(liveClassChapterNameEqualsStringEmpty1);
            this.courseLayout.setVisibility(stringCategoryNameEqualsStringEmpty);
            // Receives null when the live class is null or has no image.
            app.session.SnackbarHelper.loadImage(this.classImage, stringCategoryImage);
            TextViewBindingAdapter.setText(this.chapterTxt, liveClassChapterName);
            TextViewBindingAdapter.setText(this.channelNameTxt, liveClassCategoryName);
            TextViewBindingAdapter.setText(this.liveDateTxt, liveClassFetchStartedDate);
            TextViewBindingAdapter.setText(this.titleTxt, liveClassTitle);
        }
        // Runs only on a full rebind, because the callback reads mLiveClass and mClassListener at
        // click time.
        if ((dirtyFlags & 0x4L) != 0) {

            this.rootLayout.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // liveClass
        com.fenrero.pojo.LiveClass liveClass = mLiveClass;
        // classListener
        app.adapter.OnLiveClassClickListener classListener = mClassListener;
        // classListener != null
        boolean classListenerJavaLangObjectNull = false;



        // sourceId is not checked because 1 is the only callback id. A null listener drops the
        // click; a null live class is passed on as is.
        classListenerJavaLangObjectNull = (classListener) != (null);
        if (classListenerJavaLangObjectNull) {


            classListener.onLiveClassClick(liveClass);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
