package com.mancj.materialsearchbar;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the MaterialSearchBar library (not served here): a plain search bar usable from
 * XML, a navigation button and a text field in a row. Only the members the app calls.
 * <ul>
 *   <li>Focusing the text field opens the search; closeSearch() clears it and closes it. Each change
 *       is reported through onSearchStateChanged.</li>
 *   <li>The keyboard's search action reports onSearchConfirmed with the text.</li>
 *   <li>The navigation button reports BUTTON_NAVIGATION, or BUTTON_BACK while the search is
 *       open.</li>
 * </ul>
 */
public class MaterialSearchBar extends LinearLayout {

    public static final int BUTTON_NAVIGATION = 2;
    public static final int BUTTON_BACK = 3;

    public interface OnSearchActionListener {
        void onSearchStateChanged(boolean enabled);

        void onSearchConfirmed(CharSequence text);

        void onButtonClicked(int buttonCode);
    }

    private final ImageButton navButton;
    private final EditText searchEdit;
    private OnSearchActionListener listener;
    private boolean searchEnabled;

    public MaterialSearchBar(Context context) {
        this(context, null);
    }

    public MaterialSearchBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        navButton = new ImageButton(context);
        navButton.setImageResource(android.R.drawable.ic_menu_more);
        navButton.setBackground(null);
        navButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onButtonClicked(searchEnabled ? BUTTON_BACK : BUTTON_NAVIGATION);
                }
            }
        });
        addView(navButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        searchEdit = new EditText(context);
        searchEdit.setSingleLine(true);
        searchEdit.setInputType(InputType.TYPE_CLASS_TEXT);
        searchEdit.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    setSearchEnabled(true);
                }
            }
        });
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId != EditorInfo.IME_ACTION_SEARCH) {
                    return false;
                }
                if (listener != null) {
                    listener.onSearchConfirmed(getText());
                }
                return true;
            }
        });
        addView(searchEdit, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    }

    public void setCardViewElevation(int elevation) {
        setElevation(elevation);
    }

    public void setOnSearchActionListener(OnSearchActionListener listener) {
        this.listener = listener;
    }

    public void setPlaceHolder(CharSequence placeHolder) {
        searchEdit.setHint(placeHolder);
    }

    public String getText() {
        return searchEdit.getText().toString();
    }

    /** Clears the text, drops the focus and closes the search. */
    public void closeSearch() {
        searchEdit.setText("");
        searchEdit.clearFocus();
        setSearchEnabled(false);
    }

    private void setSearchEnabled(boolean enabled) {
        if (searchEnabled == enabled) {
            return;
        }
        searchEnabled = enabled;
        navButton.setImageResource(enabled
                ? android.R.drawable.ic_menu_close_clear_cancel : android.R.drawable.ic_menu_more);
        if (listener != null) {
            listener.onSearchStateChanged(enabled);
        }
    }
}
