package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;

import app.adapter.PackageChapterAdapter.ChapterClickListener;
import app.ui.click.ClickListener;
import com.fenrero.pojo.PackageChapter;
import com.testpaperlive.R;

public class PackageChapterItemBinding extends AbstractChapterBinding implements ClickListener.ClickHandler {
    /**
     * Bits: 0x1 position, 0x2 chapter, 0x4 expanded, 0x8 listener, 0x10 full rebind set by invalidateAll().
     * Higher bits are set only on the local copy in executeBindings() to record branch results and are never
     * written back.
     */
    public long dirtyFlags = -1L;

    public final RelativeLayout root;

    public final View.OnClickListener clickCallback;

    public PackageChapterItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    // The view tree is mapped once and its views are handed to the super constructor.
    private PackageChapterItemBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        super(bindingComponent, root, 0
                , (AppCompatImageView) objects[3]
                , (AppCompatTextView) objects[2]
                , (AppCompatTextView) objects[4]
                , (AppCompatTextView) objects[1]
        );
        this.imageView.setTag(null);
        this.root = (RelativeLayout) objects[0];
        this.root.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.countView.setTag(null);
        setRootTag(root);
        this.clickCallback = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Snapshots and clears the flags under the lock, so a setter that runs during binding
        // marks a fresh change for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Integer position = this.position;
        boolean isLocked = false;
        PackageChapter chapter = this.chapter;
        String positionToString = null;
        Boolean expanded = this.expanded;
        int chapterTypePaidTitleViewColorGetTitleViewCoJavaLangObjectNullColorGetTitleVie = 0;
        boolean isItemHaveNew = false;
        Drawable chapterTypePaidImageViewGetDrawableR0GetImageView = null;
        int chapterTypePaidCountViewColorGetCountViewCon0GetCountVie = 0;
        boolean expandedButExpanded = false;
        String chapterTitle = null;
        // 0x11 = position or full rebind; a null position leaves the count text null.
        if ((dirtyFlags & 0x11L) != 0) {
            if (position != null) {
                positionToString = position.toString();
            }
        }
        // 0x16 = chapter, expanded or full rebind; colours, icon and subtitle depend on these
        // together, so all are recomputed when any changes.
        if ((dirtyFlags & 0x16L) != 0) {
            if ((dirtyFlags & 0x12L) != 0) {
                if (chapter != null) {
                    chapterTitle = chapter.getTitle();
                }
            }
            if (chapter != null) {
                isItemHaveNew = chapter.isItemHaveNew();
            }

            if ((dirtyFlags & 0x16L) != 0) {
                if (isItemHaveNew) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }

            // A null expanded counts as collapsed.
            expandedButExpanded = expanded == null ? false : expanded;
            if ((dirtyFlags & 0x16L) != 0) {
                if (expandedButExpanded) {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x1000L;
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x8000L;
                }
            }
            if ((dirtyFlags & 0x400L) != 0) {
                if (expandedButExpanded) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
            }
        }
        // Chapter type is read only on the collapsed branches (0x20, 0x800, 0x8000) or the
        // new-and-collapsed one (0x20000).
        if ((dirtyFlags & 0x28820L) != 0) {
            String chapterType = null;
            if (chapter != null) {
                chapterType = chapter.getType();
            }
            if ((dirtyFlags & 0x8820L) != 0) {
                // Exact, case-sensitive match; a null chapter or type counts as not paid, giving
                // header_black text and no icon.
                boolean chapterTypePaid_ = chapterType != null ? chapterType.equals("paid") : false;
                if ((dirtyFlags & 0x800L) != 0) {
                    if (chapterTypePaid_) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
                if ((dirtyFlags & 0x8000L) != 0) {
                    if (chapterTypePaid_) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
                if ((dirtyFlags & 0x20L) != 0) {
                    if (chapterTypePaid_) {
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x80000L;
                    }
                }
                if ((dirtyFlags & 0x800L) != 0) {
                    if (chapterTypePaid_) {
                        chapterTypePaidCountViewColorGetCountViewCon0GetCountVie = ViewDataBinding.getColorFromResource(this.countView, R.color
                                .light_info_txt_color);
                    } else {
                        chapterTypePaidCountViewColorGetCountViewCon0GetCountVie = ViewDataBinding.getColorFromResource(this.countView, R.color.header_black);
                    }
                }
                if ((dirtyFlags & 0x8000L) != 0) {
                    if (chapterTypePaid_) {
                        chapterTypePaidImageViewGetDrawableR0GetImageView = AppCompatResources.getDrawable(this.imageView.getContext(), R.drawable.ic_lock);
                    } else {
                        chapterTypePaidImageViewGetDrawableR0GetImageView = null;
                    }
                }

                if ((dirtyFlags & 0x20L) != 0) {
                    if (chapterTypePaid_) {
                        chapterTypePaidTitleViewColorGetTitleViewCoJavaLangObjectNullColorGetTitleVie = ViewDataBinding.getColorFromResource(this.titleView, R.color
                                .light_info_txt_color);
                    } else {
                        chapterTypePaidTitleViewColorGetTitleViewCoJavaLangObjectNullColorGetTitleVie = ViewDataBinding.getColorFromResource(this.titleView, R.color
                                .header_black);
                    }
                }

            } else {
                chapterTypePaidTitleViewColorGetTitleViewCoJavaLangObjectNullColorGetTitleVie = 0;
                chapterTypePaidCountViewColorGetCountViewCon0GetCountVie = 0;
                chapterTypePaidImageViewGetDrawableR0GetImageView = null;
            }

            // Only reached for a chapter with new items that is collapsed.
            if ((dirtyFlags & 0x20000L) != 0) {
                isLocked = chapterType != null ? chapterType.equals("free") : false;
            }
        }
        // Expanded overrides the paid styling: header_black text and no icon whatever the type.
        if ((dirtyFlags & 0x16L) != 0) {
            if (expandedButExpanded) {
                chapterTypePaidTitleViewColorGetTitleViewCoJavaLangObjectNullColorGetTitleVie = ViewDataBinding.getColorFromResource(this.titleView, R.color
                        .header_black);
            }
            if (expandedButExpanded) {
                chapterTypePaidCountViewColorGetCountViewCon0GetCountVie = ViewDataBinding.getColorFromResource(this.countView, R.color.header_black);
            }
            if (expandedButExpanded) {
                chapterTypePaidImageViewGetDrawableR0GetImageView = null;
            }
        } else {
            chapterTypePaidTitleViewColorGetTitleViewCoJavaLangObjectNullColorGetTitleVie = 0;
            chapterTypePaidCountViewColorGetCountViewCon0GetCountVie = 0;
            chapterTypePaidImageViewGetDrawableR0GetImageView = null;
        }
        // Bit 0x400 means the chapter has new items; without it the subtitle stays hidden.
        if ((dirtyFlags & 0x400L) != 0) {
            if (expandedButExpanded) {
                isLocked = true;
            }
        } else {
            isLocked = false;
        }
        int subtitleVisibility = 0;
        // The subtitle shows only for a chapter with new items that is expanded or of type "free".
        // Example: type "paid", has new items, collapsed gives light_info_txt_color text, the lock
        // icon and a hidden subtitle; type "free" under the same conditions shows it with
        // header_black text.
        if ((dirtyFlags & 0x16L) != 0) {
            if (!isItemHaveNew) {
                isLocked = false;
            }
            if (isLocked) {
                dirtyFlags |= 0x400000L;
            } else {
                dirtyFlags |= 0x200000L;
            }
            subtitleVisibility = isLocked ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x16L) != 0) {
            this.imageView.setImageDrawable(chapterTypePaidImageViewGetDrawableR0GetImageView);
            this.titleView.setTextColor(chapterTypePaidTitleViewColorGetTitleViewCoJavaLangObjectNullColorGetTitleVie);
            this.subtitleView.setVisibility(subtitleVisibility);
            this.countView.setTextColor(chapterTypePaidCountViewColorGetCountViewCon0GetCountVie);
        }

        // The click listener is attached only on a full rebind; the handler is read at click time,
        // so replacing it needs no rebind.
        if ((dirtyFlags & 0x10L) != 0) {
            this.root.setOnClickListener(this.clickCallback);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, chapterTitle);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            TextViewBindingAdapter.setText(this.countView, positionToString);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids other than 12, 9, 3 and 4 return false; a value of the wrong type throws
        // ClassCastException at the cast.
        switch (variableId) {
            case 12:
                setPosition((Integer) variable);
                return true;
            case 9:
                this.chapter = (PackageChapter) variable;
                synchronized (this) {
                    this.dirtyFlags |= 0x2;
                }
                notifyPropertyChanged(9);
                super.requestRebind();
                return true;
            case 3:
                setIsLocked((Boolean) variable);
                return true;
            case 4:
                setListener((ChapterClickListener) variable);
                return true;
        }
        return false;
    }

    public void setPosition(Integer position) {
        this.position = position;
        synchronized (this) {
            this.dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    /**
     * The value is stored in expanded and drives the styling in executeBindings().
     */
    public void setIsLocked(Boolean isLocked) {
        this.expanded = isLocked;
        synchronized (this) {
            this.dirtyFlags |= 0x4;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    public void setListener(ChapterClickListener listener) {
        this.chapterHandler = listener;
        synchronized (this) {
            this.dirtyFlags |= 0x8;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        // With no handler the click is dropped; the chapter is passed as is, even when null.
        PackageChapter chapter = this.chapter;
        ChapterClickListener chapterHandler = this.chapterHandler;

        boolean listenerJavaLangObjectNull = chapterHandler != null;
        if (listenerJavaLangObjectNull) {
            chapterHandler.onChapterClick(chapter);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
