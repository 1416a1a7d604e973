/*
 * Shows a quiz's position number in a circle whose background and text colour depend on two
 * things: whether the quiz is bookmarked, and whether the user's answer is an empty string.
 * Setters record which input changed as bits in dirtyFlags and request a rebind. executeBindings
 * copies and clears the bits under the lock, derives extra local bits from the quiz, and updates
 * only the views those bits cover. A tap on the root layout passes the current quiz to the stored
 * click handler.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;

import app.adapter.QuizAnswerAdapter;
import app.ui.click.ClickListener;

import com.fenrero.pojo.Quiz;
import com.testpaperlive.R;

public class QuizBookmarkBinding extends QuizItemBinding implements ClickListener.ClickHandler {

    @NonNull
    public final LinearLayout rootLayout;
    public final View.OnClickListener clickListener;
    /**
     * Bits are 0x1 position, 0x2 quiz, 0x4 click handler and 0x8 full invalidation. The
     * constructor's invalidateAll replaces the initial -1 with 0x8.
     */
    public long dirtyFlags = -1;

    public QuizBookmarkBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // No id lookups are needed: both slots, root layout 0 and quizText 1, are found by
        // mapBindings from the layout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private QuizBookmarkBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatTextView) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.quizText.setTag(null);
        setRootTag(root);
        // Source id 1 is handed back to _internalCallbackOnClick, which ignores it because this is the only
        // listener.
        this.clickListener = new ClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Inherited fields, read once so the whole pass works from the same values.
        java.lang.Integer quizPosition = this.position;
        Quiz quiz = this.quiz;
        java.lang.String quizPositionJavaLangObjectNullQuizPositionToString = null;
        Drawable quizTextBackgroundIsBookmarkedCircle_bg_yellowQuizTextContextQuizTextBackgroundAndroidRDrawableCircle_bg_blue_darkQuizTextBackgroundQuizTextBackgroundIsBookmarked = null;
        java.lang.String quizUser_answer = null;
        Drawable quizTextBackgroundQuizTextContextQuizUser_answerQuizTextBackgroundQuizAnswerQuizUser_answerCircle_bg_grey_border = null;
        boolean quizUser_answerEmpty = false;
        boolean quizBookmarked = false;
        int quizTextColorIsBookmarkedQuizTextGetColorQuizTextR_colorWhiteQuizTextGetColorQuizTextR_colorHeader_black = 0;
        int quizTextColor = 0;

        // 0x9 is a position change or a full invalidation. A null position leaves the text null;
        // position 3 shows "3".
        if ((dirtyFlags & 0x9L) != 0) {
            // read position.toString()
            if (quizPosition != null) {
                quizPositionJavaLangObjectNullQuizPositionToString = quizPosition.toString();
            }
        }
        // 0xa is a quiz change or a full invalidation. The bits set below exist only in this local
        // copy and choose which values to compute: 0x20 and 0x200 when bookmarked, 0x10 and 0x100
        // when not.
        if ((dirtyFlags & 0xaL) != 0) {


            if (quiz != null) {
                // read quiz.bookmarked
                quizBookmarked = quiz.isBookmarked();
            }
            if ((dirtyFlags & 0xaL) != 0) {
                if (quizBookmarked) {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x100L;
                }
            }
        }
        // The answer is read only when the quiz is not bookmarked, because a bookmark overrides
        // both colour and background.
        if ((dirtyFlags & 0x110L) != 0) {


            // Only an empty string counts as empty. A null answer, or a null quiz, counts as
            // answered and gets the dark blue circle and white text.
            if (quiz != null) {
                // read quiz.user_answer
                quizUser_answer = quiz.getUser_answer();
            }



            // read quiz.user_answer.equals("")
            quizUser_answerEmpty = (quizUser_answer) != (null)
                    ? quizUser_answer.equals("")
                    : false;
            if ((dirtyFlags & 0x100L) != 0) {
                if (quizUser_answerEmpty) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x10L) != 0) {
                if (quizUser_answerEmpty) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }


            // read quiz.user_answer.equals("") ? @drawable/circle_bg_grey_bordered : @drawable/circle_bg_blue_dark
            if ((dirtyFlags & 0x100L) != 0) {
                // Example: a quiz that is not bookmarked, with answer "", gets the grey bordered
                // circle; with answer "B" it gets the dark blue circle.
                quizTextBackgroundQuizTextContextQuizUser_answerQuizTextBackgroundQuizAnswerQuizUser_answerCircle_bg_grey_border = AppCompatResources.getDrawable(this.quizText.getContext(), ((quizUser_answerEmpty) ? (R.drawable.circle_bg_grey_bordered) : (R.drawable.circle_bg_blue_dark)));
            }

            // read quiz.user_answer.equals("") ? @color/header_black : @color/white
            if ((dirtyFlags & 0x10L) != 0) {
                // Same case split as the background: an empty answer gives header_black text, and
                // any other answer gives white.
                quizTextColor = ((quizUser_answerEmpty) ? (getColorFromResource(this.quizText, R.color.header_black)) : (getColorFromResource(this.quizText, R.color.white)));
            }
        }
        // A bookmark wins, giving white text on the yellow circle whatever the answer. Otherwise
        // the answer-based colour and background computed above are used.
        if ((dirtyFlags & 0xaL) != 0) {

            // read quiz.bookmarked ? @color/white : colour from the answer state
            quizTextColorIsBookmarkedQuizTextGetColorQuizTextR_colorWhiteQuizTextGetColorQuizTextR_colorHeader_black = ((quizBookmarked) ? (getColorFromResource(this.quizText, R.color.white)) : (quizTextColor));

            // read quiz.bookmarked ? @drawable/circle_bg_yellow : background from the answer state
            quizTextBackgroundIsBookmarkedCircle_bg_yellowQuizTextContextQuizTextBackgroundAndroidRDrawableCircle_bg_blue_darkQuizTextBackgroundQuizTextBackgroundIsBookmarked = ((quizBookmarked) ? (AppCompatResources.getDrawable(this.quizText.getContext(), R.drawable.circle_bg_yellow)) : (quizTextBackgroundQuizTextContextQuizUser_answerQuizTextBackgroundQuizAnswerQuizUser_answerCircle_bg_grey_border));
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Attached only on full invalidation; the handler it calls is looked up at click time.
            this.rootLayout.setOnClickListener(this.clickListener);
        }
        // Background and colour change only on a quiz or full update. onFieldChange returns false,
        // so a change inside the same quiz object shows only after the quiz is set again or all
        // bindings are invalidated.
        if ((dirtyFlags & 0xaL) != 0) {
            this.quizText.setBackground(quizTextBackgroundIsBookmarkedCircle_bg_yellowQuizTextContextQuizTextBackgroundAndroidRDrawableCircle_bg_blue_darkQuizTextBackgroundQuizTextBackgroundIsBookmarked);
            this.quizText.setTextColor(quizTextColorIsBookmarkedQuizTextGetColorQuizTextR_colorWhiteQuizTextGetColorQuizTextR_colorHeader_black);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            TextViewBindingAdapter.setText(this.quizText, quizPositionJavaLangObjectNullQuizPositionToString);
        }
    }

    // variable ids: 12 position, 14 quiz, 4 click handler
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (12 == variableId) {
            setPosition((java.lang.Integer) variable);
        } else if (14 == variableId) {
            // A new quiz sets bit 0x2, which refreshes background and colour but not the position
            // text.
            this.quiz = (Quiz) variable;
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(14);
            super.requestRebind();
        } else if (4 == variableId) {
            setClickHandler((QuizAnswerAdapter.QuizAnswerListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Marks 0x1, which refreshes only the position text, not the colours.
     */
    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.position = Position;

        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setClickHandler(@Nullable QuizAnswerAdapter.QuizAnswerListener ClickHandler) {
        // The handler is only stored. No view depends on bit 0x4, because _internalCallbackOnClick reads the
        // handler at click time.
        this.clickHandler = ClickHandler;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // clickHandler
        QuizAnswerAdapter.QuizAnswerListener clickHandler = this.clickHandler;
        // quiz
        Quiz quiz = this.quiz;


        boolean clickHandlerJavaLangObjectNull = false;


        // The quiz may be null if none was bound; with no handler the tap does nothing.
        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        if (clickHandlerJavaLangObjectNull) {
            clickHandler.onQuizClick(quiz);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // 0x8 is inside both the 0x9 and 0xa masks, so one full invalidation recomputes text,
        // background and colour and attaches the click listener.
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
