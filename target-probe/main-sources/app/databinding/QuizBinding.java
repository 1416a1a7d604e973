package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.adapter.ResultAdapter.ResultActionListener;

import com.fenrero.pojo.Quiz;

/**
 * position and viewModel are only declared here, and their setters are abstract. position is an
 * Integer, so it can be null.
 */
public abstract class QuizBinding extends ViewDataBinding {
    public final ImageView image;
    public Integer position;
    public Quiz quiz;
    public final RelativeLayout relativeLayout1;
    public final RelativeLayout relativeLayout2;
    public final RelativeLayout relativeLayout3;
    public final RelativeLayout relativeLayout4;
    public final RelativeLayout relativeLayout5;
    public final RelativeLayout relativeLayout6;
    public final RelativeLayout relativeLayout7;
    public final RelativeLayout relativeLayout8;
    public final AppCompatTextView textView1;
    public final AppCompatTextView textView2;
    public final AppCompatTextView textView3;
    public final AppCompatTextView textView4;
    public final AppCompatTextView textView5;
    public final AppCompatTextView textView6;
    public final View view1;
    public final View view2;
    public final View view3;
    public final View view4;
    public final View view5;
    public final View view6;
    public ResultActionListener viewModel;
    public final WebView webView1;
    public final WebView webView2;
    public final WebView webView3;
    public final WebView webView4;
    public final WebView webView5;
    public final WebView webView6;
    /** The question, option and solution web views, as ResultAdapter fills them. */
    public final WebView questionWebView;
    public final WebView optionAWebView;
    public final WebView optionBWebView;
    public final WebView optionCWebView;
    public final WebView optionDWebView;
    public final WebView solutionWebView;

    public abstract void setPosition(Integer num);

    public abstract void setViewModel(ResultActionListener resultActionListener);

    /**
     * Arguments interleave by type: four WebViews, four text views, then webView5, textView5,
     * webView6 and textView6. Changing that order changes which view each field holds.
     */
    public QuizBinding(Object obj, View view, int i, ImageView imageView, RelativeLayout relativeLayout, RelativeLayout relativeLayout2, RelativeLayout relativeLayout3, RelativeLayout relativeLayout4, RelativeLayout relativeLayout5, RelativeLayout relativeLayout6, RelativeLayout relativeLayout7, RelativeLayout relativeLayout8, WebView webView, WebView webView2, WebView webView3, WebView webView4, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, AppCompatTextView appCompatTextView4, WebView webView5, AppCompatTextView appCompatTextView5, WebView webView6, AppCompatTextView appCompatTextView6, View view2, View view3, View view4, View view5, View view6, View view7) {
        super(obj, view, i);
        this.image = imageView;
        this.relativeLayout1 = relativeLayout;
        this.relativeLayout2 = relativeLayout2;
        this.relativeLayout3 = relativeLayout3;
        this.relativeLayout4 = relativeLayout4;
        this.relativeLayout5 = relativeLayout5;
        this.relativeLayout6 = relativeLayout6;
        this.relativeLayout7 = relativeLayout7;
        this.relativeLayout8 = relativeLayout8;
        // The unsuffixed webView parameter becomes webView1. The other web views keep their
        // number.
        this.webView1 = webView;
        this.webView2 = webView2;
        this.webView3 = webView3;
        this.webView4 = webView4;
        this.textView1 = appCompatTextView;
        this.textView2 = appCompatTextView2;
        this.textView3 = appCompatTextView3;
        this.textView4 = appCompatTextView4;
        this.webView5 = webView5;
        this.textView5 = appCompatTextView5;
        this.webView6 = webView6;
        this.textView6 = appCompatTextView6;
        // The six trailing Views are named view2 to view7 as parameters but stored as view1 to
        // view6, an offset of one. The root view goes to super.
        this.view1 = view2;
        this.view2 = view3;
        this.view3 = view4;
        this.view4 = view5;
        this.view5 = view6;
        this.view6 = view7;
        this.questionWebView = webView5;
        this.optionAWebView = webView;
        this.optionBWebView = webView2;
        this.optionCWebView = webView3;
        this.optionDWebView = webView4;
        this.solutionWebView = webView6;
    }
}
