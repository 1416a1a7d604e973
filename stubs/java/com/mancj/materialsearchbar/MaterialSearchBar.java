// Stand-in for the MaterialSearchBar library (not served): only the members the app calls. A bar
// with a navigation button and a text field: the button reports BUTTON_NAVIGATION (BUTTON_BACK
// while searching), focusing the field starts a search, the keyboard's search / enter key confirms
// it, and closeSearch ends it.
package com.mancj.materialsearchbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

public class MaterialSearchBar extends FrameLayout {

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
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        navButton = new ImageButton(context);
        navButton.setImageResource(android.R.drawable.ic_menu_sort_by_size);
        navButton.setBackground(null);
        searchEdit = new EditText(context);
        searchEdit.setSingleLine(true);
        searchEdit.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        row.addView(navButton, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        row.addView(searchEdit, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        navButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.onButtonClicked(searchEnabled ? BUTTON_BACK : BUTTON_NAVIGATION);
            }
        });
        searchEdit.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus && !searchEnabled) {
                setSearchEnabled(true);
            }
        });
        searchEdit.setOnEditorActionListener((v, actionId, event) -> {
            boolean enter = event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                    && event.getAction() == KeyEvent.ACTION_DOWN;
            if (actionId == EditorInfo.IME_ACTION_SEARCH || enter) {
                if (listener != null) {
                    listener.onSearchConfirmed(searchEdit.getText());
                }
                return true;
            }
            return false;
        });
    }

    public void setOnSearchActionListener(OnSearchActionListener listener) {
        this.listener = listener;
    }

    public void setPlaceHolder(CharSequence placeHolder) {
        searchEdit.setHint(placeHolder);
    }

    public void setCardViewElevation(int elevation) {
        setElevation(elevation);
    }

    /** Ends the search: clears the text and the focus, and tells the listener. */
    public void closeSearch() {
        searchEdit.setText("");
        searchEdit.clearFocus();
        if (searchEnabled) {
            setSearchEnabled(false);
        }
    }

    private void setSearchEnabled(boolean enabled) {
        searchEnabled = enabled;
        if (listener != null) {
            listener.onSearchStateChanged(enabled);
        }
    }
}
