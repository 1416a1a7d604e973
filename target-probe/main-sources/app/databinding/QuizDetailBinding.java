package app.databinding;

import android.view.View;
import android.widget.ImageView;

/**
 * Base that holds the views of a detail layout. A subclass passes the views in and implements
 * setViewModel.
 */
public abstract class QuizDetailBinding extends androidx.databinding.ViewDataBinding {



    public final androidx.appcompat.widget.AppCompatTextView titleText;


    public final androidx.appcompat.widget.AppCompatTextView subtitleText;

    public final androidx.appcompat.widget.AppCompatTextView detailText1;

    public final androidx.appcompat.widget.AppCompatTextView detailText2;

    public final androidx.appcompat.widget.AppCompatTextView detailText3;

    public final androidx.appcompat.widget.AppCompatTextView detailText4;
    public final androidx.appcompat.widget.AppCompatTextView detailText5;

    public final androidx.appcompat.widget.AppCompatTextView labelText1;

    public final androidx.appcompat.widget.AppCompatTextView labelText2;

    public final androidx.appcompat.widget.AppCompatTextView labelText3;

    public final androidx.appcompat.widget.AppCompatTextView labelText4;
    public final androidx.appcompat.widget.AppCompatTextView labelText5;
    public final androidx.appcompat.widget.AppCompatTextView labelText6;
    public final androidx.appcompat.widget.AppCompatTextView labelText7;
    public final androidx.appcompat.widget.AppCompatTextView labelText8;

    public final android.widget.ImageView leftIcon;
    public final android.widget.ImageView rightIcon;
    public final android.widget.ImageView bottomIcon;
    /**
     * Not final and not set in the constructor, so it stays null until assigned.
     */
    public app.adapter.ResultAdapter.ResultActionListener presenter;
    /** The answered, count, marks and total texts under their view ids, as ResultAdapter fills them. */
    public final androidx.appcompat.widget.AppCompatTextView tvAnsweredTxt;
    public final androidx.appcompat.widget.AppCompatTextView tvCorrectAnswer;
    public final androidx.appcompat.widget.AppCompatTextView tvInCorrectAnswer;
    public final androidx.appcompat.widget.AppCompatTextView tvSkippedAnswer;
    public final androidx.appcompat.widget.AppCompatTextView tvMarksTxt;
    public final androidx.appcompat.widget.AppCompatTextView tvTotalQuestion;

    /**
     * The views come in this order: title, left, right and bottom icons, subtitle, detail texts 1
     * to 5, label texts 1 to 8. Most share one type, so swapped arguments compile and bind the
     * wrong view.
     */
    public QuizDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
                                , androidx.appcompat.widget.AppCompatTextView TitleText
                                , android.widget.ImageView leftIcon
                                , ImageView rightIcon
                                , ImageView bottomIcon
                                , androidx.appcompat.widget.AppCompatTextView subTitleText
                                , androidx.appcompat.widget.AppCompatTextView detailText1
                                , androidx.appcompat.widget.AppCompatTextView detailText2
                                , androidx.appcompat.widget.AppCompatTextView detailText3
                                , androidx.appcompat.widget.AppCompatTextView detailText4
                                , androidx.appcompat.widget.AppCompatTextView detailText5
                                , androidx.appcompat.widget.AppCompatTextView labelText1
                                , androidx.appcompat.widget.AppCompatTextView labelText2
                                , androidx.appcompat.widget.AppCompatTextView labelText3
                                , androidx.appcompat.widget.AppCompatTextView labelText4
                                , androidx.appcompat.widget.AppCompatTextView labelText5
                                , androidx.appcompat.widget.AppCompatTextView labelText6
                                , androidx.appcompat.widget.AppCompatTextView labelText7
                                , androidx.appcompat.widget.AppCompatTextView labelText8

    ) {
        // _localFieldCount is the number of observable fields the base class tracks.
        super(_bindingComponent, _root, _localFieldCount);
         this.titleText = TitleText;
         this.leftIcon = leftIcon;
         this.rightIcon=rightIcon;
         this.bottomIcon=bottomIcon;
         this.subtitleText = subTitleText;
         this.detailText1 = detailText1;
         this.detailText2 = detailText2;
         this.detailText3 = detailText3;
         this.detailText4 = detailText4;
         this.detailText5 = detailText5;
         this.labelText1 = labelText1;
         this.labelText2 = labelText2;
         this.labelText3 = labelText3;
         this.labelText4 = labelText4;
         this.labelText5 = labelText5;
         this.labelText6 = labelText6;
         this.labelText7 = labelText7;
         this.labelText8 = labelText8;
         this.tvAnsweredTxt = detailText1;
         this.tvCorrectAnswer = detailText4;
         this.tvInCorrectAnswer = labelText2;
         this.tvSkippedAnswer = labelText6;
         this.tvMarksTxt = labelText4;
         this.tvTotalQuestion = labelText8;
    }

    public abstract void setViewModel(app.adapter.ResultAdapter.ResultActionListener viewModel);
}
