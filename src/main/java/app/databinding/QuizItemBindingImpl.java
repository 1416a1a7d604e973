/*
 * Binds one quiz question row. It reads a Quiz's solution, user answer, correct answer, option
 * type and bookmark state, and turns them into the bookmark icon, the visibility of the third and
 * fourth option rows and of the solution views, a numbered title, and a background for each
 * option's letter circle and divider line. Setters and setVariable store a value, set a bit in
 * dirtyFlags (1 quiz, 2 position, 4 handler, 8 everything) and request a rebind. executeBindings
 * later takes and clears those bits under the lock, and updates only the views whose inputs
 * changed. Six ClickListener objects are built with this binding and the numbers 1 to 6, and
 * onClick maps those same numbers to calls on the current SolutionActionListener with the current
 * quiz.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.Converters;

import app.adapter.SolutionAdapter;
import app.ui.click.ClickListener;
import app.util.ActivityUtils;

import com.fenrero.pojo.Quiz;
import com.testpaperlive.R;

/**
 * Implements ClickListener.ClickHandler so that the listener objects built in the constructor,
 * each holding this binding and a number, can lead back to onClick.
 */
public class QuizItemBindingImpl extends AbstractQuizBinding implements ClickListener.ClickHandler {

    /**
     * Maps the ids of views found by id to their slots in the 28-entry array that mapBindings
     * fills. Slots 17 to 27 hold the question text, the option handlers and texts, and two lines;
     * they go only to the superclass constructor and are not kept in fields here.
     */
    public static final SparseIntArray VIEW_INDEXES;

    static {
        VIEW_INDEXES = new SparseIntArray();
        VIEW_INDEXES.put(R.id.tvQuestion, 17);
        VIEW_INDEXES.put(R.id.viewQuestion, 18);
        VIEW_INDEXES.put(R.id.rlOptionHandler1, 19);
        VIEW_INDEXES.put(R.id.tvOption1, 20);
        VIEW_INDEXES.put(R.id.rlOptionHandler2, 21);
        VIEW_INDEXES.put(R.id.tvOption2, 22);
        VIEW_INDEXES.put(R.id.rlOptionHandler3, 23);
        VIEW_INDEXES.put(R.id.tvOption3, 24);
        VIEW_INDEXES.put(R.id.rlOptionHandler4, 25);
        VIEW_INDEXES.put(R.id.tvOption4, 26);
        VIEW_INDEXES.put(R.id.viewQuestionBottom, 27);
    }

    // views
    public final LinearLayout container;
    /**
     * Per option: its row, the letter in its circle and the line under it; then the solution web
     * view, shown with the hint text when the quiz has a solution.
     */
    public final RelativeLayout optionOneLayout;
    public final RelativeLayout optionTwoLayout;
    public final RelativeLayout optionThreeLayout;
    public final RelativeLayout optionFourLayout;
    public final AppCompatTextView optionATextView;
    public final AppCompatTextView optionBTextView;
    public final AppCompatTextView optionCTextView;
    public final AppCompatTextView optionDTextView;
    public final View dividerOne;
    public final View dividerTwo;
    public final View dividerThree;
    public final View dividerFour;
    public final WebView optionDWebView;
    // variables
    public long dirtyFlags = -1;
    /**
     * Second pending word; invalidateAll sets it to 0 and no setter touches it, so between passes
     * it stays 0 and only executeBindings' local copy carries bits in it.
     */
    public long dirtyFlags2 = -1;

    @Override
    public void executeBindings() {
        long dirtyFlags;
        long dirtyFlags2;
        // Copying and clearing under the lock means a setter that runs during the pass sets fresh
        // bits that survive for the next pass instead of being wiped at the end of this one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
            dirtyFlags2 = this.dirtyFlags2;
            this.dirtyFlags2 = 0;
        }
        // The fields are read once into locals so the whole pass works from one quiz and one
        // position even if a setter replaces them meanwhile.
        Quiz quiz = this.quiz;
        Integer position = this.position;
        // Nonzero when the quiz changed (bit 1) or everything is invalid (bit 8); it gates all
        // quiz-derived work and all quiz-derived view writes below.
        long quizDirty = 9L & dirtyFlags;
        int dividerOneColor = 0;
        int hintVisibility;
        boolean userAnswerEmpty;
        Drawable bookmark;
        boolean optionTypeFour;
        boolean optionTypeThree;
        int optionFourVisibility;
        String userAnswer;

