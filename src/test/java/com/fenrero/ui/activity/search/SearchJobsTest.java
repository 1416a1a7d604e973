/*
 * Opens the search results offline so that the info panel with its retry button shows, then goes
 * online, retries and checks the matching packages with their prices. Tapping the first result
 * must start the details screen with package 2 in its bundle.
 */
package com.fenrero.ui.activity.search;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.fenrero.pojo.PackageHandler;
import com.fenrero.ui.activity.ShopJobsBase;
import com.fenrero.ui.activity.package_details.PackageDetailsActivity;
import com.testpaperlive.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Search results: SearchResultListActivity with the keyword Home hands it. */
@RunWith(RobolectricTestRunner.class)
public class SearchJobsTest extends ShopJobsBase {

    @Test
    public void offlineRetryThenMatchesAndBuyOpensDetails() throws Exception {
        logInNewUser("9100000011");
        setOnline(false);
        SearchResultListActivity screen = launch(SearchResultListActivity.class, bundled("keyword", "bank"));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rl_info).getVisibility());
        setOnline(true);
        screen.findViewById(R.id.btInfo).performClick();
        // The shown text ends each item's text with "|", and the prices carry two spaces; the
        // check is exact, so any change to what a row displays fails here.
        waitUntil("results", () -> shown(screen, R.id.rvFeaturedCategory).equals("Bank PO Complete Course|Local Academy|499  Rs|999  Rs|"));

        row(screen, R.id.rvFeaturedCategory, 0).performClick();
        Intent details = nextStarted(screen);
        assertEquals(PackageDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(2, ((PackageHandler) details.getBundleExtra("bundle").getSerializable("package")).getId());
    }
}
