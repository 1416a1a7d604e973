/*
 * Binds one quiz question card. It shows a "Q" plus position label, paints each of four option
 * circles blue or dark grey and each option's divider in the selected or separator colour from the
 * Quiz's selection flags, swaps the bookmark icon, and hides options C and D according to the
 * option type. Ten click listeners feed one switch that reports question, bookmark and option taps
 * to a QuestionActionListener; an option's layout and its overlay lead to the same call. Setters
 * mark dirty bits and request a rebind, and executeBindings takes and clears those bits under the
 * lock and updates only the view groups whose inputs changed.
 */
package app.databinding;

import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.testpaperlive.R;

public class QuizOptionsBindingImpl extends AbstractQuizDetailBinding implements app.ui.click.ClickListener.ClickHandler {

    /**
     * Slots 19 to 29 of the 30-slot binding array come from these ids; slots 0 to 18 are the
     * tagged views.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvQuestion, 19);
        sViewsWithIds.put(R.id.viewQuestion, 20);
        sViewsWithIds.put(R.id.rlOptionHandler1, 21);
        sViewsWithIds.put(R.id.tvOption1, 22);
        sViewsWithIds.put(R.id.rlOptionHandler2, 23);
        sViewsWithIds.put(R.id.tvOption2, 24);
        sViewsWithIds.put(R.id.rlOptionHandler3, 25);
        sViewsWithIds.put(R.id.tvOption3, 26);
        sViewsWithIds.put(R.id.rlOptionHandler4, 27);
        sViewsWithIds.put(R.id.tvOption4, 28);
        sViewsWithIds.put(R.id.viewQuestionBottom, 29);
    }
    /**
     * Bits: 0x1 means the quiz changed, 0x2 the position, 0x4 the listener and 0x8 a full rebind;
     * bits from 0x10 up are set only inside executeBindings. Starts at -1 until the constructor's
     * invalidateAll sets it to 0x8.
     */
    public long mDirtyFlags = -1L;
    // views
    public final android.widget.LinearLayout rootLayout;
    /**
     * Per option: the letter in its circle, the transparent view over the option's web view that
     * takes the tap, and the line under the option that turns green once it is picked.
     */
    public final androidx.appcompat.widget.AppCompatTextView optionALabel;
    public final androidx.appcompat.widget.AppCompatTextView optionBLabel;
    public final androidx.appcompat.widget.AppCompatTextView optionCLabel;
    public final androidx.appcompat.widget.AppCompatTextView optionDLabel;
    public final View optionAView;
    public final View optionBView;
    public final View optionCView;
    public final View optionDView;
    public final View optionADivider;
    public final View optionBDivider;
    public final View optionCDivider;
    public final View optionDDivider;
    // listeners
    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback2;
    public final View.OnClickListener mCallback3;
    public final View.OnClickListener mCallback4;
    public final View.OnClickListener mCallback5;
    public final View.OnClickListener mCallback6;
    public final View.OnClickListener mCallback7;
    public final View.OnClickListener mCallback8;
    public final View.OnClickListener mCallback9;
    public final View.OnClickListener mCallback10;

