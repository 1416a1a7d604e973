package app.ui.base;

import android.os.Build;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.testpaperlive.R;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.ui.callback.ChangeFragmentCallback;

/**
 * Subclasses must assign appActivity before the first resume, or onResume throws.
 */
public abstract class BaseActivity extends AppCompatActivity implements ChangeFragmentCallback {

    public AppCompatActivity appActivity;

    public Fragment currentFragment;

    public abstract void initViews();

    public abstract void initListeners();

    public abstract void initData();

    public abstract void initObservers();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Views are built before data, listeners and observers, so each later step can rely on
        // them.
        super.onCreate(savedInstanceState);
        initViews();
        initData();
        initListeners();
        initObservers();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (appActivity == null) {
            throw new NullPointerException("must create activty object");
        }
    }

    /**
     * The fragment becomes current before the commit. Its class name is the tag, so two instances
     * of one class share a tag.
     */
    public void replaceFragment(Fragment fragment, boolean addToBackstack) {
        currentFragment = fragment;

        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction ft = manager.beginTransaction();
        ft.replace(R.id.container, fragment, fragment.getClass().getName());
        String tag;
        if (addToBackstack) {
            tag = fragment.getClass().getName();
            // adds the transaction to the back stack under the fragment's class name
            ft.addToBackStack(tag);
        }

        // From API 24 (N) one call ends the transaction, unless it goes on the back stack, which
        // commitNow refuses. Older levels and back stack entries take the longer path below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && !addToBackstack) {
            ft.commitNow();
        } else {
            ft.commit();
            manager.executePendingTransactions();
        }
    }

}