        if (quizDirty != 0L) {
            String solution;
            boolean isBookmarked;
            int optionType;
            // With no quiz, every input falls back to empty: null answers, not bookmarked and
            // option type 0. That hides the third and fourth rows and, since a null solution is
            // not treated as empty, shows the solution views.
            if (quiz != null) {
                solution = quiz.getSolution();
                userAnswer = quiz.getUser_answer();
                isBookmarked = quiz.isBookmarked();
                optionType = quiz.getOption_type();
            } else {
                userAnswer = null;
                solution = null;
                isBookmarked = false;
                optionType = 0;
            }
            if (quizDirty != 0L) {
                if (isBookmarked)
                    dirtyFlags2 |= 2L;
                else
                    dirtyFlags2 |= 1L;
            }
            // A null solution counts as not empty, so only an exact empty string hides the
            // solution views: "" gives GONE, while null or any other text gives VISIBLE.
            boolean isHintEmpty;
            if (solution != null) {
                isHintEmpty = solution.equals("");
            } else {
                isHintEmpty = false;
            }

            if (quizDirty != 0L) {
                if (isHintEmpty)
                    dirtyFlags |= 140737488355328L;
                else
                    dirtyFlags |= 70368744177664L;
            }
            // The same rule applies to the user's answer: only "" marks the question unanswered. A
            // null answer takes the answered path, where it matches no letter and counts as not
            // correct.
            if (userAnswer != null) {
                userAnswerEmpty = userAnswer.equals("");
            } else {
                userAnswerEmpty = false;
            }
            // Choose one marker set for all eight option outputs at once. Unanswered sets the bits
            // for the plain look, where only the correct answer is highlighted. Answered sets the
            // bits for the result look, which depends on the user's pick and whether it was right.
            // Every output thus gets exactly one of the two paths on a quiz pass.
            if ((9L & dirtyFlags) != 0L) {
                if (userAnswerEmpty) {
                    dirtyFlags = dirtyFlags | 0x2000L | 0x20000L | 0x80000000L | 0x20000000000L | 0x200000000000000L
                            | 0x2000000000000000L;
                    dirtyFlags2 = dirtyFlags2 | 0x20L | 0x200L;
                } else {
                    dirtyFlags = dirtyFlags | 0x1000L | 0x10000L | 0x40000000L | 0x10000000000L | 0x100000000000000L
                            | 0x1000000000000000L;
                    dirtyFlags2 = dirtyFlags2 | 0x10L | 0x100L;
                }
            }

            // The bookmark icon is chosen from the bookmarked state here, and is applied to
            // imageView only when quizDirty is set.
            bookmark = AppCompatResources.getDrawable(imageView.getContext(), isBookmarked ? R.drawable.ic_bookmark_selected : R.drawable.ic_bookmark);

            // Option type 4 shows the fourth row, and type 3 or 4 shows the third. Any other
            // value, including 0 for a missing quiz, hides both. The first two rows get no
            // visibility change in this method.
            optionTypeFour = optionType == 4;
            optionTypeThree = optionType == 3;
            if ((dirtyFlags & 9L) != 0) {
                if (optionTypeFour)
                    dirtyFlags |= 0x20L;
                else
                    dirtyFlags |= 0x10L;
            }
            if ((dirtyFlags & 9L) != 0) {
                if (optionTypeThree)
                    dirtyFlags |= 0x200L;
                else
                    dirtyFlags |= 0x100L;
            }
            if (isHintEmpty)
                hintVisibility = View.GONE;
            else
                hintVisibility = View.VISIBLE;
            if (optionTypeFour)
                optionFourVisibility = View.VISIBLE;
            else
                optionFourVisibility = View.GONE;
        } else {
            // These zeros are not applied: every view write that uses them is gated on quizDirty,
            // which is zero on this branch.
            hintVisibility = 0;
            userAnswerEmpty = false;
            bookmark = null;
            userAnswer = null;
            optionTypeFour = false;
            optionTypeThree = false;
            optionFourVisibility = 0;
        }

        // The title is built only when position changed (bit 2) or on a full rebind. For position
        // 3 the call gets "Q3" and "."; a null position becomes "Qnull" through string
        // concatenation.
        String answerTitle = (dirtyFlags & 0xaL) != 0L ? ActivityUtils.concat("Q" + position, ".") : null;

        int optionThreeVisibility;
        if (quizDirty != 0L) {
            // the third option is shown for three- and four-option questions
            boolean showOptionThree = optionTypeFour;
            if (optionTypeThree)
                showOptionThree = true;
            if (quizDirty != 0L) {
                if (showOptionThree)
                    dirtyFlags |= 34359738368L;
                else
                    dirtyFlags |= 17179869184L;
            }
            if (showOptionThree)
                optionThreeVisibility = View.VISIBLE;
            else
                optionThreeVisibility = View.GONE;
        } else {
            optionThreeVisibility = 0;
        }

