/*
 * An AppCompatEditText subclass with no behaviour of its own. Its three constructors match the
 * superclass's, so it can be built in code or inflated from XML; inflation uses the (Context,
 * AttributeSet) form.
 */
package com.fenrero.ui.show_hide_pswrd;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Password field of the login and signup forms. The layouts give it a password input type; the
 * screens read it through getText() like any other EditText.
 */
public class ShowHidePasswordEditText extends AppCompatEditText {

    public ShowHidePasswordEditText(Context context) {
        super(context);
    }

    public ShowHidePasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShowHidePasswordEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
