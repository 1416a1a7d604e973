/*
 * Points ApiClient at a MockWebServer through the api.base.url system property and stores a token
 * in UserPrefs. It then makes the profile call and checks both the outgoing request (path and auth
 * header) and the JSON reply parsed into UserLoginResponse. The static singletons are cleared
 * before the call so that they are built again with the new URL and prefs. Afterwards they are
 * cleared again and the old property is restored, so later tests are not left pointing at this
 * server.
 */
package app.network;

import static org.junit.Assert.assertEquals;

import app.session.UserPrefs;

import com.fenrero.pojo.UserLoginResponse;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

    @Test
    public void callCarriesStoredTokenAndReplyArrivesAsPojo() throws Exception {
        MockWebServer server = new MockWebServer();
        // One canned reply is queued, and the server serves it to the first request whatever that
        // request's path is.
        server.enqueue(new MockResponse().setBody("{\"message\":\"ok\",\"status\":200,"
                + "\"data\":{\"user_id\":\"7\",\"full_name\":\"Asha Rao\",\"state_id\":3,\"token\":\"t2\"}}"));
        server.start();
        String baseUrl = System.getProperty("api.base.url");
        try {
            System.setProperty("api.base.url", server.url("/public/app/").toString());
            // Clearing the cached instance makes getRetrofitInstance build a new one after the
            // property change above.
            ApiClient.retrofitInstance = null;
            UserPrefs.prefs = null;
            UserPrefs.getInstance();
            // commit writes synchronously, so the token is stored before the request is made.
            UserPrefs.editor.putString("auth_token", "stored-token").commit();

            UserLoginResponse reply = ApiClient.getRetrofitInstance().create(ApiService.class)
                    .getUserProfile().blockingFirst();

            // takeRequest blocks until the server has received the request, so the assertions
            // below see the call the client actually sent.
            RecordedRequest request = server.takeRequest();
            assertEquals("/public/app/user_profile", request.getPath());
            assertEquals("stored-token", request.getHeader("auth"));
            assertEquals(200, reply.getStatus());
            assertEquals("Asha Rao", reply.getData().getFull_name());
            assertEquals(3, reply.getData().getState_id());
        } finally {
            ApiClient.retrofitInstance = null;
            if (baseUrl == null) System.clearProperty("api.base.url"); else System.setProperty("api.base.url", baseUrl);
            server.shutdown();
        }
    }
}
