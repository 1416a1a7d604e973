package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.adapter.SolutionAdapter.SolutionActionListener;

import com.fenrero.pojo.Quiz;

/**
 * Base for a quiz solution item. It holds the bound Quiz, its position and the handler. Options
 * A–D have a container, a WebView and a text view each, while E–H have only a container.
 */
public abstract class AbstractQuizBinding extends ViewDataBinding {
    public Integer position;
    public Quiz quiz;
    public SolutionActionListener quizHandler;
    /** The question, option and solution web views under their view ids, as SolutionAdapter fills them. */
    public final WebView tvQuestion;
    public final WebView tvOption1;
    public final WebView tvOption2;
    public final WebView tvOption3;
    public final WebView tvOption4;
    public final WebView tvSolution;
    public final AppCompatTextView answerTextView;
    public final View divider1;
    public final View divider2;
    public final View divider3;
    public final View divider4;
    public final View divider5;
    public final View divider6;
    public final WebView explanationWebView;
    public final AppCompatTextView hintTextView;
    public final ImageView imageView;
    public final WebView questionWebView;
    public final RelativeLayout rlAlphabetA;
    public final RelativeLayout rlAlphabetB;
    public final RelativeLayout rlAlphabetC;
    public final RelativeLayout rlAlphabetD;
    public final RelativeLayout rlAlphabetE;
    public final RelativeLayout rlAlphabetF;
    public final RelativeLayout rlAlphabetG;
    public final RelativeLayout rlAlphabetH;
    public final WebView wvAlphabetA;
    public final WebView wvAlphabetB;
    public final WebView wvAlphabetC;
    public final WebView wvAlphabetD;
    public final AppCompatTextView tvAlphabetA;
    public final AppCompatTextView tvAlphabetB;
    public final AppCompatTextView tvAlphabetC;
    public final AppCompatTextView tvAlphabetD;

    public abstract void setPosition(Integer num);

    public abstract void setQuizHandler(SolutionActionListener solutionActionListener);

    /**
     * The parameter order differs from the field order. It is: image, the eight option rows A–H,
     * the question and explanation web views, then option web views and text views interleaved (A
     * and B web views, A–D text views, C web view, answer text, D web view, hint text), then six
     * dividers. Many arguments share a type, so a swap still type-checks and binds the wrong view.
     */
    public AbstractQuizBinding(Object obj, View view, int i, ImageView imageView, RelativeLayout relativeLayout, RelativeLayout relativeLayout2, RelativeLayout relativeLayout3, RelativeLayout relativeLayout4, RelativeLayout relativeLayout5, RelativeLayout relativeLayout6, RelativeLayout relativeLayout7, RelativeLayout relativeLayout8, WebView webView, WebView webView2, WebView webView3, WebView webView4, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, AppCompatTextView appCompatTextView4, WebView webView5, AppCompatTextView appCompatTextView5, WebView webView6, AppCompatTextView appCompatTextView6, View view2, View view3, View view4, View view5, View view6, View view7) {
        super(obj, view, i);
        this.imageView = imageView;
        this.rlAlphabetA = relativeLayout;
        this.rlAlphabetB = relativeLayout2;
        this.rlAlphabetC = relativeLayout3;
        this.rlAlphabetD = relativeLayout4;
        this.rlAlphabetE = relativeLayout5;
        this.rlAlphabetF = relativeLayout6;
        this.rlAlphabetG = relativeLayout7;
        this.rlAlphabetH = relativeLayout8;
        this.questionWebView = webView;
        this.explanationWebView = webView2;
        this.wvAlphabetA = webView3;
        this.wvAlphabetB = webView4;
        this.tvAlphabetA = appCompatTextView;
        this.tvAlphabetB = appCompatTextView2;
        this.tvAlphabetC = appCompatTextView3;
        this.tvAlphabetD = appCompatTextView4;
        this.wvAlphabetC = webView5;
        this.answerTextView = appCompatTextView5;
        this.wvAlphabetD = webView6;
        this.hintTextView = appCompatTextView6;
        this.divider1 = view2;
        this.divider2 = view3;
        this.divider3 = view4;
        this.divider4 = view5;
        this.divider5 = view6;
        this.divider6 = view7;
        this.tvQuestion = webView5;
        this.tvOption1 = webView;
        this.tvOption2 = webView2;
        this.tvOption3 = webView3;
        this.tvOption4 = webView4;
        this.tvSolution = webView6;
    }
}
