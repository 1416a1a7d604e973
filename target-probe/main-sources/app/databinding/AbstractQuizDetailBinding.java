package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.adapter.QuestionAdapter;

import com.fenrero.pojo.Quiz;

/**
 * Holds the question-detail views: question, explanation and solution web views, and time, score,
 * marks, answer and status texts. Options A and B have both a layout and a web view; options C to
 * H have only a layout. Listener and position have abstract setters, quiz has none.
 */
public abstract class AbstractQuizDetailBinding extends ViewDataBinding {
    public final ImageView previewImage;
    public final RelativeLayout optionALayout;
    public final RelativeLayout optionBLayout;
    public final RelativeLayout optionCLayout;
    public final RelativeLayout optionDLayout;
    public final RelativeLayout optionELayout;
    public final RelativeLayout optionFLayout;
    public final RelativeLayout optionGLayout;
    public final RelativeLayout optionHLayout;
    public final WebView explanationWebView;
    public final WebView questionWebView;
    public final WebView optionAWebView;
    public final WebView optionBWebView;
    public final AppCompatTextView timeText;
    public final AppCompatTextView scoreText;
    public final AppCompatTextView marksText;
    public final AppCompatTextView answerText;
    public final WebView solutionWebView;
    public final AppCompatTextView statusText;
    public final View separator1;
    public final View separator2;
    public final View separator3;
    public final View separator4;
    public final View separator5;
    public final View separator6;
    public final View separator7;
    public final View separator8;
    public final View separator9;
    public final View separator10;
    public QuestionAdapter.QuestionActionListener mListener;
    public Quiz mQuiz;
    public Integer mPosition;
    /** The question and option web views under their view ids, as QuestionAdapter fills them. */
    public final WebView tvQuestion;
    public final WebView tvOption1;
    public final WebView tvOption2;
    public final WebView tvOption3;
    public final WebView tvOption4;

    public abstract void setListener(QuestionAdapter.QuestionActionListener listener);

    public abstract void setPosition(Integer position);

    /**
     * Parameters are stored in order, and many share a type. A caller that swaps two views still
     * compiles but binds the wrong views.
     */
    public AbstractQuizDetailBinding(Object bindingComponent, View root, int localFieldCount, ImageView previewImage, RelativeLayout optionALayout, RelativeLayout optionBLayout, RelativeLayout optionCLayout, RelativeLayout optionDLayout, RelativeLayout optionELayout, RelativeLayout optionFLayout, RelativeLayout optionGLayout, RelativeLayout optionHLayout, WebView explanationWebView, WebView questionWebView, WebView optionAWebView, WebView optionBWebView, AppCompatTextView timeText, AppCompatTextView scoreText, AppCompatTextView marksText, AppCompatTextView answerText, WebView solutionWebView, AppCompatTextView statusText, View separator1, View separator2, View separator3, View separator4, View separator5, View separator6, View separator7, View separator8, View separator9, View separator10) {
        super(bindingComponent, root, localFieldCount);
        this.previewImage = previewImage;
        this.optionALayout = optionALayout;
        this.optionBLayout = optionBLayout;
        this.optionCLayout = optionCLayout;
        this.optionDLayout = optionDLayout;
        this.optionELayout = optionELayout;
        this.optionFLayout = optionFLayout;
        this.optionGLayout = optionGLayout;
        this.optionHLayout = optionHLayout;
        this.explanationWebView = explanationWebView;
        this.questionWebView = questionWebView;
        this.optionAWebView = optionAWebView;
        this.optionBWebView = optionBWebView;
        this.timeText = timeText;
        this.scoreText = scoreText;
        this.marksText = marksText;
        this.answerText = answerText;
        this.solutionWebView = solutionWebView;
        this.statusText = statusText;
        this.separator1 = separator1;
        this.separator2 = separator2;
        this.separator3 = separator3;
        this.separator4 = separator4;
        this.separator5 = separator5;
        this.separator6 = separator6;
        this.separator7 = separator7;
        this.separator8 = separator8;
        this.separator9 = separator9;
        this.separator10 = separator10;
        this.tvQuestion = solutionWebView;
        this.tvOption1 = explanationWebView;
        this.tvOption2 = questionWebView;
        this.tvOption3 = optionAWebView;
        this.tvOption4 = optionBWebView;
    }
}
