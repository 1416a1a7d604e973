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

import app.adapter.ResultAdapter;
import app.ui.click.ClickListener;
import app.util.ActivityUtils;
import com.fenrero.pojo.Quiz;
import com.testpaperlive.R;

/**
 * Binds one quiz row: question number, bookmark icon, up to four options with their circles and
 * colours, and the hint and solution text. Clicks are forwarded to the ResultActionListener.
 */
public class QuizOptionBinding extends QuizBinding implements ClickListener.ClickHandler {

    /**
     * Views with no binding expression, keyed by id to their slot (17 to 27) in the bindings
     * array. Slots 0 to 16 hold the views whose tags the constructor clears.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // dirty flags
    public long mDirtyFlags = -1L;
    /**
     * A second word, because more condition bits are tracked than fit in one long.
     */
    public long mDirtyFlags_1 = -1L;
    // views
    @androidx.annotation.NonNull
    public final LinearLayout rootLayout;
    /**
     * The bookmark icon; per option its row, the letter in its circle and the line under it; the
     * question number, the hint text and the solution view, shown together when there is a solution.
     */
    public final ImageView imageView;
    public final RelativeLayout optionOneLayout;
    public final RelativeLayout optionTwoLayout;
    public final RelativeLayout optionThreeLayout;
    public final RelativeLayout optionFourLayout;
    public final AppCompatTextView optionOneTextView;
    public final AppCompatTextView optionTwoTextView;
    public final AppCompatTextView optionThreeTextView;
    public final AppCompatTextView optionFourTextView;
    public final View optionA;
    public final View optionB;
    public final View optionC;
    public final View optionD;
    public final AppCompatTextView tvQuestionNumber;
    public final AppCompatTextView tvHint;
    public final View answerTextView;
    // listeners
    public final View.OnClickListener callback3;
    public final View.OnClickListener callback4;
    public final View.OnClickListener callback1;
    public final View.OnClickListener callback2;
    public final View.OnClickListener callback5;
    public final View.OnClickListener callback6;

    static {
        sViewsWithIds.put(R.id.tvQuestion, 17);
        sViewsWithIds.put(R.id.viewQuestion, 18);
        sViewsWithIds.put(R.id.rlOptionHandler1, 19);
        sViewsWithIds.put(R.id.tvOption1, 20);
        sViewsWithIds.put(R.id.rlOptionHandler2, 21);
        sViewsWithIds.put(R.id.tvOption2, 22);
        sViewsWithIds.put(R.id.rlOptionHandler3, 23);
        sViewsWithIds.put(R.id.tvOption3, 24);
        sViewsWithIds.put(R.id.rlOptionHandler4, 25);
        sViewsWithIds.put(R.id.tvOption4, 26);
        sViewsWithIds.put(R.id.viewQuestionBottom, 27);
    }

    public QuizOptionBinding(@androidx.annotation.NonNull DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 28 is the slot count, one for each index 0 to 27 read by the constructor below. A
        // smaller count leaves some of those indices out of range.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 28, null, sViewsWithIds));
    }