        boolean userAnswerA;
        boolean userAnswerB;
        boolean userAnswerC;
        boolean userAnswerD;
        String answer;
        boolean answerA;
        boolean answerB;
        boolean answerC;
        boolean answerD;
        int dividerOneAnswerColor;
        int dividerTwoColor;
        int dividerThreeColor;
        int dividerFourColor;
        Drawable aCircle;
        Drawable bCircle;
        Drawable cCircle;
        Drawable dCircle;
        // The masks cover every marker set by the answered or unanswered choice above. When none
        // is set, as on a position-only pass, all option values stay empty and the writes that
        // would use them are skipped.
        if ((dirtyFlags & 0x33000300c0033000L) == 0L && (dirtyFlags2 & 0x330L) == 0L) {
            answerB = false;
            userAnswerC = false;
            userAnswerB = false;
            userAnswerD = false;
            dividerTwoColor = 0;
            userAnswerA = false;
            dCircle = null;
            answer = null;
            bCircle = null;
            cCircle = null;
            aCircle = null;
            answerA = false;
            dividerOneAnswerColor = 0;
            dividerThreeColor = 0;
            answerC = false;
            answerD = false;
            dividerFourColor = 0;
        } else {
            // The letter the user picked is needed only for the answered outputs. Each comparison
            // is exact and case-sensitive against lowercase "a" to "d", so for example "A" matches
            // no option.
            if ((dirtyFlags & 0x1100010040011000L) == 0L && (dirtyFlags2 & 0x110L) == 0L) {
                userAnswerA = false;
                userAnswerC = false;
                userAnswerB = false;
                userAnswerD = false;
            } else {
                // The user answer is read again from the quiz so that these comparisons have a
                // value on every path into this block.
                if (quiz != null) {
                    userAnswer = quiz.getUser_answer();
                }
                // For option A: if the user picked it, its divider and circle are marked for the
                // right-or-wrong colours (0x200000000, 0x2000000000); otherwise they are marked
                // for the plain look (0x100000000, 0x1000000000), which the second block fills in.
                if ((dirtyFlags & 0x1000000000010000L) != 0L) {
                    if (userAnswer != null) {
                        userAnswerA = userAnswer.equals("a");
                    } else {
                        userAnswerA = false;
                    }
                    if ((dirtyFlags & 0x10000L) != 0L) {
                        dirtyFlags |= userAnswerA ? 8589934592L : 4294967296L;
                    }
                    if ((dirtyFlags & 0x1000000000000000L) != 0L) {
                        dirtyFlags |= userAnswerA ? 137438953472L : 68719476736L;
                    }
                } else {
                    userAnswerA = false;
                }
                // Option D follows the same pattern: 0x80 or 0x40 for its circle and 0x200000 or
                // 0x100000 for its divider.
                if ((dirtyFlags & 0x100000000000000L) == 0L && (dirtyFlags2 & 0x100L) == 0L) {
                    userAnswerD = false;
                } else {
                    if (userAnswer != null) {
                        userAnswerD = userAnswer.equals("d");
                    } else {
                        userAnswerD = false;
                    }
                    if ((dirtyFlags2 & 0x100L) != 0L) {
                        if (userAnswerD)
                            dirtyFlags |= 0x80L;
                        else
                            dirtyFlags |= 0x40L;
                    }
                    if ((dirtyFlags & 0x100000000000000L) != 0L) {
                        dirtyFlags |= userAnswerD ? 2097152L : 1048576L;
                    }
                }
                // Option C: 0x8000 or 0x4000 for its circle, 0x8000000 or 0x4000000 for its
                // divider.
                if ((dirtyFlags & 0x10040000000L) != 0L) {
                    if (userAnswer != null) {
                        userAnswerC = userAnswer.equals("c");
                    } else {
                        userAnswerC = false;
                    }
                    if ((dirtyFlags & 0x10000000000L) != 0L) {
                        dirtyFlags |= userAnswerC ? 32768L : 16384L;
                    }
                    if ((dirtyFlags & 0x40000000L) != 0L) {
                        dirtyFlags |= userAnswerC ? 134217728L : 67108864L;
                    }
                } else {
                    userAnswerC = false;
                }
                // Option B: 0x8000000000000 or 0x4000000000000 for its circle, and in the top bits
                // 0x8000000000000000 or 0x4000000000000000 for its divider.
                long userAnswerBDirty = dirtyFlags & 0x1000L;
                if (userAnswerBDirty == 0L && (dirtyFlags2 & 0x10L) == 0L) {
                    userAnswerB = false;
                } else {
                    if (userAnswer != null) {
                        userAnswerB = userAnswer.equals("b");
                    } else {
                        userAnswerB = false;
                    }
                    if (userAnswerBDirty != 0L) {
                        dirtyFlags |= userAnswerB ? 2251799813685248L : 1125899906842624L;
                    }
                    if ((dirtyFlags2 & 0x10L) != 0L) {
                        if (userAnswerB)
                            dirtyFlags |= 0x8000000000000000L;
                        else
                            dirtyFlags |= 0x4000000000000000L;
                    }
                }
            }
            // This part computes the plain look directly for unanswered outputs. The correct
            // letter gets the blue circle and the option_selected colour; every other letter gets
            // the dark grey circle and the separator colour.
            if ((dirtyFlags & 0x2200020080022000L) == 0L && (dirtyFlags2 & 0x220L) == 0L) {
                answer = null;
                bCircle = null;
                cCircle = null;
                aCircle = null;
                answerB = false;
                dividerTwoColor = 0;
                answerA = false;
                dividerOneAnswerColor = 0;
                dividerThreeColor = 0;
                answerC = false;
                answerD = false;
                dividerFourColor = 0;
                dCircle = null;
            } else {
                // A null correct answer matches no letter, so every option then gets the grey
                // circle and the separator colour.
                if (quiz != null) {
                    answer = quiz.getAnswer();
                } else {
                    answer = null;
                }
                if ((dirtyFlags & 0x2000L) == 0L && (dirtyFlags2 & 0x20L) == 0L) {
                    answerB = false;
                    bCircle = null;
                    dividerTwoColor = 0;
                } else {
                    if (answer != null) {
                        answerB = answer.equals("b");
                    } else {
                        answerB = false;
                    }
                    if ((dirtyFlags & 0x4000000000000000L) != 0L || (dirtyFlags2 & 0x20L) != 0L) {
                        dirtyFlags |= answerB ? 536870912L : 268435456L;
                    }
                    if ((dirtyFlags & 0x4000000002000L) != 0L) {
                        dirtyFlags |= answerB ? 8796093022208L : 4398046511104L;
                    }
                    if ((dirtyFlags2 & 0x20L) != 0L) {
                        dividerTwoColor = ViewDataBinding.getColorFromResource(dividerTwo, answerB
                                ? R.color.option_selected : R.color.line_sperator_color);
                    } else {
                        dividerTwoColor = 0;
                    }
                    if ((dirtyFlags & 0x2000L) != 0L) {
                        if (answerB) {
                            bCircle = AppCompatResources.getDrawable(optionBTextView.getContext(), R.drawable.circle_bg_blue);
                        } else {
                            bCircle = AppCompatResources.getDrawable(optionBTextView.getContext(), R.drawable.circle_bg_dark_grey);
                        }
                    } else {
                        bCircle = null;
                    }
                }
                if ((dirtyFlags & 0x20080000000L) != 0L) {
                    if (answer != null) {
                        answerC = answer.equals("c");
                    } else {
                        answerC = false;
                    }
                    if ((dirtyFlags & 0x84000000L) != 0L) {
                        dirtyFlags2 |= answerC ? 8L : 4L;
                    }
                    if ((dirtyFlags & 0x20000004000L) != 0L) {
                        if (answerC)
                            dirtyFlags2 |= 0x80L;
                        else
                            dirtyFlags2 |= 0x40L;
                    }
                    if ((dirtyFlags & 0x80000000L) != 0L) {
                        dividerThreeColor = ViewDataBinding.getColorFromResource(dividerThree, answerC
                                ? R.color.option_selected : R.color.line_sperator_color);
                    } else {
                        dividerThreeColor = 0;
                    }
                    if ((dirtyFlags & 0x20000000000L) != 0L) {
                        if (answerC) {
                            cCircle = AppCompatResources.getDrawable(optionCTextView.getContext(), R.drawable.circle_bg_blue);
                        } else {
                            cCircle = AppCompatResources.getDrawable(optionCTextView.getContext(), R.drawable.circle_bg_dark_grey);
                        }
                    } else {
                        cCircle = null;
                    }
                } else {
                    answerC = false;
                    cCircle = null;
                    dividerThreeColor = 0;
                }
                if ((dirtyFlags & 0x2000000000020000L) != 0L) {
                    if (answer != null) {
                        answerA = answer.equals("a");
                    } else {
                        answerA = false;
                    }
                    if ((dirtyFlags & 0x2000001000000000L) != 0L) {
                        dirtyFlags |= answerA ? 9007199254740992L : 4503599627370496L;
                    }
                    if ((dirtyFlags & 0x100020000L) != 0L) {
                        dirtyFlags2 |= answerA ? 2048L : 1024L;
                    }
                    if ((dirtyFlags & 0x2000000000000000L) != 0L) {
                        aCircle = AppCompatResources.getDrawable(optionATextView.getContext(), answerA
                                ? R.drawable.circle_bg_blue : R.drawable.circle_bg_dark_grey);
                    } else {
                        aCircle = null;
                    }
                    if ((dirtyFlags & 0x20000L) != 0L) {
                        if (answerA) {
                            dividerOneAnswerColor = ViewDataBinding.getColorFromResource(dividerOne, R.color.option_selected);
                        } else {
                            dividerOneAnswerColor = ViewDataBinding.getColorFromResource(dividerOne, R.color.line_sperator_color);
                        }
                    } else {
                        dividerOneAnswerColor = 0;
                    }
                } else {
                    aCircle = null;
                    answerA = false;
                    dividerOneAnswerColor = 0;
                }
                if ((dirtyFlags & 0x200000000000000L) == 0L && (dirtyFlags2 & 0x200L) == 0L) {
                    answerD = false;
                    dividerFourColor = 0;
                    dCircle = null;
                } else {
                    if (answer != null) {
                        answerD = answer.equals("d");
                    } else {
                        answerD = false;
                    }
                    if ((dirtyFlags & 0x200000000100000L) != 0L) {
                        dirtyFlags |= answerD ? 35184372088832L : 17592186044416L;
                    }
                    if ((dirtyFlags & 0x40L) != 0L || (dirtyFlags2 & 0x200L) != 0L) {
                        dirtyFlags |= answerD ? 576460752303423488L : 288230376151711744L;
                    }
                    if ((dirtyFlags & 0x200000000000000L) != 0L) {
                        dividerFourColor = ViewDataBinding.getColorFromResource(dividerFour, answerD
                                ? R.color.option_selected : R.color.line_sperator_color);
                    } else {
                        dividerFourColor = 0;
                    }
                    if ((dirtyFlags2 & 0x200L) != 0L) {
                        if (answerD) {
                            dCircle = AppCompatResources.getDrawable(optionDTextView.getContext(), R.drawable.circle_bg_blue);
                        } else {
                            dCircle = AppCompatResources.getDrawable(optionDTextView.getContext(), R.drawable.circle_bg_dark_grey);
                        }
                    } else {
                        dCircle = null;
                    }
                }
            }
        }

