/*
 * Covers the app's video screens: the YouTube player with its own controls, the library YouTube
 * player, the live screens with and without chat, and Vimeo both in a web view and in a native
 * player. Most are opened through QuizJobsTest.opened, so they get the intent the syllabus builds.
 * The library-based screens need ready() to stand in for the host page, registering the bridge and
 * reporting the player ready, before they issue loadVideo. Chat tests seed the real-time database
 * first, and logInBuyer signs up a fresh user who pays for the package holding the paid chapter.
 */
package com.fenrero.ui.activity.video_player;

import static com.fenrero.ui.activity.quiz.QuizJobsTest.find;
import static com.fenrero.ui.activity.quiz.QuizJobsTest.opened;
import static com.fenrero.ui.activity.quiz.QuizJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import app.session.UserPrefs;

import com.ct7ct7ct7.androidvimeoplayer.view.VimeoPlayerActivity;
import com.ct7ct7ct7.androidvimeoplayer.view.VimeoPlayerView;
import com.fenrero.App;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.testpaperlive.R;

import java.time.Duration;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import support.AppTestBase;

/** The video players and the live-class chat, opened from a chapter's syllabus or with a direct video. */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayerJobsTest extends AppTestBase {

    private static final String YOUTUBE_ID = "M7lc1UVf-VE";

    @Test
    public void youTubeControlsSeekBarAndFullScreenOnRotate() throws Exception {
        logInDemoUser();
        // buildActivity keeps the controller, so the test can later deliver a configuration change
        // to the same activity.
        ActivityController<VideoPlayerYoutubeActivity> screen = Robolectric.buildActivity(VideoPlayerYoutubeActivity.class,
                opened(2, "Profit and loss (YouTube)", null, VideoPlayerYoutubeActivity.class)).setup();
        VideoPlayerYoutubeActivity player = screen.get();
        SeekBar bar = player.findViewById(R.id.video_seekbar);
        // The maximum is the length in milliseconds: 600 000 ms is ten minutes, which the
        // play-time label shows as --:10:00 while nothing has played.
        waitUntil("the video", () -> bar.getMax() == 600_000);
        player.findViewById(R.id.play_video).performClick(); // pause
        // At the start, going back has nowhere to go, so the label still shows the full ten
        // minutes left; forward then moves ten seconds in, leaving --:09:50.
        player.findViewById(R.id.backward_video).performClick();
        idle(100);
        assertEquals("--:10:00", text(player.findViewById(R.id.play_time)));
        player.findViewById(R.id.forward_video).performClick();
        idle(100);
        assertEquals("--:09:50", text(player.findViewById(R.id.play_time)));
        // drag the seek bar to its middle and let go
        float middle = bar.getPaddingLeft() + (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()) / 2f;
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            // DOWN, MOVE and UP at the same point make a drag that the bar reports as one seek on
            // release.
            bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, middle, bar.getHeight() / 2f, 0));
        }
        idle(100);
        assertEquals("--:05:00", text(player.findViewById(R.id.play_time)));
        player.findViewById(R.id.play_video).performClick(); // play on
        // Five seconds of play from the middle leave --:04:55, and the progress moves past 300
        // 000.
        idle(5000);
        assertEquals("--:04:55", text(player.findViewById(R.id.play_time)));
        assertTrue(bar.getProgress() > 300_000);

        player.findViewById(R.id.screen_changes).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, player.getRequestedOrientation());
        // The resource qualifiers change before the configuration change, so the activity receives
        // landscape as a rotated device would.
        RuntimeEnvironment.setQualifiers("+land");
        screen.configurationChange();
        assertEquals(View.GONE, player.findViewById(R.id.tvTitle).getVisibility());
        // In full screen, back returns to portrait instead of finishing.
        player.onBackPressed();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, player.getRequestedOrientation());
        assertFalse(player.isFinishing());
    }

    @Test
    public void androidYouTubePlayerRetriesOfflineLoadsTheItemsVideoAndGoesFullScreen() throws Exception {
        logInDemoUser();
        // nothing starts this player: it gets the chapter item as the syllabus hands it to the others
        Intent intent = opened(2, "Profit and loss (YouTube)", null, VideoPlayerYoutubeActivity.class)
                .setClass(RuntimeEnvironment.getApplication(), VideoPlayerActivity.class);
        // The current network is kept so that it can be restored after a null active network has
        // simulated being offline.
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        VideoPlayerActivity player = launch(VideoPlayerActivity.class, intent);
        assertEquals(View.VISIBLE, player.findViewById(R.id.rl_info).getVisibility());
        shadowOf(connectivity).setActiveNetworkInfo(network);
        player.findViewById(R.id.btInfo).performClick();
        // loadVideo receives the item's video id and a start time of 0.0 seconds.
        assertEquals("javascript:loadVideo('" + YOUTUBE_ID + "', 0.0)", ready(player));

        ((YouTubePlayerView) player.findViewById(R.id.youtube_player_view)).enterFullScreen();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, player.getRequestedOrientation());
        player.onBackPressed();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, player.getRequestedOrientation());
        assertFalse(player.isFinishing());
    }

    @Test
    public void liveClassesByDirectVideoShowTitleAndDescription() throws Exception {
        Bundle bundle = new Bundle();
        bundle.putString("url", YOUTUBE_ID);
        bundle.putString("title", "Puzzles live");
        bundle.putString("description", "Seating puzzles");
        // The same bundle drives both live screens; the test logs no one in, because the video
        // comes directly in the bundle rather than from a syllabus item.
        for (Class<? extends Activity> screen : new Class[] {VideoPlayerLiveActivity.class, VideoPlayerLiveWithChatActivity.class}) {
            Activity live = launch(screen, new Intent().putExtra("bundle", bundle));
            assertEquals("Puzzles live: Seating puzzles", text(live.findViewById(R.id.tvTitle)) + ": " + text(live.findViewById(R.id.tvDescription)));
            assertEquals("javascript:loadVideo('" + YOUTUBE_ID + "', 0.0)", ready(live));
        }
    }

    @Test
    public void liveClassWithChatGoesFullScreenFromThePlayersButtonAndBackLeavesIt() throws Exception {
        logInBuyer();
        VideoPlayerLiveWithChatActivity live = launch(VideoPlayerLiveWithChatActivity.class,
                opened(3, "Live class: puzzles", null, VideoPlayerLiveWithChatActivity.class));
        ready(live);
        // The button belongs to the player library's own layout, so its id comes from the
        // library's R class.
        live.findViewById(com.pierfrancescosoffritti.androidyoutubeplayer.R.id.fullscreen_button).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, live.getRequestedOrientation());
        // Full screen also hides the status bar through the system UI flags.
        assertTrue((live.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_FULLSCREEN) != 0);
        live.onBackPressed();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, live.getRequestedOrientation());
        assertFalse(((YouTubePlayerView) live.findViewById(R.id.youtube_player_view)).isFullScreen() || live.isFinishing());
    }

    @Test
    public void liveClassChatShowsTheLast30MessagesAndOneSent() throws Exception {
        logInBuyer();
        DatabaseReference root = FirebaseDatabase.getInstance().getReference();
        // Clearing the node first means that only the 31 messages written below exist, whatever
        // earlier runs left behind.
        root.updateChildren(Collections.singletonMap("messages/7", null), null);
        for (int i = 1; i <= 31; i++) {
            Map<String, Object> message = new HashMap<>();
            message.put("user_id", 99);
            message.put("name", "Asha");
            message.put("message", "Question " + i);
            // push() keys sort by creation time, so the messages are stored in the order they are
            // written.
            root.updateChildren(Collections.singletonMap("messages/7/" + root.child("messages/7").push().getKey(), message), null);
        }
        VideoPlayerLiveWithChatActivity live = launch(VideoPlayerLiveWithChatActivity.class,
                opened(3, "Live class: puzzles", null, VideoPlayerLiveWithChatActivity.class));
        RecyclerView chat = live.findViewById(R.id.rvChat);
        idle(50);
        // 31 are stored but 30 are shown: the oldest is left out, and Question 31 is the last row,
        // at position 29.
        assertEquals(30, chat.getAdapter().getItemCount());
        assertEquals("Question 31", text(chat.getLayoutManager().findViewByPosition(29).findViewById(R.id.tvChatMsg)));

        live.<android.widget.EditText>findViewById(R.id.etMessage).setText("Is the answer EPH?");
        // Sending writes to the same node, and the screen then shows the message as row 30, the
        // 31st.
        live.findViewById(R.id.ibChat).performClick();
        idle(50);
        assertEquals(31, chat.getAdapter().getItemCount());
        assertEquals("Is the answer EPH?", text(chat.getLayoutManager().findViewByPosition(30).findViewById(R.id.tvChatMsg)));
        assertEquals("javascript:loadVideo('" + YOUTUBE_ID + "', 0.0)", ready(live));
    }

    @Test
    public void vimeoInAWebViewAndInTheNativePlayerWithFullScreen() throws Exception {
        logInBuyer();
        Intent intent = opened(3, "Seating arrangement (Vimeo)", null, VimeoVideoWebviewActivity.class);
        WebView page = launch(VimeoVideoWebviewActivity.class, intent).findViewById(R.id.wvNotes);
        waitUntil("the page", () -> shadowOf(page).getLastLoadData() != null);
        // The web-view screen embeds the player as an iframe in the HTML it loads, checked here as
        // raw data without decoding.
        assertTrue(shadowOf(page).getLastLoadData().data.contains("<iframe src=\"https://player.vimeo.com/video/76979871?h=8272103f6e&quality=360p\""));

        // nothing starts the native player: it gets the chapter item as the syllabus hands it to the web view
        VimeoVideoPlayerActivity native_ = launch(VimeoVideoPlayerActivity.class,
                intent.setClass(RuntimeEnvironment.getApplication(), VimeoVideoPlayerActivity.class));
        VimeoPlayerView player = native_.findViewById(R.id.vimeoPlayer);
        waitUntil("the video", () -> find(player, "Vimeo 76979871 (ready)") != null);
        find(player, "Play").performClick();
        // 42 seconds of play before full screen and 8 more in it make up the 50 seconds checked
        // after returning.
        idle(42_000);
        find(player, "Full screen").performClick();
        Intent fullScreen = nextStarted(native_);
        VimeoPlayerActivity full = launch(VimeoPlayerActivity.class, fullScreen);
        idle(8_000);
        full.onBackPressed();
        // receiveResult hands the full-screen screen's result back as onActivityResult, which is
        // how the native player learns where playback got to.
        shadowOf(native_).receiveResult(fullScreen, shadowOf(full).getResultCode(), shadowOf(full).getResultIntent());
        // 42 + 8 = 50 seconds, with half a second of slack for timing.
        assertEquals(50f, player.getCurrentTimeSeconds(), 0.5f);
        assertTrue(find(player, "Vimeo 76979871 (playing)") != null);
    }

    /**
     * Plays the host's part for android-youtube-player, whose player is a web page: Android's
     * sticky connectivity broadcast (which starts the page) and the page's calls that the IFrame
     * API and the player are ready. Returns the script the app then has the page run.
     */
    private static String ready(Activity screen) throws InterruptedException {
        WebView page = webView(screen.findViewById(R.id.youtube_player_view));
        // The connectivity broadcast is sent on each poll because the page starts only when one
        // arrives; polling ends once the page has registered its bridge interface.
        waitUntil("the player page", () -> {
            RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            idle(0);
            return shadowOf(page).getJavascriptInterface("YouTubePlayerBridge") != null;
        });
        YouTubePlayerBridge bridge = (YouTubePlayerBridge) shadowOf(page).getJavascriptInterface("YouTubePlayerBridge");
        // The bridge is told the IFrame API is ready, then the player, after which the app issues
        // its load call.
        bridge.sendYouTubeIFrameAPIReady();
        bridge.sendReady();
        // The app's reply is posted, so idle before reading the last loaded URL.
        idle(0);
        return shadowOf(page).getLastLoadedUrl();
    }

    private static WebView webView(View view) {
        if (view instanceof WebView) return (WebView) view;
        // Depth-first; the loop condition also stops at views that are not groups, so any leaf
        // other than a WebView gives null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView found = webView(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** Signs a new user up and buys the Bank PO package (whose chapter 3 is paid), reporting the payment as the payment service would. */
    private static void logInBuyer() {
        // A ten-digit mobile from 7000000000 upward that varies with the clock, so each call signs
        // up a new user.
        String mobile = String.valueOf(7_000_000_000L + System.nanoTime() % 1_000_000_000L);
        App.apiService.signUp("Ravi Buyer", "", mobile, "secret1", "android", "t", "1.0.25", "25").blockingFirst();
        // Verifying with the server's code returns the user, which is saved as the logged-in user
        // for the app's later calls.
        UserPrefs.getInstance().saveUserDetails(App.apiService.verifyOtp(mobile, server.otpFor(mobile), "register").blockingFirst().getData());
        // Package 2 at 499, with no coupon.
        String order = App.apiService.createOrder("2", "499", "", "").blockingFirst().getData().getRazorpay_order_id();
        // Marks the order as paid, as the payment service's report would, so the paid chapter
        // opens for this user.
        App.apiService.updateOrderStatus(order, "pay_test", "signature").blockingFirst();
    }

    private static void idle(long millis) {
        // Runs all main-looper work that falls due within the given span of fake time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