    /**
     * Each cast must match the view type at that slot in the layout, or construction fails with
     * ClassCastException.
     */
    private QuizOptionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        // Clears the tags that were used to map these views into their slots.
        this.imageView = (ImageView) bindings[2];
        this.optionOneLayout = (RelativeLayout) bindings[3];
        this.optionTwoLayout = (RelativeLayout) bindings[6];
        this.optionThreeLayout = (RelativeLayout) bindings[9];
        this.optionFourLayout = (RelativeLayout) bindings[12];
        this.optionOneTextView = (AppCompatTextView) bindings[4];
        this.optionTwoTextView = (AppCompatTextView) bindings[7];
        this.optionThreeTextView = (AppCompatTextView) bindings[10];
        this.optionFourTextView = (AppCompatTextView) bindings[13];
        this.optionA = (View) bindings[5];
        this.optionB = (View) bindings[8];
        this.optionC = (View) bindings[11];
        this.optionD = (View) bindings[14];
        this.tvQuestionNumber = (AppCompatTextView) bindings[1];
        this.tvHint = (AppCompatTextView) bindings[15];
        this.answerTextView = (View) bindings[16];
        this.imageView.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.optionOneLayout.setTag(null);
        this.optionTwoLayout.setTag(null);
        this.optionThreeLayout.setTag(null);
        this.optionFourLayout.setTag(null);
        this.optionOneTextView.setTag(null);
        this.optionTwoTextView.setTag(null);
        this.optionThreeTextView.setTag(null);
        this.optionFourTextView.setTag(null);
        this.tvQuestionNumber.setTag(null);
        this.tvHint.setTag(null);
        this.answerTextView.setTag(null);
        this.optionA.setTag(null);
        this.optionB.setTag(null);
        this.optionC.setTag(null);
        this.optionD.setTag(null);
        setRootTag(root);
        // listeners
        callback3 = new ClickListener(this, 3);
        callback4 = new ClickListener(this, 4);
        callback1 = new ClickListener(this, 1);
        callback2 = new ClickListener(this, 2);
        callback5 = new ClickListener(this, 5);
        callback6 = new ClickListener(this, 6);
        // Marks everything dirty so the first executeBindings binds every view, including the
        // click listeners.
        invalidateAll();
    }

    /**
     * Variable ids are 14 for quiz, 12 for position and 4 for view model. Any other id is left
     * unhandled and returns false. Quiz is stored and flagged inline, while the other two go
     * through their setters.
     */
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (14 == variableId) {
            this.quiz = (Quiz) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(14);
            super.requestRebind();
        }
        else if (12 == variableId) {
            // A value that is not an Integer throws ClassCastException. Null is accepted.
            setPosition((Integer) variable);
        }
        else if (4 == variableId) {
            setViewModel((ResultAdapter.ResultActionListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    // OnClickListener callback
    @Override
    public final void onClick(final int sourceId , final android.view.View callbackArg_0) {
        // Source ids match those given to the ClickListener instances: 1 for the root row, 2 for
        // the bookmark icon, and 3 to 6 for options one to four. Each case reads viewModel and
        // quiz at click time. With no view model the click is dropped, and a null quiz is passed
        // on as is.
        switch(sourceId) {
            case 1: {

                ResultAdapter.ResultActionListener viewModelModel = viewModel;
                Quiz modelItem = quiz;

                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModelModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModelModel.onReviewEdit(modelItem);
                }
                break;
            }
            case 3: {

                ResultAdapter.ResultActionListener viewModelModel = viewModel;
                Quiz modelItem = quiz;

                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModelModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModelModel.onReviewDelete(modelItem);
                }
                break;
            }
            case 4: {

                ResultAdapter.ResultActionListener viewModelModel = viewModel;
                Quiz modelItem = quiz;

                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModelModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModelModel.onReviewTap(modelItem);
                }
                break;
            }
            case 2: {

                ResultAdapter.ResultActionListener viewModelModel = viewModel;
                Quiz modelItem = quiz;

                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModelModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModelModel.onReviewArchive(modelItem);
                }
                break;
            }
            case 6: {

                ResultAdapter.ResultActionListener viewModelModel = viewModel;
                Quiz modelItem = quiz;

                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModelModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModelModel.onReviewShare(modelItem);
                }
                break;
            }
            case 5: {

                ResultAdapter.ResultActionListener viewModelModel = viewModel;
                Quiz modelItem = quiz;

                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModelModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModelModel.onReviewRestore(modelItem);
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Flags 0x4. No view reads the view model during binding; only the click handlers do.
     */
    @Override
    public void setViewModel(@androidx.annotation.Nullable ResultAdapter.ResultActionListener ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    /**
     * Flags 0x2, which rebinds only the question number text.
     */
    @Override
    public void setPosition(@androidx.annotation.Nullable Integer Position) {
        this.position = Position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    /**
     * Stays true until executeBindings has cleared both words, including right after construction.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags == 0L && mDirtyFlags_1 == 0L) {
                return false;
            }
            return true;
        }
    }

    /**
     * Resets to the single full-rebind bit 0x8. Any pending quiz, position or view model bits are
     * dropped, since executeBindings derives everything from 0x8.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
            mDirtyFlags_1 = 0x0L;
        }
        requestRebind();
    }

    /**
     * Takes a snapshot of both dirty words and clears them under the lock, then works only on the
     * local copies. The setters and invalidateAll store only the bits 0x1 (quiz), 0x2 (position),
     * 0x4 (view model) and 0x8 (full rebind). Every higher bit is ORed into the copies here. Each
     * one marks that a value on one side of a condition must be computed: bookmarked or not, user
     * answer empty or not, option picked or not, answer correct or not. So only the branches that
     * will be shown get evaluated.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags_1;
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
            dirtyFlags_1 = mDirtyFlags_1;
            mDirtyFlags_1 = 0L;
        }
        Quiz quiz = this.quiz;
        Integer position = this.position;
        // 0x9 means the quiz changed (0x1) or a full rebind was requested (0x8). After
        // invalidateAll the flags are 0x8, and 0x8 & 0x9 is nonzero, so every quiz-derived view is
        // refreshed.
        long quizDirty = dirtyFlags & 0x9L;
        int optionAColor = 0;
        int solutionVisibility;
        boolean userAnswerEmpty;
        Drawable bookmarkDrawable;
        boolean optionTypeFour;
        boolean optionTypeThree;
        int optionFourVisibility;
        String userAnswer;
        if (quizDirty != 0L) {
            String solution;
            boolean bookmarked;
            int optionType;
            // With no quiz there is no answer or user answer, the quiz is not bookmarked, and the
            // option type is 0.
            if (quiz != null) {
                solution = quiz.getSolution();
                userAnswer = quiz.getUser_answer();
                bookmarked = quiz.isBookmarked();
                optionType = quiz.getOption_type();
            } else {
                userAnswer = null;
                solution = null;
                bookmarked = false;
                optionType = 0;
            }
            if (quizDirty != 0L) {
                dirtyFlags_1 |= bookmarked ? 2L : 1L;
            }
            boolean solutionEmpty;
            // A null solution counts as not empty, so the hint and answer text stay visible. Only
            // the exact empty string hides them.
            if (solution != null) {
                solutionEmpty = solution.equals("");
            } else {
                solutionEmpty = false;
            }
            if (quizDirty != 0L) {
                dirtyFlags |= solutionEmpty ? 140737488355328L : 70368744177664L;
            }
            // A null user answer counts as answered, not empty. No option then matches as picked,
            // so every option falls back to the correct-answer styling.
            if (userAnswer != null) {
                userAnswerEmpty = userAnswer.equals("");
            } else {
                userAnswerEmpty = false;
            }
            // Requests the styling branches. An empty user answer needs only the answer-based
            // values (answerA to answerD). Otherwise the user-pick checks (userAnswerA to
            // userAnswerD) run first and decide what else is needed.
            if ((dirtyFlags & 0x9L) != 0L) {
                if (userAnswerEmpty) {
                    dirtyFlags = dirtyFlags | 0x2000L | 0x20000L | 0x80000000L | 0x20000000000L | 0x200000000000000L
                            | 0x2000000000000000L;
                    dirtyFlags_1 = dirtyFlags_1 | 0x20L | 0x200L;
                } else {
                    dirtyFlags = dirtyFlags | 0x1000L | 0x10000L | 0x40000000L | 0x10000000000L | 0x100000000000000L
                            | 0x1000000000000000L;
                    dirtyFlags_1 = dirtyFlags_1 | 0x10L | 0x100L;
                }
            }
            // The bookmark icon is reloaded on every quiz rebind, using the selected variant when
            // bookmarked.
            bookmarkDrawable = AppCompatResources.getDrawable(imageView.getContext(),
                    bookmarked ? R.drawable.ic_bookmark_selected : R.drawable.ic_bookmark);
            // option_type 4 shows option four, and 3 or 4 shows option three. Any other value,
            // including 0 for a null quiz, hides both and leaves options one and two.
            optionTypeFour = optionType == 4;
            optionTypeThree = optionType == 3;
            if ((dirtyFlags & 0x9L) != 0L) {
                if (optionTypeFour) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0x9L) != 0L) {
                if (optionTypeThree) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            solutionVisibility = solutionEmpty ? View.GONE : View.VISIBLE;
            optionFourVisibility = optionTypeFour ? View.VISIBLE : View.GONE;
        } else {
            solutionVisibility = 0;
            userAnswerEmpty = false;
            bookmarkDrawable = null;
            userAnswer = null;
            optionTypeFour = false;
            optionTypeThree = false;
            optionFourVisibility = 0;
        }
        // Evaluated when the position changed (0x2) or on a full rebind (0x8). Position 3 gives
        // "Q3", which is passed to ActivityUtils.concat with ".". A null position gives "Qnull" by
        // string concatenation.
        String questionNumberText = (dirtyFlags & 0xaL) != 0L ? ActivityUtils.concat("Q" + position, ".") : null;
        long quizDirtyAgain = dirtyFlags & 0x9L;
        int optionThreeVisibility;
        if (quizDirtyAgain != 0L) {
            // the third option is shown for three- and four-option questions
            boolean optionThreeShown = optionTypeFour || optionTypeThree;
            if (quizDirtyAgain != 0L) {
                dirtyFlags |= optionThreeShown ? 34359738368L : 17179869184L;
            }
            optionThreeVisibility = optionThreeShown ? View.VISIBLE : View.GONE;
        } else {
            optionThreeVisibility = 0;
        }
        boolean userAnswerB;
        boolean userAnswerD;
        boolean userAnswerC;
        String answer;
        boolean answerB;
        Drawable answerBDrawable;
        int answerCColor;
        boolean answerC;
        boolean answerA;
        int answerAColor;
        int answerDColor;
        boolean answerD;
        int answerBColor;
        boolean userAnswerA;
        Drawable answerADrawable;
        Drawable answerCDrawable;
        Drawable answerDDrawable;
        // No answer or user-pick value is needed, which happens only when the quiz did not change.
        // The placeholders set here are never applied, because the view updates below also require
        // 0x9.
        if ((dirtyFlags & 0x33000300c0033000L) == 0L && (dirtyFlags_1 & 0x330L) == 0L) {
            answerB = false;
            userAnswerC = false;
            userAnswerB = false;
            userAnswerD = false;
            answerBColor = 0;
            userAnswerA = false;
            answerDDrawable = null;
            answer = null;
            answerBDrawable = null;
            answerCDrawable = null;
            answerADrawable = null;
            answerA = false;
            answerAColor = 0;
            answerCColor = 0;
            answerC = false;
            answerD = false;
            answerDColor = 0;
        } else {
            if ((dirtyFlags & 0x1100010040011000L) == 0L && (dirtyFlags_1 & 0x110L) == 0L) {
                userAnswerA = false;
                userAnswerC = false;
                userAnswerB = false;
                userAnswerD = false;
            } else {
                if (quiz != null) {
                    userAnswer = quiz.getUser_answer();
                }
                // Comparisons are exact and case-sensitive, so only lowercase "a" to "d" count as
                // a pick.
                if ((dirtyFlags & 0x1000000000010000L) != 0L) {
                    if (userAnswer != null) {
                        userAnswerA = userAnswer.equals("a");
                    } else {
                        userAnswerA = false;
                    }
                    if ((dirtyFlags & 0x10000L) != 0L) {
                        // A picked option needs answerCorrect, which gives blue or red styling. An
                        // unpicked option needs the plain answer styling, which the second pass
                        // evaluates.
                        dirtyFlags |= userAnswerA ? 8589934592L : 4294967296L;
                    }
                    if ((dirtyFlags & 0x1000000000000000L) != 0L) {
                        dirtyFlags |= userAnswerA ? 137438953472L : 68719476736L;
                    }
                } else {
                    userAnswerA = false;
                }
                if ((dirtyFlags & 0x100000000000000L) == 0L && (dirtyFlags_1 & 0x100L) == 0L) {
                    userAnswerD = false;
                } else {
                    if (userAnswer != null) {
                        userAnswerD = userAnswer.equals("d");
                    } else {
                        userAnswerD = false;
                    }
                    if ((dirtyFlags_1 & 0x100L) != 0L) {
                        if (userAnswerD) {
                            dirtyFlags |= 0x80L;
                        } else {
                            dirtyFlags |= 0x40L;
                        }
                    }
                    if ((dirtyFlags & 0x100000000000000L) != 0L) {
                        dirtyFlags |= userAnswerD ? 2097152L : 1048576L;
                    }
                }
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
                long userAnswerBPending = dirtyFlags & 0x1000L;
                if (userAnswerBPending == 0L && (dirtyFlags_1 & 0x10L) == 0L) {
                    userAnswerB = false;
                } else {
                    if (userAnswer != null) {
                        userAnswerB = userAnswer.equals("b");
                    } else {
                        userAnswerB = false;
                    }
                    if (userAnswerBPending != 0L) {
                        dirtyFlags |= userAnswerB ? 2251799813685248L : 1125899906842624L;
                    }
                    if ((dirtyFlags_1 & 0x10L) != 0L) {
                        if (userAnswerB) {
                            dirtyFlags |= 0x8000000000000000L;
                        } else {
                            dirtyFlags |= 0x4000000000000000L;
                        }
                    }
                }
            }
            if ((dirtyFlags & 0x2200020080022000L) == 0L && (dirtyFlags_1 & 0x220L) == 0L) {
                answer = null;
                answerBDrawable = null;
                answerCDrawable = null;
                answerADrawable = null;
                answerB = false;
                answerBColor = 0;
                answerA = false;
                answerAColor = 0;
                answerCColor = 0;
                answerC = false;
                answerD = false;
                answerDColor = 0;
                answerDDrawable = null;
            } else {
                // The answer is read once and compared per option. A null answer matches no
                // option, so none is highlighted as correct.
                if (quiz != null) {
                    answer = quiz.getAnswer();
                } else {
                    answer = null;
                }
                if ((dirtyFlags & 0x2000L) == 0L && (dirtyFlags_1 & 0x20L) == 0L) {
                    answerB = false;
                    answerBDrawable = null;
                    answerBColor = 0;
                } else {
                    if (answer != null) {
                        answerB = answer.equals("b");
                    } else {
                        answerB = false;
                    }
                    if ((dirtyFlags & 0x4000000000000000L) != 0L || (dirtyFlags_1 & 0x20L) != 0L) {
                        dirtyFlags |= answerB ? 536870912L : 268435456L;
                    }
                    if ((dirtyFlags & 0x4000000002000L) != 0L) {
                        dirtyFlags |= answerB ? 8796093022208L : 4398046511104L;
                    }
                    if ((dirtyFlags_1 & 0x20L) != 0L) {
                        answerBColor = ViewDataBinding.getColorFromResource(optionB,
                                answerB ? R.color.option_selected : R.color.line_sperator_color);
                    } else {
                        answerBColor = 0;
                    }
                    if ((dirtyFlags & 0x2000L) != 0L) {
                        answerBDrawable = AppCompatResources.getDrawable(optionTwoTextView.getContext(),
                                answerB ? R.drawable.circle_bg_blue : R.drawable.circle_bg_dark_grey);
                    } else {
                        answerBDrawable = null;
                    }
                }
                if ((dirtyFlags & 0x20080000000L) != 0L) {
                    if (answer != null) {
                        answerC = answer.equals("c");
                    } else {
                        answerC = false;
                    }
                    if ((dirtyFlags & 0x84000000L) != 0L) {
                        dirtyFlags_1 |= answerC ? 8L : 4L;
                    }
                    if ((dirtyFlags & 0x20000004000L) != 0L) {
                        if (answerC) {
                            dirtyFlags_1 |= 0x80L;
                        } else {
                            dirtyFlags_1 |= 0x40L;
                        }
                    }
                    if ((dirtyFlags & 0x80000000L) != 0L) {
                        answerCColor = ViewDataBinding.getColorFromResource(optionC,
                                answerC ? R.color.option_selected : R.color.line_sperator_color);
                    } else {
                        answerCColor = 0;
                    }
                    if ((dirtyFlags & 0x20000000000L) != 0L) {
                        answerCDrawable = AppCompatResources.getDrawable(optionThreeTextView.getContext(),
                                answerC ? R.drawable.circle_bg_blue : R.drawable.circle_bg_dark_grey);
                    } else {
                        answerCDrawable = null;
                    }
                } else {
                    answerC = false;
                    answerCDrawable = null;
                    answerCColor = 0;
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
                        dirtyFlags_1 |= answerA ? 2048L : 1024L;
                    }
                    if ((dirtyFlags & 0x2000000000000000L) != 0L) {
                        answerADrawable = AppCompatResources.getDrawable(optionOneTextView.getContext(),
                                answerA ? R.drawable.circle_bg_blue : R.drawable.circle_bg_dark_grey);
                    } else {
                        answerADrawable = null;
                    }
                    if ((dirtyFlags & 0x20000L) != 0L) {
                        answerAColor = ViewDataBinding.getColorFromResource(optionA,
                                answerA ? R.color.option_selected : R.color.line_sperator_color);
                    } else {
                        answerAColor = 0;
                    }
                } else {
                    answerADrawable = null;
                    answerA = false;
                    answerAColor = 0;
                }
                if ((dirtyFlags & 0x200000000000000L) == 0L && (dirtyFlags_1 & 0x200L) == 0L) {
                    answerD = false;
                    answerDColor = 0;
                    answerDDrawable = null;
                } else {
                    if (answer != null) {
                        answerD = answer.equals("d");
                    } else {
                        answerD = false;
                    }
                    if ((dirtyFlags & 0x200000000100000L) != 0L) {
                        dirtyFlags |= answerD ? 35184372088832L : 17592186044416L;
                    }
                    if ((dirtyFlags & 0x40L) != 0L || (dirtyFlags_1 & 0x200L) != 0L) {
                        dirtyFlags |= answerD ? 576460752303423488L : 288230376151711744L;
                    }
                    if ((dirtyFlags & 0x200000000000000L) != 0L) {
                        answerDColor = ViewDataBinding.getColorFromResource(optionD,
                                answerD ? R.color.option_selected : R.color.line_sperator_color);
                    } else {
                        answerDColor = 0;
                    }
                    if ((dirtyFlags_1 & 0x200L) != 0L) {
                        answerDDrawable = AppCompatResources.getDrawable(optionFourTextView.getContext(),
                                answerD ? R.drawable.circle_bg_blue : R.drawable.circle_bg_dark_grey);
                    } else {
                        answerDDrawable = null;
                    }
                }
            }
        }
        int userBColor;
        int userCColor;
        int userDColor;
        Drawable userADrawable;
        Drawable userBDrawable;
        Drawable userDDrawable;
        Drawable userCDrawable;
        int userAColor;
        // Second pass. It computes the values requested by the user-pick checks above: whether the
        // user's answer is correct for the picked option, and the plain answer styling for options
        // the user did not pick. Values already computed in the first pass are kept unless their
        // branch runs again.
        if ((dirtyFlags & 0xc00c00330c30c0c0L) != 0L) {
            if (quiz != null) {
                answer = quiz.getAnswer();
            }
            if ((dirtyFlags & 0x4004000000000000L) != 0L) {
                if (answer != null) {
                    answerB = answer.equals("b");
                }
                if ((dirtyFlags & 0x4000000000000000L) != 0L || (dirtyFlags_1 & 0x20L) != 0L) {
                    dirtyFlags |= answerB ? 536870912L : 268435456L;
                }
                if ((dirtyFlags & 0x4000000002000L) != 0L) {
                    dirtyFlags |= answerB ? 8796093022208L : 4398046511104L;
                }
                if ((dirtyFlags & 0x4000000000000000L) != 0L) {
                    answerBColor = ViewDataBinding.getColorFromResource(optionB,
                            answerB ? R.color.option_selected : R.color.line_sperator_color);
                }
                if ((dirtyFlags & 0x4000000000000L) != 0L) {
                    answerBDrawable = AppCompatResources.getDrawable(optionTwoTextView.getContext(),
                            answerB ? R.drawable.circle_bg_blue : R.drawable.circle_bg_dark_grey);
                }
            }
            // answerCorrect compares the whole user answer with the whole answer string. A null
            // user answer is never correct.
            if ((dirtyFlags & 0x8008002208208080L) != 0L) {
                // the user's answer is marked blue when correct, red otherwise
                boolean answerCorrect;
                if (userAnswer != null) {
                    answerCorrect = userAnswer.equals(answer);
                } else {
                    answerCorrect = false;
                }
                if ((dirtyFlags & 0x80L) != 0L) {
                    dirtyFlags |= answerCorrect ? 2048L : 1024L;
                }
                if ((dirtyFlags & 0x8000000000000L) != 0L) {
                    dirtyFlags |= answerCorrect ? 524288L : 262144L;
                }
                if ((dirtyFlags & 0x8000000L) != 0L) {
                    dirtyFlags |= answerCorrect ? 8388608L : 4194304L;
                }
                if ((dirtyFlags & 0x200000L) != 0L) {
                    dirtyFlags |= answerCorrect ? 33554432L : 16777216L;
                }
                if ((dirtyFlags & 0x8000L) != 0L) {
                    dirtyFlags |= answerCorrect ? 549755813888L : 274877906944L;
                }
                if ((dirtyFlags & 0x200000000L) != 0L) {
                    dirtyFlags |= answerCorrect ? 562949953421312L : 281474976710656L;
                }
                if ((dirtyFlags & 0x2000000000L) != 0L) {
                    dirtyFlags |= answerCorrect ? 36028797018963968L : 18014398509481984L;
                }
                long userBColorPending = dirtyFlags & 0x8000000000000000L;
                if (userBColorPending != 0L) {
                    if (answerCorrect) {
                        dirtyFlags_1 |= 0x2000L;
                    } else {
                        dirtyFlags_1 |= 0x1000L;
                    }
                }
                if ((dirtyFlags & 0x80L) != 0L) {
                    userDDrawable = AppCompatResources.getDrawable(optionFourTextView.getContext(),
                            answerCorrect ? R.drawable.circle_bg_blue : R.drawable.circle_bg_red);
                } else {
                    userDDrawable = null;
                }
                userBDrawable = (dirtyFlags & 0x8000000000000L) != 0L
                        ? AppCompatResources.getDrawable(optionTwoTextView.getContext(),
                        answerCorrect ? R.drawable.circle_bg_blue : R.drawable.circle_bg_red) : null;
                if ((dirtyFlags & 0x8000000L) != 0L) {
                    userCColor = ViewDataBinding.getColorFromResource(optionC,
                            answerCorrect ? R.color.option_selected : R.color.red_600);
                } else {
                    userCColor = 0;
                }
                if ((dirtyFlags & 0x200000L) != 0L) {
                    userDColor = ViewDataBinding.getColorFromResource(optionD,
                            answerCorrect ? R.color.option_selected : R.color.red_600);
                } else {
                    userDColor = 0;
                }
                if ((dirtyFlags & 0x8000L) != 0L) {
                    userCDrawable = AppCompatResources.getDrawable(optionThreeTextView.getContext(),
                            answerCorrect ? R.drawable.circle_bg_blue : R.drawable.circle_bg_red);
                } else {
                    userCDrawable = null;
                }
                if ((dirtyFlags & 0x200000000L) != 0L) {
                    userAColor = ViewDataBinding.getColorFromResource(optionA,
                            answerCorrect ? R.color.option_selected : R.color.red_600);
                } else {
                    userAColor = 0;
                }
                if ((dirtyFlags & 0x2000000000L) != 0L) {
                    userADrawable = AppCompatResources.getDrawable(optionOneTextView.getContext(),
                            answerCorrect ? R.drawable.circle_bg_blue : R.drawable.circle_bg_red);
                } else {
                    userADrawable = null;
                }
                if (userBColorPending != 0L) {
                    userBColor = ViewDataBinding.getColorFromResource(optionB,
                            answerCorrect ? R.color.option_selected : R.color.red_600);
                } else {
                    userBColor = 0;
                }
            } else {
                userBColor = 0;
                userADrawable = null;
                userBDrawable = null;
                userDDrawable = null;
                userCDrawable = null;
                userAColor = 0;
                userCColor = 0;
                userDColor = 0;
            }
            if ((dirtyFlags & 0x4004000L) != 0L) {
                if (answer != null) {
                    answerC = answer.equals("c");
                }
                if ((dirtyFlags & 0x84000000L) != 0L) {
                    dirtyFlags_1 |= answerC ? 8L : 4L;
                }
                if ((dirtyFlags & 0x20000004000L) != 0L) {
                    if (answerC) {
                        dirtyFlags_1 |= 0x80L;
                    } else {
                        dirtyFlags_1 |= 0x40L;
                    }
                }
                if ((dirtyFlags & 0x4000000L) != 0L) {
                    answerCColor = ViewDataBinding.getColorFromResource(optionC,
                            answerC ? R.color.option_selected : R.color.line_sperator_color);
                }
                if ((dirtyFlags & 0x4000L) != 0L) {
                    answerCDrawable = AppCompatResources.getDrawable(optionThreeTextView.getContext(),
                            answerC ? R.drawable.circle_bg_blue : R.drawable.circle_bg_dark_grey);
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
                    dirtyFlags_1 |= answerA ? 2048L : 1024L;
                }
                if ((dirtyFlags & 0x1000000000L) != 0L) {
                    answerADrawable = AppCompatResources.getDrawable(optionOneTextView.getContext(),
                            answerA ? R.drawable.circle_bg_blue : R.drawable.circle_bg_dark_grey);
                }
                if ((dirtyFlags & 0x100000000L) != 0L) {
                    answerAColor = ViewDataBinding.getColorFromResource(optionA,
                            answerA ? R.color.option_selected : R.color.line_sperator_color);
                }
            }
            if ((dirtyFlags & 0x100040L) != 0L) {
                if (answer != null) {
                    answerD = answer.equals("d");
                }
                if ((dirtyFlags & 0x200000000100000L) != 0L) {
                    dirtyFlags |= answerD ? 35184372088832L : 17592186044416L;
                }
                if ((dirtyFlags & 0x40L) != 0L || (dirtyFlags_1 & 0x200L) != 0L) {
                    dirtyFlags |= answerD ? 576460752303423488L : 288230376151711744L;
                }
                if ((dirtyFlags & 0x100000L) != 0L) {
                    answerDColor = ViewDataBinding.getColorFromResource(optionD,
                            answerD ? R.color.option_selected : R.color.line_sperator_color);
                }
                if ((dirtyFlags & 0x40L) != 0L) {
                    answerDDrawable = AppCompatResources.getDrawable(optionFourTextView.getContext(),
                            answerD ? R.drawable.circle_bg_blue : R.drawable.circle_bg_dark_grey);
                }
            }
        } else {
            userBColor = 0;
            userCColor = 0;
            userDColor = 0;
            userADrawable = null;
            userBDrawable = null;
            userDDrawable = null;
            userCDrawable = null;
            userAColor = 0;
        }
        // options the user did not pick show the plain answer styling
        if ((dirtyFlags_1 & 0x100L) != 0L) {
            if (!userAnswerD) {
                userDDrawable = answerDDrawable;
            }
        } else {
            userDDrawable = null;
        }
        if ((dirtyFlags & 0x10000000000L) != 0L) {
            if (!userAnswerC) {
                userCDrawable = answerCDrawable;
            }
        } else {
            userCDrawable = null;
        }
        if ((dirtyFlags & 0x100000000000000L) != 0L) {
            if (!userAnswerD) {
                userDColor = answerDColor;
            }
        } else {
            userDColor = 0;
        }
        if ((dirtyFlags & 0x40000000L) != 0L) {
            if (!userAnswerC) {
                userCColor = answerCColor;
            }
        } else {
            userCColor = 0;
        }
        if ((dirtyFlags & 0x10000L) != 0L) {
            if (!userAnswerA) {
                userAColor = answerAColor;
            }
        } else {
            userAColor = 0;
        }
        if ((dirtyFlags & 0x1000000000000000L) != 0L) {
            if (!userAnswerA) {
                userADrawable = answerADrawable;
            }
        } else {
            userADrawable = null;
        }
        if ((dirtyFlags & 0x1000L) != 0L) {
            if (!userAnswerB) {
                userBDrawable = answerBDrawable;
            }
        } else {
            userBDrawable = null;
        }
        if ((dirtyFlags_1 & 0x10L) != 0L) {
            if (!userAnswerB) {
                userBColor = answerBColor;
            }
        } else {
            userBColor = 0;
        }
        long bindPending = dirtyFlags & 0x9L;
        Drawable optionTwoBackground;
        Drawable optionFourBackground;
        if (bindPending != 0L) {
            // without a user answer only the correct answer is highlighted
            optionTwoBackground = userAnswerEmpty ? answerBDrawable : userBDrawable;
            optionAColor = userAnswerEmpty ? answerAColor : userAColor;
            // With a user answer, each option takes its user-styled colour and circle. These equal
            // the plain answer styling unless the user picked that option.
            if (!userAnswerEmpty) {
                answerCColor = userCColor;
            }
            if (!userAnswerEmpty) {
                answerCDrawable = userCDrawable;
            }
            if (!userAnswerEmpty) {
                answerDColor = userDColor;
            }
            if (!userAnswerEmpty) {
                answerADrawable = userADrawable;
            }
            if (!userAnswerEmpty) {
                answerBColor = userBColor;
            }
            optionFourBackground = !userAnswerEmpty ? userDDrawable : answerDDrawable;
        } else {
            answerBColor = 0;
            answerCColor = 0;
            answerDColor = 0;
            answerADrawable = null;
            optionTwoBackground = null;
            answerCDrawable = null;
            optionFourBackground = null;
        }
        // The listeners are fixed objects created in the constructor, so they are attached only on
        // a full rebind. A view model change alone updates no view here, because each listener
        // reads viewModel when clicked.
        if ((dirtyFlags & 0x8L) != 0L) {
            this.imageView.setOnClickListener(this.callback2);
            this.rootLayout.setOnClickListener(this.callback1);
            this.optionOneLayout.setOnClickListener(this.callback3);
            this.optionTwoLayout.setOnClickListener(this.callback4);
            this.optionThreeLayout.setOnClickListener(this.callback5);
            this.optionFourLayout.setOnClickListener(this.callback6);
        }
        // Visual state is applied only when the quiz changed or on a full rebind. A position-only
        // change touches just the question number.
        if (bindPending != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.imageView, bookmarkDrawable);
            this.optionThreeLayout.setVisibility(optionThreeVisibility);
            this.optionFourLayout.setVisibility(optionFourVisibility);
            ViewBindingAdapter.setBackground(this.optionOneTextView, answerADrawable);
            ViewBindingAdapter.setBackground(this.optionTwoTextView, optionTwoBackground);
            ViewBindingAdapter.setBackground(this.optionThreeTextView, answerCDrawable);
            ViewBindingAdapter.setBackground(this.optionFourTextView, optionFourBackground);
            // The hint and the answer text share one visibility.
            this.tvHint.setVisibility(solutionVisibility);
            this.answerTextView.setVisibility(solutionVisibility);
            ViewBindingAdapter.setBackground(this.optionA, Converters.convertColorToDrawable(optionAColor));
            ViewBindingAdapter.setBackground(this.optionB, Converters.convertColorToDrawable(answerBColor));
            ViewBindingAdapter.setBackground(this.optionC, Converters.convertColorToDrawable(answerCColor));
            ViewBindingAdapter.setBackground(this.optionD, Converters.convertColorToDrawable(answerDColor));
        }
        if ((dirtyFlags & 0xaL) != 0L) {
            TextViewBindingAdapter.setText(this.tvQuestionNumber, questionNumberText);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
