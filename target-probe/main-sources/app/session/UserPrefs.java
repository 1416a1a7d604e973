package app.session;

import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.databinding.BaseObservable;

import com.fenrero.App;
import com.fenrero.pojo.UserDetails;

/**
 * Contains access to application's preference and related utilities such as user update method, remove user detail function etc.
 */
public class UserPrefs extends BaseObservable {

    public static UserPrefs instance;
    //Initiate shared preferences to access the details
    public static SharedPreferences prefs;
    public static SharedPreferences.Editor editor;


    /**
     * Lazily creates the instance, prefs and editor. Every instance method uses the static prefs
     * and editor, so getInstance must run first.
     */
    public static UserPrefs getInstance() {

        if (instance == null) {
            instance = new UserPrefs();
        }

        if (prefs == null) {
            prefs = App.instance.getSharedPreferences("karaoke", 0); // 0 - for private mode
            // One editor is shared by all methods, and each method ends with a synchronous commit.
            editor = prefs.edit();
        }

        return instance;
    }

    /**
     * Falls back to a fixed non-empty placeholder when no token is stored or the stored one is
     * empty.
     */
    public String getFirebaseToken() {
        String firebase = prefs.getString("firebase", "");
        if (TextUtils.isEmpty(firebase)) {
            return "111111111";
        } else {
            return firebase;
        }
    }


    /**
     * Absent keys read back as empty strings or 0. The auth token and user category are not read
     * here.
     */
    public UserDetails getUserDetails() {
        UserDetails userDetail = new UserDetails();
        userDetail.setUser_id(prefs.getString("user_id", ""));
        userDetail.setFull_name(prefs.getString("full_name", ""));
        userDetail.setEmail(prefs.getString("email", ""));
        userDetail.setMobile(prefs.getString("mobile", ""));
        userDetail.setImage(prefs.getString("image", ""));
        userDetail.setCity_id(prefs.getInt("city_id", 0));
        userDetail.setState_id(prefs.getInt("state_id", 0));
        userDetail.setNotification_count(prefs.getInt("unread_notification_count", 0));
        userDetail.setLibrary_count(prefs.getInt("library_count", 0));
        userDetail.setState_name(prefs.getString("state_name", ""));
        userDetail.setCity_name(prefs.getString("city_name", ""));
        return userDetail;
    }

    /**
     * Overwrites keys with empty or zero values instead of removing them. The firebase token is
     * kept, so getFirebaseToken still returns it after this runs.
     */
    public void clearSession() {
        editor.putString("auth_token", "");
        editor.putString("user_id","");
        editor.putString("full_name","");
        editor.putInt("user_category_saved", 0);
        editor.putInt("unread_notification_count",0);
        editor.putInt("library_count",0);
        editor.putInt("city_id", 0);
        editor.putInt("state_id", 0);
        editor.putString("email","");
        editor.putString("state_name","");
        editor.putString("city_name","");
        editor.putString("mobile", "");
        editor.putString("image", "");
        editor.putString("library_items", "");
        editor.putBoolean("isLoggedIn", false);
        editor.commit();
    }

    public void saveFirebaseToken(String token) {
        editor.putString("firebase", token);
        editor.commit();
    }

    /**
     * The only method that sets isLoggedIn to true and stores auth_token and user_category_saved.
     */
    public void saveUserDetails(UserDetails bean) {

        editor.putString("auth_token", bean.getToken());
        editor.putString("user_id",bean.getUser_id());
        editor.putString("email",bean.getEmail());
        editor.putString("full_name", bean.getFull_name());
        editor.putString("mobile", bean.getMobile());
        editor.putString("image",bean.fetchUserProfileImage());
        editor.putInt("user_category_saved", bean.getUser_category());
        editor.putString("city_name",bean.getCity_name());
        editor.putString("state_name",bean.getState_name());
        editor.putInt("city_id", bean.getCity_id());
        editor.putInt("state_id",bean.getState_id());
        editor.putBoolean("isLoggedIn", true);
        editor.commit();
    }

    public void saveLibraryCount(int cnt) {
        editor.putInt("library_count", cnt);
        editor.commit();
    }

    public void saveNotificationCount(int cnt) {
        editor.putInt("unread_notification_count", cnt);
        editor.commit();
    }

    /**
     * Writes the same profile fields as saveUserDetails but leaves auth_token,
     * user_category_saved, isLoggedIn and the counts as they were.
     */
    public void updateUserDetails(UserDetails bean) {

        editor.putString("user_id", bean.getUser_id());
        editor.putString("email", bean.getEmail());
        editor.putString("mobile", bean.getMobile());
        editor.putString("full_name", bean.getFull_name());
        editor.putString("image",bean.fetchUserProfileImage());
        editor.putString("city_name",bean.getCity_name());
        editor.putString("state_name",bean.getState_name());
        editor.putInt("city_id", bean.getCity_id());
        editor.putInt("state_id",bean.getState_id());
        editor.commit();
    }


}
