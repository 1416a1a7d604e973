/*
 * Landing screen shown before login or signup. onCreate shows a one-image slider and wires the
 * signup and login buttons to LandingClickListener with codes 0 and 1. It also registers itself as
 * the pager's page-change listener, so onPageScrolled keeps the two indicator views in step with
 * the current page. A RESULT_OK from login opens signup for a result, and a RESULT_OK from signup
 * opens login, both with `activity` as the starter. start launches this screen, optionally
 * clearing the task first.
 */
package com.fenrero.ui.activity.landing;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewpager.widget.ViewPager;

import app.binding.ViewIds;
import app.adapter.SliderAdapter;
import app.session.Constants;

import com.fenrero.ui.activity.login.LoginActivity;
import com.fenrero.ui.activity.signup.SignupActivity;
import com.testpaperlive.R;

import java.util.HashMap;

public final class LandingActivity extends AppCompatActivity implements ViewPager.OnPageChangeListener {
    /**
     * When isFromSideMenu is true, NEW_TASK with CLEAR_TASK removes the existing task, so this
     * screen becomes its only activity and back leaves the app.
     */
    public static final void start(Activity mActivity, Bundle bundle, boolean isFromSideMenu) {
        Intent intent = new Intent(mActivity, LandingActivity.class);
        if (isFromSideMenu) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        mActivity.startActivity(intent);
    }



    // A login result opens signup, a signup result opens login.
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK (-1) is acted on; the null checks avoid unboxing a missing Integer
        // request code.
        if (resultCode != -1) {
        } else if (Constants.REQUEST_CODE_LOGIN != null && requestCode == Constants.REQUEST_CODE_LOGIN) {
            AppCompatActivity signupStarter = this.activity;
            if (signupStarter == null) {
                throw new NullPointerException();
            } else {
                Intent signupIntent = new Intent(signupStarter, SignupActivity.class);
                // Each OK result swaps to the other screen: login leads to signup here, and signup
                // leads back to login below.
                signupStarter.startActivityForResult(signupIntent, Constants.REQUEST_CODE_SIGNUP);
            }
        } else if (Constants.REQUEST_CODE_SIGNUP != null && requestCode == Constants.REQUEST_CODE_SIGNUP) {
            AppCompatActivity loginStarter = this.activity;
            if (loginStarter == null) {
                throw new NullPointerException();
            } else {
                Intent loginIntent = new Intent(loginStarter, LoginActivity.class);
                loginStarter.startActivityForResult(loginIntent, Constants.REQUEST_CODE_LOGIN);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_landing);
        this.activity = this;

        // The slider holds a single drawable, passed to SliderAdapter along with this activity as
        // its context.
        Integer[] sliderImageId = new Integer[]{R.drawable.intro_1};
        AppCompatActivity sliderContext = this.activity;
        if (sliderContext == null) {
            throw new NullPointerException();
        } else {
            SliderAdapter adapter = new SliderAdapter(sliderContext, sliderImageId);
            ViewPager viewpagerSlider = (ViewPager)this.findCachedView(ViewIds.viewpagerSlider);
            viewpagerSlider.setAdapter(adapter);

            ((AppCompatButton)this.findCachedView(ViewIds.btSingup)).setOnClickListener((View.OnClickListener)(new LandingClickListener(0, this)));
            ((AppCompatButton)this.findCachedView(ViewIds.btLogin)).setOnClickListener((View.OnClickListener)(new LandingClickListener(1, this)));
            ((ViewPager)this.findCachedView(ViewIds.viewpagerSlider)).addOnPageChangeListener(this);
        }
    }

    public HashMap viewCache;
    public AppCompatActivity activity;

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // position is the leftmost visible page. Page 0 lights the first dot and page 1 the
        // second, so while dragging from page 0 toward 1 the first dot stays active until page 1
        // is leftmost.
        this.findCachedView(ViewIds.viewIndi1).setBackgroundResource(position == 0 ? R.drawable.active_onboard_indicator : R.drawable.inactive_onboard_indicator);
        this.findCachedView(ViewIds.viewIndi2).setBackgroundResource(position == 1 ? R.drawable.active_onboard_indicator : R.drawable.inactive_onboard_indicator);
    }

    /**
     * The same lazy id-to-view cache as the forgot-password screen: the first lookup stores the
     * view found, and later lookups reuse it.
     */
    public View findCachedView(int clickId) {

        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View tempView = (View) this.viewCache.get(clickId);
        if (tempView == null) {
            tempView = this.findViewById(clickId);
            this.viewCache.put(clickId, tempView);
        }

        return tempView;
    }

    /**
     * Left empty; indicator updates happen in onPageScrolled.
     */
    @Override
    public void onPageSelected(int i) {

    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
