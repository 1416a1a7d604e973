package app.ui.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import app.ui.callback.ChangeFragmentCallback;

public abstract class BaseFragment extends Fragment {

    public Activity activity;

    /**
     * Attaching to a context that does not implement ChangeFragmentCallback throws
     * ClassCastException.
     */
    @Override
    public void T(Context context) {
        super.T(context);
        if (context instanceof ChangeFragmentCallback) {
            ChangeFragmentCallback callback = (ChangeFragmentCallback) context;
        } else {
            throw new ClassCastException("Must implement ChangeFragmentCallback");
        }
    }

    @Override
    public View Z(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is created first. initActivity then runs before setupViewModel, so the view
        // model setup can use the activity.
        final View view = createBinding(inflater, container).e_3;
        initActivity();
        setupViewModel();
        return view;
    }

    public abstract ViewDataBinding createBinding(
            LayoutInflater inflater, ViewGroup container);

    public abstract void initActivity();

    public abstract void setupViewModel();

    @Override
    public void b0() {
        // Cached views are dropped here, so none outlive this view.
        J = true;
        clearCachedViews();
    }

    public abstract void clearCachedViews();

    @Override
    public void m0() {
        J = true;

        // Subclasses must set activity before this point, or this throws.
        if (activity == null) {
            throw new NullPointerException("must create activty object");
        }
    }

    @Override
    public void q0(
            final View view, final Bundle savedInstanceState) {
        // Views are set up before their click listeners are attached.
        setupViews();
        setupClickListeners();
    }

    public abstract void setupViews();

    public abstract void setupClickListeners();
}