        // For the option the user picked: blue if it was right, red if it was wrong
        int dividerOneResultColor;
        int dividerTwoResultColor;
        int dividerThreeResultColor;
        int dividerFourResultColor;
        Drawable aCircleResult;
        Drawable bCircleResult;
        Drawable cCircleResult;
        Drawable dCircleResult;
        // Second block: it computes what the answered markers asked for. The picked option gets
        // the right-or-wrong look, and options not picked get the plain look that the unanswered
        // path would also use.
        if ((dirtyFlags & 0xc00c00330c30c0c0L) != 0L) {
            if (quiz != null) {
                answer = quiz.getAnswer();
            }
            // Plain look for an option that was not picked on an answered question. The correct
            // letter still gets blue and option_selected, so the right answer stays visible next
            // to a wrong pick.
            if ((dirtyFlags & 0x4004000000000000L) != 0L) {
                if (answer != null) {
                    answerB = answer.equals("b");
                }
                if ((dirtyFlags & 0x4000000000000000L) != 0L || (dirtyFlags2 & 0x20L) != 0L) {
                    dirtyFlags |= answerB ? 536870912L : 268435456L;
                }
                if ((dirtyFlags & 0x4000000002000L) != 0L) {
                    dirtyFlags |= answerB ? 8796093022208L : 4398046511104L;
                }
                if ((dirtyFlags & 0x4000000000000000L) != 0L) {
                    dividerTwoColor = ViewDataBinding.getColorFromResource(dividerTwo, answerB
                            ? R.color.option_selected : R.color.line_sperator_color);
                }
                if ((dirtyFlags & 0x4000000000000L) != 0L) {
                    bCircle = AppCompatResources.getDrawable(optionBTextView.getContext(), answerB
                            ? R.drawable.circle_bg_blue : R.drawable.circle_bg_dark_grey);
                }
            }
            // Correctness is one exact comparison of the whole user answer with the whole correct
            // answer. With answer "b" and user answer "c" it is false, so option C gets the red
            // circle and the red_600 divider; "b" against "b" gives blue and option_selected. A
            // null user answer is never correct.
            if ((dirtyFlags & 0x8008002208208080L) != 0L) {
                boolean answeredCorrectly;
                if (userAnswer != null) {
                    answeredCorrectly = userAnswer.equals(answer);
                } else {
                    answeredCorrectly = false;
                }
                if ((dirtyFlags & 0x80L) != 0L) {
                    dirtyFlags |= answeredCorrectly ? 2048L : 1024L;
                }
                if ((dirtyFlags & 0x8000000000000L) != 0L) {
                    dirtyFlags |= answeredCorrectly ? 524288L : 262144L;
                }
                if ((dirtyFlags & 0x8000000L) != 0L) {
                    dirtyFlags |= answeredCorrectly ? 8388608L : 4194304L;
                }
                if ((dirtyFlags & 0x200000L) != 0L) {
                    dirtyFlags |= answeredCorrectly ? 33554432L : 16777216L;
                }
                if ((dirtyFlags & 0x8000L) != 0L) {
                    dirtyFlags |= answeredCorrectly ? 549755813888L : 274877906944L;
                }
                if ((dirtyFlags & 0x200000000L) != 0L) {
                    dirtyFlags |= answeredCorrectly ? 562949953421312L : 281474976710656L;
                }
                if ((dirtyFlags & 0x2000000000L) != 0L) {
                    dirtyFlags |= answeredCorrectly ? 36028797018963968L : 18014398509481984L;
                }
                // The divider-two marker is saved in a local so its colour below is chosen from
                // the same test.
                long dividerTwoResultDirty = dirtyFlags & 0x8000000000000000L;
                if (dividerTwoResultDirty != 0L) {
                    if (answeredCorrectly)
                        dirtyFlags2 |= 0x2000L;
                    else
                        dirtyFlags2 |= 0x1000L;
                }
                if ((dirtyFlags & 0x80L) != 0L) {
                    dCircleResult = AppCompatResources.getDrawable(optionDTextView.getContext(), answeredCorrectly
                            ? R.drawable.circle_bg_blue : R.drawable.circle_bg_red);
                } else {
                    dCircleResult = null;
                }
                bCircleResult = (dirtyFlags & 0x8000000000000L) != 0L
                        ? AppCompatResources.getDrawable(optionBTextView.getContext(), answeredCorrectly
                        ? R.drawable.circle_bg_blue : R.drawable.circle_bg_red) : null;
                if ((dirtyFlags & 0x8000000L) != 0L) {
                    if (answeredCorrectly) {
                        dividerThreeResultColor = ViewDataBinding.getColorFromResource(dividerThree, R.color.option_selected);
                    } else {
                        dividerThreeResultColor = ViewDataBinding.getColorFromResource(dividerThree, R.color.red_600);
                    }
                } else {
                    dividerThreeResultColor = 0;
                }
                if ((dirtyFlags & 0x200000L) != 0L) {
                    dividerFourResultColor = ViewDataBinding.getColorFromResource(dividerFour, answeredCorrectly
                            ? R.color.option_selected : R.color.red_600);
                } else {
                    dividerFourResultColor = 0;
                }
                if ((dirtyFlags & 0x8000L) != 0L) {
                    if (answeredCorrectly) {
                        cCircleResult = AppCompatResources.getDrawable(optionCTextView.getContext(), R.drawable.circle_bg_blue);
                    } else {
                        cCircleResult = AppCompatResources.getDrawable(optionCTextView.getContext(), R.drawable.circle_bg_red);
                    }
                } else {
                    cCircleResult = null;
                }
                if ((dirtyFlags & 0x200000000L) != 0L) {
                    dividerOneResultColor = ViewDataBinding.getColorFromResource(dividerOne, answeredCorrectly
                            ? R.color.option_selected : R.color.red_600);
                } else {
                    dividerOneResultColor = 0;
                }
                if ((dirtyFlags & 0x2000000000L) != 0L) {
                    if (answeredCorrectly) {
                        aCircleResult = AppCompatResources.getDrawable(optionATextView.getContext(), R.drawable.circle_bg_blue);
                    } else {
                        aCircleResult = AppCompatResources.getDrawable(optionATextView.getContext(), R.drawable.circle_bg_red);
                    }
                } else {
                    aCircleResult = null;
                }
                if (dividerTwoResultDirty != 0L) {
                    dividerTwoResultColor = ViewDataBinding.getColorFromResource(dividerTwo, answeredCorrectly
                            ? R.color.option_selected : R.color.red_600);
                } else {
                    dividerTwoResultColor = 0;
                }
            } else {
                // Reached when no option was picked in a way that needs the result look, for
                // example when the user answer matches none of "a" to "d".
                dividerTwoResultColor = 0;
                aCircleResult = null;
                bCircleResult = null;
                dCircleResult = null;
                cCircleResult = null;
                dividerOneResultColor = 0;
                dividerThreeResultColor = 0;
                dividerFourResultColor = 0;
            }
            // Same plain-look computation for option C, then for A and D below.
            if ((dirtyFlags & 0x4004000L) != 0L) {
                if (answer != null) {
                    answerC = answer.equals("c");
                }
                if ((dirtyFlags & 0x84000000L) != 0L) {
                    dirtyFlags2 |= answerC ? 8L : 4L;
                }
                if ((dirtyFlags & 0x20000004000L) != 0L) {
                    if (answerC)
                        dirtyFlags2 |= 0x80L;
                    else
                        dirtyFlags2 |= 0x40L;
                }
                if ((dirtyFlags & 0x4000000L) != 0L) {
                    dividerThreeColor = ViewDataBinding.getColorFromResource(dividerThree, answerC
                            ? R.color.option_selected : R.color.line_sperator_color);
                }
                if ((dirtyFlags & 0x4000L) != 0L) {
                    cCircle = AppCompatResources.getDrawable(optionCTextView.getContext(), answerC
                            ? R.drawable.circle_bg_blue : R.drawable.circle_bg_dark_grey);
                }
            }
            if ((dirtyFlags & 0x1100000000L) != 0L) {
                if (answer != null) {
                    answerA = answer.equals("a");
                }
                if ((dirtyFlags & 0x2000001000000000L) != 0L) {
                    dirtyFlags |= answerA ? 9007199254740992L : 4503599627370496L;
                }
                if ((dirtyFlags & 0x100020000L) != 0L) {
                    dirtyFlags2 |= answerA ? 2048L : 1024L;
                }
                if ((dirtyFlags & 0x1000000000L) != 0L) {
                    aCircle = AppCompatResources.getDrawable(optionATextView.getContext(), answerA
                            ? R.drawable.circle_bg_blue : R.drawable.circle_bg_dark_grey);
                }
                if ((dirtyFlags & 0x100000000L) != 0L) {
                    dividerOneAnswerColor = ViewDataBinding.getColorFromResource(dividerOne, answerA
                            ? R.color.option_selected : R.color.line_sperator_color);
                }
            }
            if ((dirtyFlags & 0x100040L) != 0L) {
                if (answer != null) {
                    answerD = answer.equals("d");
                }
                if ((dirtyFlags & 0x200000000100000L) != 0L) {
                    dirtyFlags |= answerD ? 35184372088832L : 17592186044416L;
                }
                if ((dirtyFlags & 0x40L) != 0L || (dirtyFlags2 & 0x200L) != 0L) {
                    dirtyFlags |= answerD ? 576460752303423488L : 288230376151711744L;
                }
                if ((dirtyFlags & 0x100000L) != 0L) {
                    dividerFourColor = ViewDataBinding.getColorFromResource(dividerFour, answerD
                            ? R.color.option_selected : R.color.line_sperator_color);
                }
                if ((dirtyFlags & 0x40L) != 0L) {
                    dCircle = AppCompatResources.getDrawable(optionDTextView.getContext(), answerD
                            ? R.drawable.circle_bg_blue : R.drawable.circle_bg_dark_grey);
                }
            }
        } else {
            dividerTwoResultColor = 0;
            dividerThreeResultColor = 0;
            dividerFourResultColor = 0;
            aCircleResult = null;
            bCircleResult = null;
            dCircleResult = null;
            cCircleResult = null;
            dividerOneResultColor = 0;
        }