    /**
     * mapBindings fills a 30-slot array from the tagged views and sViewsWithIds, and the private
     * constructor unpacks it.
     */
    public QuizOptionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, null, sViewsWithIds));
    }
    private QuizOptionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the base class's parameter type and order; a wrong slot either puts
        // a view in the wrong field or throws ClassCastException while the card is built.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.webkit.WebView) bindings[22]
            , (android.webkit.WebView) bindings[24]
            , (android.webkit.WebView) bindings[26]
            , (android.webkit.WebView) bindings[28]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (android.webkit.WebView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[29]
            );
        // Slots 4 to 18 were already handed to the base class above, so these fields hold the same
        // view objects under the names this class's bind code uses.
        this.optionALabel = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.optionBLabel = (androidx.appcompat.widget.AppCompatTextView) bindings[8];
        this.optionCLabel = (androidx.appcompat.widget.AppCompatTextView) bindings[12];
        this.optionDLabel = (androidx.appcompat.widget.AppCompatTextView) bindings[16];
        this.optionAView = (View) bindings[5];
        this.optionBView = (View) bindings[9];
        this.optionCView = (View) bindings[13];
        this.optionDView = (View) bindings[17];
        this.optionADivider = (View) bindings[6];
        this.optionBDivider = (View) bindings[10];
        this.optionCDivider = (View) bindings[14];
        this.optionDDivider = (View) bindings[18];
        // Clears the lookup tags now that every view sits in a field. The labels, overlays and
        // dividers are cleared once, through these fields.
        this.optionALabel.setTag(null);
        this.optionBLabel.setTag(null);
        this.optionCLabel.setTag(null);
        this.optionDLabel.setTag(null);
        this.optionAView.setTag(null);
        this.optionBView.setTag(null);
        this.optionCView.setTag(null);
        this.optionDView.setTag(null);
        this.optionADivider.setTag(null);
        this.optionBDivider.setTag(null);
        this.optionCDivider.setTag(null);
        this.optionDDivider.setTag(null);
        this.statusText.setTag(null);
        this.optionALayout.setTag(null);
        this.optionBLayout.setTag(null);
        this.optionCLayout.setTag(null);
        this.optionDLayout.setTag(null);
        this.previewImage.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Lets the binding be found again from its root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // listeners
        mCallback10 = new app.ui.click.ClickListener(this, 10);
        mCallback5 = new app.ui.click.ClickListener(this, 5);
        mCallback1 = new app.ui.click.ClickListener(this, 1);
        mCallback8 = new app.ui.click.ClickListener(this, 8);
        mCallback4 = new app.ui.click.ClickListener(this, 4);
        mCallback7 = new app.ui.click.ClickListener(this, 7);
        mCallback3 = new app.ui.click.ClickListener(this, 3);
        mCallback9 = new app.ui.click.ClickListener(this, 9);
        mCallback6 = new app.ui.click.ClickListener(this, 6);
        mCallback2 = new app.ui.click.ClickListener(this, 2);
        // Forces a first full pass, which attaches all ten click listeners and fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is covered by every mask in executeBindings: the quiz views (0x9), the
                // position label (0xa) and the click listeners (0x8).
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Also true after a listener-only change, which leaves every view as it was.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 14 stores the quiz inline, while ids 12 and 4 go through setPosition and setListener,
        // so direct setter calls and setVariable mark the same bits. Any other id returns false.
        if (14 == variableId) {
            this.mQuiz = (com.fenrero.pojo.Quiz) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(14);
            super.requestRebind();
        }
        else if (12 == variableId) {
            // Accepts null; a value that is not an Integer throws ClassCastException here.
            setPosition((java.lang.Integer) variable);
        }
        else if (4 == variableId) {
            setListener((app.adapter.QuestionAdapter.QuestionActionListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Overrides a base-class setter, so callers holding the base type reach this directly. The
     * position feeds only the "Q" label.
     */
    @Override
    public void setPosition(java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            // 0x2 refreshes only the question label and leaves the quiz-driven views alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setListener(app.adapter.QuestionAdapter.QuestionActionListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // No view reads the listener, so this bit matches no mask in executeBindings; a new
            // listener takes effect at the next tap.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the bits in one locked step keeps a setter that runs during this
            // pass from being lost: it sets fresh bits and requests another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fenrero.pojo.Quiz quiz = mQuiz;
        java.lang.Integer position = mPosition;
        boolean optionSelected1 = false;
        boolean bookmarked = false;
        boolean optionSelected3 = false;
        int optionsItemType = 0;
        android.graphics.drawable.Drawable optionDLayoutAndroidBooleanTrueDrawableCircleBgBlueOptionDLayoutAndroidDrawableCircleBgDarkGrey = null;
        int optionsItemTypeIs4ViewVISIBLEViewGONE = 0;
        int optionsItemTypeIs34ViewVISIBLEViewGONE = 0;
        android.graphics.drawable.Drawable optionCLayoutAndroidBooleanTrueDrawableCircleBgBlueOptionCLayoutAndroidDrawableCircleBgDarkGrey = null;
        int options4BgColorHandlerView_color_line_sperator_colorOptionSelected4ViewColor_option_selectedViewColor_line_sperator_color = 0;
        int options3BgColorHandlerView_color_line_sperator_colorOptionSelected3ViewColor_option_selectedViewColor_line_sperator_color = 0;
        boolean optionsItemTypeIs3 = false;
        int options2BgColorHandlerView_color_line_sperator_colorOptionSelected2ViewColor_option_selectedViewColor_line_sperator_color = 0;
        android.graphics.drawable.Drawable optionBLayoutAndroidBooleanTrueDrawableCircleBgBlueOptionBLayoutAndroidDrawableCircleBgDarkGrey = null;
        android.graphics.drawable.Drawable previewImageAndroidBooleanTrueDrawableIcBookmarkSelectedPreviewImageAndroidDrawableIcBookmark = null;
        boolean optionSelected4 = false;
        boolean optionsItemTypeIs4 = false;
        boolean optionSelected2 = false;
        int options1BgColorHandlerView_color_line_sperator_colorOptionSelected1ViewColor_option_selectedViewColor_line_sperator_color = 0;
        java.lang.String cancatQPositionAndroidStringDot = null;
        android.graphics.drawable.Drawable optionAImageAndroidBooleanTrueDrawableCircleBgBlueOptionAImageAndroidDrawableCircleBgDarkGrey = null;
        boolean optionsItemTypeIs34 = false;

        // Runs on a quiz change or a full rebind. With a null quiz every flag is false and the
        // type is 0, so all circles are grey, all dividers use the separator colour, the bookmark
        // is plain, and options C and D are hidden.
        if ((dirtyFlags & 0x9L) != 0) {



                if (quiz != null) {
                    // read quiz.optionSelected1
                    optionSelected1 = quiz.isOptionSelected1();
                    // read quiz.optionSelected3
                    optionSelected3 = quiz.isOptionSelected3();
                    // read quiz.option_type
                    optionsItemType = quiz.getOption_type();
                    // read quiz.optionSelected4
                    optionSelected4 = quiz.isOptionSelected4();
                    // read quiz.optionSelected2
                    optionSelected2 = quiz.isOptionSelected2();
                    // read quiz.bookmarked
                    bookmarked = quiz.isBookmarked();
                }
            // the high bits only record which branch was taken
            if((dirtyFlags & 0x9L) != 0) {
                dirtyFlags |= optionSelected1 ? 0x200080L : 0x100040L;
            }
            if((dirtyFlags & 0x9L) != 0) {
                dirtyFlags |= optionSelected3 ? 0x80800L : 0x40400L;
            }
            if((dirtyFlags & 0x9L) != 0) {
                dirtyFlags |= optionSelected4 ? 0x8020L : 0x4010L;
            }
            if((dirtyFlags & 0x9L) != 0) {
                dirtyFlags |= optionSelected2 ? 0x2800000L : 0x1400000L;
            }
            if((dirtyFlags & 0x9L) != 0) {
                dirtyFlags |= bookmarked ? 0x20000L : 0x10000L;
            }


                // read quiz.optionSelected1 ? @drawable/circle_bg_blue : @drawable/circle_bg_dark_grey
                optionAImageAndroidBooleanTrueDrawableCircleBgBlueOptionAImageAndroidDrawableCircleBgDarkGrey = optionSelected1 ? AppCompatResources.getDrawable(optionALabel.getContext(), R.drawable.circle_bg_blue) : AppCompatResources.getDrawable(optionALabel.getContext(), R.drawable.circle_bg_dark_grey);
                // read quiz.optionSelected1 ? @color/option_selected : @color/line_sperator_color
                options1BgColorHandlerView_color_line_sperator_colorOptionSelected1ViewColor_option_selectedViewColor_line_sperator_color = optionSelected1 ? getColorFromResource(optionADivider, R.color.option_selected) : getColorFromResource(optionADivider, R.color.line_sperator_color);
                // read quiz.optionSelected3 ? @color/option_selected : @color/line_sperator_color
                options3BgColorHandlerView_color_line_sperator_colorOptionSelected3ViewColor_option_selectedViewColor_line_sperator_color = optionSelected3 ? getColorFromResource(optionCDivider, R.color.option_selected) : getColorFromResource(optionCDivider, R.color.line_sperator_color);
                // read quiz.optionSelected3 ? @drawable/circle_bg_blue : @drawable/circle_bg_dark_grey
                optionCLayoutAndroidBooleanTrueDrawableCircleBgBlueOptionCLayoutAndroidDrawableCircleBgDarkGrey = optionSelected3 ? AppCompatResources.getDrawable(optionCLabel.getContext(), R.drawable.circle_bg_blue) : AppCompatResources.getDrawable(optionCLabel.getContext(), R.drawable.circle_bg_dark_grey);
                // read quiz.option_type == 3
                optionsItemTypeIs3 = (optionsItemType) == (3);
                // read quiz.option_type == 4
                optionsItemTypeIs4 = (optionsItemType) == (4);

                // read quiz.optionSelected4 ? @color/option_selected : @color/line_sperator_color
                options4BgColorHandlerView_color_line_sperator_colorOptionSelected4ViewColor_option_selectedViewColor_line_sperator_color = getColorFromResource(optionDDivider, optionSelected4 ? R.color.option_selected : R.color.line_sperator_color);
                // read quiz.optionSelected4 ? @drawable/circle_bg_blue : @drawable/circle_bg_dark_grey
                optionDLayoutAndroidBooleanTrueDrawableCircleBgBlueOptionDLayoutAndroidDrawableCircleBgDarkGrey = optionSelected4 ? AppCompatResources.getDrawable(optionDLabel.getContext(), R.drawable.circle_bg_blue) : AppCompatResources.getDrawable(optionDLabel.getContext(), R.drawable.circle_bg_dark_grey);
                // read quiz.optionSelected2 ? @drawable/circle_bg_blue : @drawable/circle_bg_dark_grey
                optionBLayoutAndroidBooleanTrueDrawableCircleBgBlueOptionBLayoutAndroidDrawableCircleBgDarkGrey = optionSelected2 ? AppCompatResources.getDrawable(optionBLabel.getContext(), R.drawable.circle_bg_blue) : AppCompatResources.getDrawable(optionBLabel.getContext(), R.drawable.circle_bg_dark_grey);
                // read quiz.optionSelected2 ? @color/option_selected : @color/line_sperator_color
                options2BgColorHandlerView_color_line_sperator_colorOptionSelected2ViewColor_option_selectedViewColor_line_sperator_color = optionSelected2 ? getColorFromResource(optionBDivider, R.color.option_selected) : getColorFromResource(optionBDivider, R.color.line_sperator_color);
                // read quiz.bookmarked ? @drawable/ic_bookmark_selected : @drawable/ic_bookmark
                previewImageAndroidBooleanTrueDrawableIcBookmarkSelectedPreviewImageAndroidDrawableIcBookmark = bookmarked ? AppCompatResources.getDrawable(previewImage.getContext(), R.drawable.ic_bookmark_selected) : AppCompatResources.getDrawable(previewImage.getContext(), R.drawable.ic_bookmark);
            // The colours and drawables just above are looked up again on every quiz pass, once
            // per option for circle and divider and once for the bookmark, whichever flags
            // actually changed.
            if((dirtyFlags & 0x9L) != 0) {
                dirtyFlags |= optionsItemTypeIs3 ? 0x2000L : 0x1000L;
            }
            // Only type 4 makes option D visible; any other value, including 0 from a null quiz,
            // hides it.
            if((dirtyFlags & 0x9L) != 0) {
                dirtyFlags |= optionsItemTypeIs4 ? 0x200L : 0x100L;
            }

                // read quiz.option_type == 4 ? View.VISIBLE : View.GONE
                optionsItemTypeIs4ViewVISIBLEViewGONE = ((optionsItemTypeIs4) ? View.VISIBLE : View.GONE);
        }
        // Rebuilt only on a position change or a full rebind. For position 3 the concat call gets
        // "Q3" and "."; a null position gives "Qnull", because Java string concatenation writes
        // null as text.
        if ((dirtyFlags & 0xaL) != 0) {



                    // read "Q" + position joined with "."
                    cancatQPositionAndroidStringDot = app.util.ActivityUtils.concat(("Q") + (position), ("."));
        }
        // Uses the two type tests from the block above under the same mask, so they are fresh
        // here. Type 3 shows C and hides D, type 4 shows both, and any other type hides both.
        if ((dirtyFlags & 0x9L) != 0) {

                // read quiz.option_type == 3 || quiz.option_type == 4
                optionsItemTypeIs34 = optionsItemTypeIs3 || optionsItemTypeIs4;
            if((dirtyFlags & 0x9L) != 0) {
                dirtyFlags |= optionsItemTypeIs34 ? 0x8000000L : 0x4000000L;
            }
                // read (quiz.option_type == 3 || quiz.option_type == 4) ? View.VISIBLE : View.GONE
                optionsItemTypeIs34ViewVISIBLEViewGONE = ((optionsItemTypeIs34) ? View.VISIBLE : View.GONE);
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {

            // Only a full rebind attaches listeners. Each callback reads the listener and quiz
            // when tapped, so later setter calls need not reattach them. Every option has two
            // click targets: its layout and its overlay view.
            this.rootLayout.setOnClickListener(mCallback1);
            this.previewImage.setOnClickListener(mCallback2);
            this.optionALayout.setOnClickListener(mCallback3);
            this.optionAView.setOnClickListener(mCallback4);
            this.optionBLayout.setOnClickListener(mCallback5);
            this.optionBView.setOnClickListener(mCallback6);
            this.optionCLayout.setOnClickListener(mCallback7);
            this.optionCView.setOnClickListener(mCallback8);
            this.optionDLayout.setOnClickListener(mCallback9);
            this.optionDView.setOnClickListener(mCallback10);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // Uses the same 0xa mask as the block that builds the label, so it never writes the
            // initial null.
            TextViewBindingAdapter.setText(this.statusText, cancatQPositionAndroidStringDot);
        }
        // Same 0x9 mask as the blocks that compute these values, so every value applied here was
        // computed in this pass.
        if ((dirtyFlags & 0x9L) != 0) {

            this.optionALabel.setBackground(optionAImageAndroidBooleanTrueDrawableCircleBgBlueOptionAImageAndroidDrawableCircleBgDarkGrey);
            this.optionBLabel.setBackground(optionBLayoutAndroidBooleanTrueDrawableCircleBgBlueOptionBLayoutAndroidDrawableCircleBgDarkGrey);
            // Each divider gets a new ColorDrawable of the chosen colour, replacing whatever
            // background the layout gave it.
            this.optionADivider.setBackground(new ColorDrawable(options1BgColorHandlerView_color_line_sperator_colorOptionSelected1ViewColor_option_selectedViewColor_line_sperator_color));
            this.optionBDivider.setBackground(new ColorDrawable(options2BgColorHandlerView_color_line_sperator_colorOptionSelected2ViewColor_option_selectedViewColor_line_sperator_color));
            // Visibility is set only on the C and D layouts; A and B keep whatever visibility the
            // layout defines.
            this.optionCLayout.setVisibility(optionsItemTypeIs34ViewVISIBLEViewGONE);
            this.optionCLabel.setBackground(optionCLayoutAndroidBooleanTrueDrawableCircleBgBlueOptionCLayoutAndroidDrawableCircleBgDarkGrey);
            this.optionDLabel.setBackground(optionDLayoutAndroidBooleanTrueDrawableCircleBgBlueOptionDLayoutAndroidDrawableCircleBgDarkGrey);
            this.optionCDivider.setBackground(new ColorDrawable(options3BgColorHandlerView_color_line_sperator_colorOptionSelected3ViewColor_option_selectedViewColor_line_sperator_color));
            this.optionDDivider.setBackground(new ColorDrawable(options4BgColorHandlerView_color_line_sperator_colorOptionSelected4ViewColor_option_selectedViewColor_line_sperator_color));
            this.optionDLayout.setVisibility(optionsItemTypeIs4ViewVISIBLEViewGONE);
            // The bookmark icon sits in previewImage, whose tap (source id 2) goes to
            // onBookmarkClick.
            this.previewImage.setImageDrawable(previewImageAndroidBooleanTrueDrawableIcBookmarkSelectedPreviewImageAndroidDrawableIcBookmark);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // Each option layout shares an action with its matching option view: 3 and 4 pick option
        // A, 5 and 6 option B, 7 and 8 option C, 9 and 10 option D. 1 (rootLayout) is the question
        // click and 2 (previewImage) the bookmark. Any other id does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // listener
                app.adapter.QuestionAdapter.QuestionActionListener listener = mListener;
                // quiz
                com.fenrero.pojo.Quiz quiz = mQuiz;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                // The null check and the call below use the same local value, so a listener
                // swapped in between cannot split them.
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {

                    // Receives the quiz as it was last set, which can be null; only a null
                    // listener skips the call.
                    listener.onQuestionClick(quiz);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // listener
                app.adapter.QuestionAdapter.QuestionActionListener listener = mListener;
                // quiz
                com.fenrero.pojo.Quiz quiz = mQuiz;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {

                    // The icon changes only after the quiz's bookmarked flag changes and the quiz
                    // is set again or invalidateAll runs, because quiz fields are not observed.
                    listener.onBookmarkClick(quiz);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // listener
                app.adapter.QuestionAdapter.QuestionActionListener listener = mListener;
                // quiz
                com.fenrero.pojo.Quiz quiz = mQuiz;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {

                    // This binding changes no selection flag itself. Circle A and its divider
                    // recolour only after the quiz's optionSelected1 changes and the quiz is bound
                    // again.
                    listener.onOptionAClick(quiz);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // listener
                app.adapter.QuestionAdapter.QuestionActionListener listener = mListener;
                // quiz
                com.fenrero.pojo.Quiz quiz = mQuiz;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {

                    // Option A's overlay leads to the same call as its layout in case 3.
                    listener.onOptionAClick(quiz);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // listener
                app.adapter.QuestionAdapter.QuestionActionListener listener = mListener;
                // quiz
                com.fenrero.pojo.Quiz quiz = mQuiz;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {

                    // Option B, reached from its layout.
                    listener.onOptionBClick(quiz);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // listener
                app.adapter.QuestionAdapter.QuestionActionListener listener = mListener;
                // quiz
                com.fenrero.pojo.Quiz quiz = mQuiz;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {

                    // Option B's overlay, the same call as case 5.
                    listener.onOptionBClick(quiz);
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // listener
                app.adapter.QuestionAdapter.QuestionActionListener listener = mListener;
                // quiz
                com.fenrero.pojo.Quiz quiz = mQuiz;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {

                    // Option C's layout is GONE unless the type is 3 or 4, and a GONE view takes
                    // no taps, so this case fires only for those types.
                    listener.onOptionCClick(quiz);
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // listener
                app.adapter.QuestionAdapter.QuestionActionListener listener = mListener;
                // quiz
                com.fenrero.pojo.Quiz quiz = mQuiz;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {

                    // Option C's overlay, the same call as case 7.
                    listener.onOptionCClick(quiz);
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                // listener
                app.adapter.QuestionAdapter.QuestionActionListener listener = mListener;
                // quiz
                com.fenrero.pojo.Quiz quiz = mQuiz;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {

                    // Option D's layout is GONE unless the type is 4, so this case fires only for
                    // type 4 questions.
                    listener.onOptionDClick(quiz);
                }
                break;
            }
            case 10: {
                // localize variables for thread safety
                // listener
                app.adapter.QuestionAdapter.QuestionActionListener listener = mListener;
                // quiz
                com.fenrero.pojo.Quiz quiz = mQuiz;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {

                    // Option D's overlay, the same call as case 9.
                    listener.onOptionDClick(quiz);
                }
                break;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (field count 0), so changes inside the quiz reach
        // the views only through setVariable or invalidateAll.
        return false;
    }
}
