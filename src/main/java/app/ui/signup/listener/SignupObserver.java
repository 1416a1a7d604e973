/*
 * Forwards every signup state the live data emits, whether loading, success or error, to
 * handleViewState together with the activity passed in. A null value passes the cast and arrives
 * as null.
 */
package app.ui.signup.listener;

import androidx.lifecycle.Observer;

import app.network.Resource;

import com.fenrero.ui.activity.signup.SignupActivity;

/**
 * Passes each value given to onChanged() to the signup screen's state handler; a value that is not
 * a Resource fails the cast.
 */
public final class SignupObserver<T> implements Observer<T> {
   public final SignupActivity activity;

   public SignupObserver(SignupActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onChanged(T value) {
      Resource resource = (Resource) value;
      SignupActivity.handleViewState(this.activity, resource);
   }
}
