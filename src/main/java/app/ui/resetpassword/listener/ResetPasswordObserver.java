/*
 * Lets the reset-password activity observe its live data through a named class. Every emitted
 * value, including the current one replayed when observing starts again, goes to handleResetState
 * with the activity given at construction. A null value passes the cast and arrives as null.
 */
package app.ui.resetpassword.listener;

import androidx.lifecycle.Observer;

import app.network.Resource;

import com.fenrero.ui.activity.reset_password.ResetPasswordActivity;

/**
 * Passes each value given to onChanged() to the reset-password screen's state handler; a value
 * that is not a Resource fails the cast.
 */
public final class ResetPasswordObserver<T> implements Observer<T> {
   public final ResetPasswordActivity activity;

   public ResetPasswordObserver(ResetPasswordActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onChanged(T value) {
      Resource resource = (Resource) value;
      ResetPasswordActivity.handleResetState(this.activity, resource);
   }
}
