package app.login;

import app.network.Resource;

import com.fenrero.ui.activity.login.LoginActivity;

import androidx.lifecycle.Observer;

/**
 * Passes each value given to onChanged() to the login-state handler; a value that is not a Resource fails
 * the cast.
 */
public final class LoginObserver<T> implements Observer {
   public final LoginActivity activity;

   public LoginObserver(LoginActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onChanged(Object value) {
      Resource resource = (Resource) value;
      LoginActivity.handleLoginState(this.activity, resource);
   }
}