        // Options the user did not pick keep the plain look (blue only for the correct answer)
        if ((dirtyFlags2 & 0x100L) != 0L) {
            if (!userAnswerD) {
                dCircleResult = dCircle;
            }
        } else {
            dCircleResult = null;
        }
        if ((dirtyFlags & 0x10000000000L) != 0L) {
            if (!userAnswerC) {
                cCircleResult = cCircle;
            }
        } else {
            cCircleResult = null;
        }
        if ((dirtyFlags & 0x100000000000000L) != 0L) {
            if (!userAnswerD) {
                dividerFourResultColor = dividerFourColor;
            }
        } else {
            dividerFourResultColor = 0;
        }
        if ((dirtyFlags & 0x40000000L) != 0L) {
            if (!userAnswerC) {
                dividerThreeResultColor = dividerThreeColor;
            }
        } else {
            dividerThreeResultColor = 0;
        }
        if ((dirtyFlags & 0x10000L) != 0L) {
            if (!userAnswerA) {
                dividerOneResultColor = dividerOneAnswerColor;
            }
        } else {
            dividerOneResultColor = 0;
        }
        if ((dirtyFlags & 0x1000000000000000L) != 0L) {
            if (!userAnswerA) {
                aCircleResult = aCircle;
            }
        } else {
            aCircleResult = null;
        }
        if ((dirtyFlags & 0x1000L) != 0L) {
            if (!userAnswerB) {
                bCircleResult = bCircle;
            }
        } else {
            bCircleResult = null;
        }
        if ((dirtyFlags2 & 0x10L) != 0L) {
            if (!userAnswerB) {
                dividerTwoResultColor = dividerTwoColor;
            }
        } else {
            dividerTwoResultColor = 0;
        }

