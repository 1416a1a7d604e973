/*
 * Runs the edit-profile and change-password screens against the local server as the demo user. The
 * first test reaches the editor from Home's drawer and rejects a bad e-mail. It then changes
 * state, city, photo, name and e-mail, and checks the drawer and the server's stored profile. The
 * second test walks the password checks from the screen's own to the server's refusal, then to a
 * change the server accepts. Because both tests change the demo user on the server, the After
 * method resets that user so other tests see the original data.
 */
package com.fenrero.ui.activity.edit_profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.esafirm.imagepicker.features.ImagePickerActivity;
import com.fenrero.App;
import com.fenrero.pojo.City;
import com.fenrero.pojo.State;
import com.fenrero.pojo.UserDetails;
import com.fenrero.ui.activity.home.HomeActivity;
import com.testpaperlive.R;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import support.AppTestBase;

/** Edit profile and change password, from Home's drawer, as the demo user (Rajasthan, Jaipur). */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest extends AppTestBase {

    @After
    public void restoreDemoUser() {
        // Both tests change the demo user's server record, so it is reset after each one.
        // Otherwise the next test would find the new name or password.
        server.resetUser("9876543210");
    }

    @Test
    public void editedProfileIsSavedAndShownInTheDrawer() throws Exception {
        logInDemoUser();
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        home.get().findViewById(R.id.rlProfile).performClick();
        EditProfileActivity edit = launch(EditProfileActivity.class, nextStarted(home.get()));
        Spinner states = edit.findViewById(R.id.spSelectState), cities = edit.findViewById(R.id.spSelectCity);
        // The city spinner selects the saved city only after the state's cities have arrived. The
        // later settle lets any further city requests finish before the state is read.
        waitUntil("the saved city", () -> cities.getSelectedItemPosition() == 1);
        settle();
        assertEquals("Rajasthan", ((State) states.getSelectedItem()).getName());

        setText(edit, R.id.etEmailId, "asha@");
        edit.findViewById(R.id.tvSave).performClick();
        // The e-mail has no domain, so saving is refused with a snackbar and the screen stays
        // open.
        awaitSnackbar(edit, "Please enter a valid e-mail");

        states.setSelection(2);
        // Choosing another state reloads the city list. Position 1 holds a city of the new state
        // only once that reply has landed.
        waitUntil("Bihar's cities", () -> "Patna".equals(((City) cities.getItemAtPosition(1)).getName()));
        settle();
        // Position 2 of the reloaded list is the city the server later reports as saved.
        cities.setSelection(2);
        // the photo: the picker lists the pictures folder the screen names ("Camera")
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Camera");
        folder.mkdirs();
        // Writes a 40 by 30 blank PNG so that the picker has exactly one picture to list.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", new File(folder, "me.png"));
        edit.findViewById(R.id.rlChangePicture).performClick();
        Intent pick = nextStarted(edit);
        ImagePickerActivity picker = launch(ImagePickerActivity.class, pick);
        shadowOf((ListView) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0)).performItemClick(1); // row 0 is the camera
        // Hands the picker's result to the editor as if the picker had closed on top of it.
        shadowOf(edit).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        setText(edit, R.id.etName, "Asha Verma");
        setText(edit, R.id.etEmailId, "asha@example.com");
        edit.findViewById(R.id.tvSave).performClick();
        waitUntil("the save", edit::isFinishing);
        assertEquals("Profile updated", ShadowToast.getTextOfLatestToast());

        // Pausing and resuming Home runs its resume path, which is where the new name and e-mail
        // must appear.
        home.pause().resume();
        assertEquals("Asha Verma", ((TextView) home.get().findViewById(R.id.tvUserName)).getText().toString());
        assertEquals("asha@example.com", ((TextView) home.get().findViewById(R.id.tvEmailId)).getText().toString());
        UserDetails saved = App.apiService.getUserProfile().blockingFirst().getData();
        assertEquals("Gaya", saved.getCity_name());
        // The server stores the uploaded picture under a path for user 1, which shows the photo
        // was sent with the save.
        assertTrue(saved.getImage().contains("media/user_1_"));
    }

    @Test
    public void passwordChangeChecksAndTheServersAnswer() throws Exception {
        logInDemoUser();
        // The editor is opened directly, with an empty intent; Home is not needed for the password
        // flow.
        EditProfileActivity edit = launch(EditProfileActivity.class, new Intent());
        edit.findViewById(R.id.etChange).performClick();
        ChangePasswordActivity change = launch(ChangePasswordActivity.class, nextStarted(edit));

        setText(change, R.id.etOldPassword, "wrong1");
        setText(change, R.id.etNewPassword, "abc12");
        change.findViewById(R.id.btSubmit).performClick();
        // The five-character new password is refused on the screen, even though the old password
        // is also wrong.
        awaitSnackbar(change, "New password must be at least 6 characters");

        setText(change, R.id.etNewPassword, "newpass1");
        setText(change, R.id.etConfmNewPassword, "newpass1");
        change.findViewById(R.id.btSubmit).performClick();
        // Once the new password is long enough and confirmed, the server itself refuses the wrong
        // old password with a toast.
        waitUntil("the refusal", () -> "Old password is incorrect".equals(ShadowToast.getTextOfLatestToast()));

        setText(change, R.id.etOldPassword, "secret1");
        change.findViewById(R.id.btSubmit).performClick();
        waitUntil("the change", change::isFinishing);
        assertEquals("Password changed successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(change).getResultCode());
        // Logging in with the new password through the API proves the change reached the server.
        // The After method sets it back.
        assertEquals(200, App.apiService.login("9876543210", "newpass1", "android", "t", "1.0.25", "25").blockingFirst().getStatus());

        edit.findViewById(R.id.ibBack).performClick();
        // Back on the editor closes it.
        assertTrue(edit.isFinishing());
    }

    private static void setText(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Lets the replies still on their way arrive: the spinners ask for a state's cities up to four times. */
    private static void settle() throws InterruptedException {
        // This runs a fixed number of rounds rather than waiting for a condition, about 300 ms in
        // all. Idling runs only what is already queued, and the sleep gives background replies
        // time to post to the main looper.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
