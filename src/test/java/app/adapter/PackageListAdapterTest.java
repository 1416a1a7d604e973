/*
 * Renders one paid package through PackageListAdapter inside a real RecyclerView on a themed
 * activity under Robolectric. It then reads the bound row back through its data binding and checks
 * the texts, the struck-through full price and the hidden free label. The steps must run in this
 * order: theme before setup, adapter and layout manager before measure and layout, and layout
 * before the row exists to fetch.
 */
package app.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Paint;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.PackageCardBinding;

import com.fenrero.pojo.PackageHandler;
import com.testpaperlive.R;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The home screen's package list: a row shows the package's name, provider and prices. */
@RunWith(RobolectricTestRunner.class)
public class PackageListAdapterTest {

    @Test
    public void packageRowShowsNameProviderAndPrices() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // setTheme must come before setup, which runs onCreate, or the theme would not apply to
        // the views inflated for the row.
        controller.get().setTheme(R.style.AppTheme);
        AppCompatActivity activity = controller.setup().get();
        PackageHandler pkg = new PackageHandler();
        pkg.setName("SSC CGL Mock Tests");
        pkg.setProvide_by("Exam Academy");
        pkg.setType("Paid");
        pkg.setPrice("999");
        pkg.setDiscount_price("499");

        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new PackageListAdapter(Collections.singletonList(pkg), null, "home"));
        activity.setContentView(list);
        // A RecyclerView creates and binds its rows only during layout, so without this exact
        // measure and layout pass getChildAt(0) would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        PackageCardBinding row = DataBindingUtil.getBinding(list.getChildAt(0));
        // Applies bindings that data binding would otherwise leave for the next frame, so the
        // texts read below are current.
        row.executePendingBindings();

        assertEquals("SSC CGL Mock Tests", row.nameView.getText().toString());
        assertEquals("Exam Academy", row.providerView.getText().toString());
        // Prices are shown as the digits followed by two spaces and Rs, so a discount price of 499
        // reads "499  Rs".
        assertEquals("499  Rs", row.discountedPriceView.getText().toString());
        assertEquals("999  Rs", row.priceView.getText().toString());
        // Masking with the flag isolates the strike-through bit from any other paint flags the
        // view has, so only the full price is checked as struck through.
        assertTrue((row.priceView.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        // With type Paid the free label must be GONE, which also frees its space, and not merely
        // INVISIBLE.
        assertEquals(View.GONE, row.freeLabel.getVisibility());
    }
}