        // Unanswered questions only highlight the correct option
        Drawable bCircleFinal;
        Drawable dCircleFinal;
        // Final choice per output: unanswered keeps the plain look, answered takes the result
        // look. With correct answer "b" and user answer "c", the circles come out A grey, B blue,
        // C red and D grey, and the dividers are separator, option_selected, red_600 and
        // separator.
        if (quizDirty != 0L) {
            bCircleFinal = userAnswerEmpty ? bCircle : bCircleResult;
            dividerOneColor = userAnswerEmpty ? dividerOneAnswerColor : dividerOneResultColor;
            if (!userAnswerEmpty) {
                dividerThreeColor = dividerThreeResultColor;
            }
            if (!userAnswerEmpty) {
                cCircle = cCircleResult;
            }
            if (!userAnswerEmpty) {
                dividerFourColor = dividerFourResultColor;
            }
            if (!userAnswerEmpty) {
                aCircle = aCircleResult;
            }
            if (!userAnswerEmpty) {
                dividerTwoColor = dividerTwoResultColor;
            }
            dCircleFinal = !userAnswerEmpty ? dCircleResult : dCircle;
        } else {
            dividerTwoColor = 0;
            dividerThreeColor = 0;
            dividerFourColor = 0;
            aCircle = null;
            bCircleFinal = null;
            cCircle = null;
            dCircleFinal = null;
        }

