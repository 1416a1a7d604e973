package app.ui.callback;

/**
 * Marks an activity that hosts BaseFragment screens; BaseFragment.onAttach requires it.
 */
public interface ChangeFragmentCallback {
}
