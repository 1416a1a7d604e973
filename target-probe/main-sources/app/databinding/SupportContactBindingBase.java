package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the support bottom sheet (bottomsheet_support): a call row and a mail row, each an icon
 * and texts, under the exam title. No variables.
 */
public abstract class SupportContactBindingBase extends ViewDataBinding {
    public final RelativeLayout rlCall;
    public final RelativeLayout rlMail;
    public final AppCompatImageView tvCall;
    public final AppCompatTextView tvCallText;
    public final AppCompatImageView tvEmail;
    public final AppCompatTextView tvEmailTxt;
    public final AppCompatTextView tvEmailTxttt;
    public final AppCompatTextView tvYrExam;

    public SupportContactBindingBase(Object bindingComponent, View root, int localFieldCount, RelativeLayout rlCall, RelativeLayout rlMail, AppCompatImageView tvCall, AppCompatTextView tvCallText, AppCompatImageView tvEmail, AppCompatTextView tvEmailTxt, AppCompatTextView tvEmailTxttt, AppCompatTextView tvYrExam) {
        super(bindingComponent, root, localFieldCount);
        this.rlCall = rlCall;
        this.rlMail = rlMail;
        this.tvCall = tvCall;
        this.tvCallText = tvCallText;
        this.tvEmail = tvEmail;
        this.tvEmailTxt = tvEmailTxt;
        this.tvEmailTxttt = tvEmailTxttt;
        this.tvYrExam = tvYrExam;
    }
}