        // Listeners are attached only on a full rebind, which the constructor triggers through
        // invalidateAll. onClick reads the current quiz and handler, so changing either later
        // needs no re-attach. The view-to-number pairing is imageView 2 (archive), container 1
        // (edit), first option row 3 (delete), second row 4 (tap), third row 5 (restore) and
        // fourth row 6 (share).
        if ((dirtyFlags & 8L) != 0) {
            this.imageView.setOnClickListener(this.optionBListener);
            this.container.setOnClickListener(this.optionAListener);
            this.optionOneLayout.setOnClickListener(this.optionCListener);
            this.optionTwoLayout.setOnClickListener(this.optionDListener);
            this.optionThreeLayout.setOnClickListener(this.solutionListener);
            this.optionFourLayout.setOnClickListener(this.answerDLListener);
        }
        // All quiz-derived values are written together. Each divider colour comes from one of the
        // two marker sets chosen above, and Converters wraps it into a drawable for the view's
        // background.
        if (quizDirty != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.imageView, bookmark);
            this.optionThreeLayout.setVisibility(optionThreeVisibility);
            this.optionFourLayout.setVisibility(optionFourVisibility);
            ViewBindingAdapter.setBackground(this.optionATextView, aCircle);
            ViewBindingAdapter.setBackground(this.optionBTextView, bCircleFinal);
            ViewBindingAdapter.setBackground(this.optionCTextView, cCircle);
            ViewBindingAdapter.setBackground(this.optionDTextView, dCircleFinal);
            // The solution web view and hintTextView share one visibility, which is GONE only for
            // an empty-string solution.
            this.optionDWebView.setVisibility(hintVisibility);
            this.hintTextView.setVisibility(hintVisibility);
            ViewBindingAdapter.setBackground(this.dividerOne, Converters.convertColorToDrawable(dividerOneColor));
            ViewBindingAdapter.setBackground(this.dividerTwo, Converters.convertColorToDrawable(dividerTwoColor));
            ViewBindingAdapter.setBackground(this.dividerThree, Converters.convertColorToDrawable(dividerThreeColor));
            ViewBindingAdapter.setBackground(this.dividerFour, Converters.convertColorToDrawable(dividerFourColor));
        }
        // Bit 2 or 8: the title does not depend on the quiz, so a position change alone updates
        // it.
        if ((dirtyFlags & 10L) != 0) {
            TextViewBindingAdapter.setText(this.answerTextView, answerTitle);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            if (dirtyFlags2 != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 8;
            dirtyFlags2 = 0;
        }
        requestRebind();
    }

    // callbacks
    public final View.OnClickListener optionAListener;
    /**
     * All six are built once in the constructor, each with its own number from 1 to 6; which view
     * each one goes on is set in executeBindings.
     */
    public final View.OnClickListener optionBListener;
    public final View.OnClickListener optionCListener;
    public final View.OnClickListener optionDListener;
    public final View.OnClickListener answerDLListener;
    public final View.OnClickListener solutionListener;

    public QuizItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 28-entry array from root, using VIEW_INDEXES to place the views it
        // finds by id. The array is then handed to the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 28, null, VIEW_INDEXES));
    }

    private QuizItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass gets every slot that names a view. This class also keeps its own fields
        // for the option rows, letter circles, dividers and the web view in slot 16, and these
        // point to the same objects as the superclass's.
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (RelativeLayout) bindings[3]
                , (RelativeLayout) bindings[6]
                , (RelativeLayout) bindings[9]
                , (RelativeLayout) bindings[12]
                , (RelativeLayout) bindings[19]
                , (RelativeLayout) bindings[21]
                , (RelativeLayout) bindings[23]
                , (RelativeLayout) bindings[25]
                , (WebView) bindings[20]
                , (WebView) bindings[22]
                , (WebView) bindings[24]
                , (WebView) bindings[26]
                , (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[7]
                , (AppCompatTextView) bindings[10]
                , (AppCompatTextView) bindings[13]
                , (WebView) bindings[17]
                , (AppCompatTextView) bindings[1]
                , (WebView) bindings[16]
                , (AppCompatTextView) bindings[15]
                , (View) bindings[5]
                , (View) bindings[8]
                , (View) bindings[11]
                , (View) bindings[14]
                , (View) bindings[18]
                , (View) bindings[27]
        );
        this.optionOneLayout = (RelativeLayout) bindings[3];
        this.optionTwoLayout = (RelativeLayout) bindings[6];
        this.optionThreeLayout = (RelativeLayout) bindings[9];
        this.optionFourLayout = (RelativeLayout) bindings[12];
        this.optionATextView = (AppCompatTextView) bindings[4];
        this.optionBTextView = (AppCompatTextView) bindings[7];
        this.optionCTextView = (AppCompatTextView) bindings[10];
        this.optionDTextView = (AppCompatTextView) bindings[13];
        this.dividerOne = (View) bindings[5];
        this.dividerTwo = (View) bindings[8];
        this.dividerThree = (View) bindings[11];
        this.dividerFour = (View) bindings[14];
        this.optionDWebView = (WebView) bindings[16];
        // The views' tags are cleared now that the views are mapped. imageView, answerTextView and
        // hintTextView come from the superclass.
        this.imageView.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.optionOneLayout.setTag(null);
        this.optionTwoLayout.setTag(null);
        this.optionThreeLayout.setTag(null);
        this.optionFourLayout.setTag(null);
        this.optionATextView.setTag(null);
        this.optionBTextView.setTag(null);
        this.optionCTextView.setTag(null);
        this.optionDTextView.setTag(null);
        this.answerTextView.setTag(null);
        this.optionDWebView.setTag(null);
        this.hintTextView.setTag(null);
        this.dividerOne.setTag(null);
        this.dividerTwo.setTag(null);
        this.dividerThree.setTag(null);
        this.dividerFour.setTag(null);

        // Storing this binding on the root under the library's dataBinding id lets the library
        // find the binding for this view again.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // These numbers are the ones onClick switches on: 1 edit, 2 archive, 3 delete, 4 tap, 5
        // restore, 6 share.
        this.solutionListener = new ClickListener(this, 5);
        this.optionAListener = new ClickListener(this, 1);
        this.answerDLListener = new ClickListener(this, 6);
        this.optionCListener = new ClickListener(this, 3);
        this.optionBListener = new ClickListener(this, 2);
        this.optionDListener = new ClickListener(this, 4);
        // Sets the full-rebind bit so the first executeBindings pass fills every view and attaches
        // the listeners. It also replaces the -1 start values of both flag fields.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (14 == variableId) {
            this.quiz = (Quiz) variable;
            synchronized (this) {
                dirtyFlags |= 1;
            }
            notifyPropertyChanged(14);
            super.requestRebind();
        } else if (12 == variableId) {
            setPosition((java.lang.Integer) variable);
        } else if (4 == variableId) {
            setQuizHandler((app.adapter.SolutionAdapter.SolutionActionListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        SolutionAdapter.SolutionActionListener quizHandler = this.quizHandler;
        Quiz quiz = this.quiz;
        // quizHandler != null
        boolean quizHandlerJavaLangObjectNull = false;

        switch (sourceId) {
            case 1: {
                quizHandlerJavaLangObjectNull = (quizHandler) != (null);
                if (quizHandlerJavaLangObjectNull) {
                    quizHandler.onSolutionEdit(quiz);
                }
                break;
            }
            case 2: {
                quizHandlerJavaLangObjectNull = (quizHandler) != (null);
                if (quizHandlerJavaLangObjectNull) {
                    quizHandler.onSolutionArchive(quiz);
                }
                break;
            }
            case 3: {
                quizHandlerJavaLangObjectNull = (quizHandler) != (null);
                if (quizHandlerJavaLangObjectNull) {
                    quizHandler.onSolutionDelete(quiz);
                }
                break;
            }
            case 4: {
                quizHandlerJavaLangObjectNull = (quizHandler) != (null);
                if (quizHandlerJavaLangObjectNull) {
                    quizHandler.onSolutionTap(quiz);
                }
                break;
            }
            case 5: {
                quizHandlerJavaLangObjectNull = (quizHandler) != (null);
                if (quizHandlerJavaLangObjectNull) {
                    quizHandler.onSolutionRestore(quiz);
                }
                break;
            }
            case 6: {
                quizHandlerJavaLangObjectNull = (quizHandler) != (null);
                if (quizHandlerJavaLangObjectNull) {
                    quizHandler.onSolutionShare(quiz);
                }
                break;
            }
        }
    }

    @Override
    public void setPosition(Integer position) {
        this.position = position;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setQuizHandler(SolutionAdapter.SolutionActionListener quizHandler) {
        this.quizHandler = quizHandler;
        synchronized (this) {
            dirtyFlags |= 4;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
