package app.forgotpassword;

import app.network.Resource;

import com.fenrero.ui.activity.forgot_password.ForgotPasswordActivity;

import androidx.lifecycle.Observer;

/**
 * Passes each value given to onChanged() to the activity's UI-state handler; a value that is not a
 * Resource fails the cast.
 */
public final class ForgotPasswordObserver<T> implements Observer {
   public final ForgotPasswordActivity activity;

   public ForgotPasswordObserver(ForgotPasswordActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onChanged(Object value) {
      Resource resource = (Resource) value;
      ForgotPasswordActivity.handleUiState(this.activity, resource);
   }
}
