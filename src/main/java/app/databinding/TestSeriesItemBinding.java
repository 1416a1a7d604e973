/*
 * Binds a PackageChapterItem to an item view and routes clicks on five of its views to a
 * ChapterItemClickListener. setVariable and setListener mark dirty bits under the lock and request
 * a rebind. executeBindings takes those bits, reads the item once and derives the name, date, read
 * text and thumbnail, plus four visibilities from the item's has-new flag, type and status fields.
 * Click listeners are attached once on a full rebind and read the item and listener only when a
 * click fires, so a listener change alone updates no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.adapter.PackageChapterItemAdapter.ChapterItemClickListener;
import app.ui.click.ClickListener;
import app.session.SnackbarHelper;
import com.fenrero.pojo.PackageChapterItem;
import com.testpaperlive.R;

public class TestSeriesItemBinding extends RowPackageChapterItemAllBinding implements ClickListener.ClickHandler{
    /**
     * cvImage and tvTestDateTime are located by id into slots 9 and 10 of the 11 mapped views.
     */
    public static final SparseIntArray viewsWithIds;

    /**
     * Bits: 0x1 item, 0x2 listener, 0x4 full rebind from invalidateAll(). Higher bits record branch results on
     * the local copy in executeBindings() only.
     */
    public long dirtyFlags = -1L;

    public final RelativeLayout root;

    public final AppCompatImageView thumbnail;

    public final View.OnClickListener itemCallback;

    public final View.OnClickListener statusCallback;

    public final View.OnClickListener deleteCallback;

    public final View.OnClickListener detailCallback;

    public final View.OnClickListener resultCallback;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.cvImage, 9);
        viewsWithIds.put(R.id.tvTestDateTime, 10);
    }

    public TestSeriesItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, viewsWithIds));
    }

    // The view tree is mapped once and its views are handed to the super constructor.
    private TestSeriesItemBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        super(bindingComponent, root, 0
                , (CardView) objects[9]
                , (AppCompatTextView) objects[2]
                , (AppCompatTextView) objects[7]
                , (AppCompatTextView) objects[6]
                , (AppCompatTextView) objects[4]
                , (AppCompatTextView) objects[3]
                , (AppCompatTextView) objects[8]
                , (AppCompatTextView) objects[5]
                , (AppCompatTextView) objects[10]
        );
        this.root = (RelativeLayout) objects[0];
        this.root.setTag(null);
        this.thumbnail = (AppCompatImageView) objects[1];
        this.thumbnail.setTag(null);
        this.dateView.setTag(null);
        this.statusView.setTag(null);
        this.startView.setTag(null);
        this.newBadgeView.setTag(null);
        this.nameView.setTag(null);
        this.resultView.setTag(null);
        this.readTextView.setTag(null);
        setRootTag(root);
        this.itemCallback = new ClickListener(this, 3);
        this.statusCallback = new ClickListener(this, 4);
        this.deleteCallback = new ClickListener(this, 5);
        this.detailCallback = new ClickListener(this, 1);
        this.resultCallback = new ClickListener(this, 2);
        // Runs after every callback exists, so the first pass can attach them.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 10 sets the item inline and id 4 sets the listener. Any other id returns false. A
        // value of the wrong type throws ClassCastException.
        switch(variableId) {
            case 10 :
                this.item = (PackageChapterItem) variable;
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                notifyPropertyChanged(10);
                super.requestRebind();
                return true;
            case 4 :
                setListener((ChapterItemClickListener) variable);
                return true;
        }
        return false;
    }

    @Override
    public void setListener(ChapterItemClickListener listener) {
        this.listener = listener;
        synchronized(this) {
            // Bit 0x2 is in no mask tested by executeBindings, because the listener is read at
            // click time.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Both fields are read when the click fires, so the latest item and listener are used.
        PackageChapterItem item = this.item;
        ChapterItemClickListener listener = this.listener;
        // Ids 1, 2 and 3 all open the item (onItemOpen); any other id does nothing. With no listener every
        // click is dropped; a null item is passed as is.
        switch(sourceId) {
            case 1:
            case 2:
            case 3: {
                if (listener != null) {
                    listener.onItemOpen(item);
                }
                break;
            }
            case 4: {
                if (listener != null) {
                    listener.onItemLearn(item);
                }
                break;
            }
            case 5: {
                if (listener != null) {
                    listener.onItemResult(item);
                }
                break;
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial -1, counts as pending.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This replaces the bits. 0x4 reaches both the data mask 0x5 and the listener
            // attachment.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The bits are copied and cleared under the lock. A setter that runs during the bind sets
        // a fresh bit and triggers another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PackageChapterItem item = this.item;
        String name = null;
        String formattedDate = null;
        String readText = null;
        String categoryImage = null;
        int newBadgeVisibility = 0;
        boolean isTestSeries = false;
        boolean isLiveVideo = false;

        // 0x5 means the item changed or a full rebind is pending. A null item leaves every text
        // null, the badge GONE and both type tests false.
        if ((dirtyFlags & 0x5L) != 0) {
            boolean itemHaveNew = false;
            String type = null;
            if (item != null) {
                formattedDate = item.fetchFormatedDate();
                readText = item.fetchReadText();
                itemHaveNew = item.isItemHaveNew();
                categoryImage = item.fetchCategoryImage();
                type = item.getType();
                name = item.getName();
            }

            // Bits from 0x8 up are branch marks on the local copy that gate the status reads
            // below.
            if (itemHaveNew) {
                dirtyFlags |= 0x10000L;
            } else {
                dirtyFlags |= 0x8000L;
            }
            newBadgeVisibility = itemHaveNew ? View.VISIBLE : View.GONE;

            // The type is matched exactly and case-sensitively against "test series" and
            // "live_video".
            if (type != null) {
                isTestSeries = type.equals("test series");
                isLiveVideo = type.equals("live_video");
            }

            if (isTestSeries) {
                dirtyFlags |= 0x400L;
                dirtyFlags |= 0x1000L;
            } else {
                dirtyFlags |= 0x200L;
                dirtyFlags |= 0x800L;
            }

            if (isLiveVideo) {
                dirtyFlags |= 0x4000L;
            } else {
                dirtyFlags |= 0x2000L;
            }
        }

        boolean startEnded = false;
        // 0x200 means not a test series. Only then is start_status read, and it must equal
        // "Ended".
        if ((dirtyFlags & 0x200L) != 0) {
            String startStatus = item != null ? item.getStart_status() : null;
            startEnded = startStatus != null ? startStatus.equals("Ended") : false;
        }

        // quiz_status is read only for a test series (0x1000) and counts when it is 1. A null item
        // reads as 0.
        boolean quizDone = (dirtyFlags & 0x1000L) != 0 && (item != null ? item.getQuiz_status() : 0) == 1;

        boolean videoStarted = false;
        // video_status is read only for a live video (0x4000) and must equal "start".
        if ((dirtyFlags & 0x4000L) != 0) {
            String videoStatus = item != null ? item.getVideo_status() : null;
            videoStarted = videoStatus != null ? videoStatus.equals("start") : false;
        }

        int statusVisibility;
        int startVisibility;
        if ((dirtyFlags & 0x5L) != 0) {
            // A test series always shows the status view. Any other type shows it only when
            // start_status is "Ended".
            if (isTestSeries) {
                startEnded = true;
            }
            if (!isTestSeries) {
                quizDone = false;
            }
            if (!isLiveVideo) {
                videoStarted = false;
            }

            if (startEnded) {
                dirtyFlags |= 0x100L;
            } else {
                dirtyFlags |= 0x80L;
            }
            if (quizDone) {
                dirtyFlags |= 0x10L;
            } else {
                dirtyFlags |= 0x8L;
            }
            if (videoStarted) {
                dirtyFlags |= 0x40L;
            } else {
                dirtyFlags |= 0x20L;
            }

            statusVisibility = startEnded ? View.VISIBLE : View.GONE;
            // Example: type "live_video" with video_status "start" and start_status "Scheduled"
            // gives start VISIBLE and status GONE.
            startVisibility = videoStarted ? View.VISIBLE : View.GONE;
        } else {
            statusVisibility = 0;
            startVisibility = 0;
            quizDone = false;
        }

        // 0x8 is set only inside the data branch, when the quiz is not done. test_result_status is
        // read only then, and counts when it is 2.
        boolean resultReady = (dirtyFlags & 0x8L) != 0 && (item != null ? item.getTest_result_status() : 0) == 2;

        int resultVisibility;
        if ((dirtyFlags & 0x5L) != 0) {
            // The result view shows when a test series has quiz_status 1, or when the item's
            // test_result_status is 2. Example: a non-test-series item with test_result_status 2
            // gives VISIBLE.
            if (quizDone) {
                resultReady = true;
            }
            if (resultReady) {
                dirtyFlags |= 0x40000L;
            } else {
                dirtyFlags |= 0x20000L;
            }
            resultVisibility = resultReady ? View.VISIBLE : View.GONE;
        } else {
            resultVisibility = 0;
        }

        // Attached once on a full rebind; the listener is read when a click fires. Ids: root 1,
        // statusView 4, startView 3, resultView 5 and readTextView 2: 1 to 3 open the item
        // (onItemOpen), the status view opens the learn screen (onItemLearn) and the result view
        // the result screen (onItemResult).
        if ((dirtyFlags & 0x4L) != 0) {
            this.root.setOnClickListener(detailCallback);
            this.statusView.setOnClickListener(statusCallback);
            this.startView.setOnClickListener(itemCallback);
            this.resultView.setOnClickListener(deleteCallback);
            this.readTextView.setOnClickListener(resultCallback);
        }

        // The texts, the image and the visibilities are written together on any item change. A
        // listener-only change skips them.
        if ((dirtyFlags & 0x5L) != 0) {
            // Receives the thumbnail view and the category image value, which is null when the
            // item is null.
            SnackbarHelper.loadImage(this.thumbnail, categoryImage);
            TextViewBindingAdapter.setText(this.dateView, formattedDate);
            this.statusView.setVisibility(statusVisibility);
            this.startView.setVisibility(startVisibility);
            this.newBadgeView.setVisibility(newBadgeVisibility);
            TextViewBindingAdapter.setText(this.nameView, name);
            this.resultView.setVisibility(resultVisibility);
            TextViewBindingAdapter.setText(this.readTextView, readText);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never trigger a rebind.
        return false;
    }
}
