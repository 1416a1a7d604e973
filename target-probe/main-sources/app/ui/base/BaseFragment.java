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
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof ChangeFragmentCallback) {
            ChangeFragmentCallback callback = (ChangeFragmentCallback) context;
        } else {
            throw new ClassCastException("Must implement ChangeFragmentCallback");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is created first. initActivity then runs before setupViewModel, so the view
        // model setup can use the activity.
        final View view = createBinding(inflater, container).getRoot();
        initActivity();
        setupViewModel();
        return view;
    }

    public abstract ViewDataBinding createBinding(
            LayoutInflater inflater, ViewGroup container);

    public abstract void initActivity();

    public abstract void setupViewModel();

    @Override
    public void onDestroyView() {
        // Cached views are dropped here, so none outlive this view.
        super.onDestroyView();
        clearCachedViews();
    }

    public abstract void clearCachedViews();

    @Override
    public void onResume() {
        super.onResume();

        // Subclasses must set activity before this point, or this throws.
        if (activity == null) {
            throw new NullPointerException("must create activty object");
        }
    }

    @Override
    public void onViewCreated(
            final View view, final Bundle savedInstanceState) {
        // Views are set up before their click listeners are attached.
        setupViews();
        setupClickListeners();
    }

    public abstract void setupViews();

    public abstract void setupClickListeners();
}
