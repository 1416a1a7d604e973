package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the info layout that list screens include as layout_fullscreen. It holds a button, root
 * and text, with no bound variables.
 */
public abstract class InfoLayoutBinding extends ViewDataBinding {

    public final AppCompatButton infoButton;

    public final RelativeLayout rootLayout;

    public final AppCompatTextView infoText;

    public InfoLayoutBinding(Object bindingComponent, View root, int localFieldCount, AppCompatButton infoButton, RelativeLayout rootLayout, AppCompatTextView infoText) {
        super(bindingComponent, root, localFieldCount);
        this.infoButton = infoButton;
        this.rootLayout = rootLayout;
        this.infoText = infoText;
    }
}
