package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Practice row views. No bound variables are declared here.
 */
public abstract class PracticeItemBinding extends ViewDataBinding {


    public final ImageView playButton;


    public final AppCompatTextView nameView;


    public final AppCompatTextView learnView;


    public final AppCompatTextView practiceView;

    public final AppCompatTextView shareView;

    public final View centerView;

    /**
     * Arguments go in this order, not field order: play button, name, learn, practice, share,
     * center.
     */
    public PracticeItemBinding(Object bindingComponent, View root, int localFieldCount,
                               ImageView playButton,
                               AppCompatTextView nameView,
                               AppCompatTextView learnView,
                               AppCompatTextView practiceView,
                               AppCompatTextView shareView, View centerView) {
        super(bindingComponent, root, localFieldCount);
        this.playButton = playButton;
        this.nameView = nameView;
        this.learnView = learnView;
        this.practiceView = practiceView;
        this.shareView = shareView;
        this.centerView = centerView;
    }
}
