/*
 * Shows one notification passed in as a serialized Notification under the "notification" key of
 * the intent's "bundle" extra. initData sets the layout, initListeners fills the toolbar title,
 * message, link, time text and optional image from it, and initObservers makes the back button
 * finish the screen. initListeners and initObservers both call findViewById, so they need the
 * layout that initData sets.
 */
package com.fenrero.ui.activity.notification_details

import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.ui.base.BaseActivity
import com.bumptech.glide.Glide
import com.fenrero.pojo.Notification
import com.testpaperlive.R

class NotificationDetailsActivity : BaseActivity() {

    private var notification: Notification? = null

    override fun initViews() {
        appActivity = this
    }

    override fun initListeners() {
        val b = intent.getBundleExtra("bundle")
        if (b != null) {
            // If the bundle is missing, notification stays null and the first !! below throws, so
            // callers must always supply it.
            notification = b.getSerializable("notification") as Notification
        }
        findViewById<AppCompatTextView>(R.id.tvToolbarTitle).text = notification!!.noti_type
        findViewById<AppCompatTextView>(R.id.tvMessage).text = notification!!.notification
        findViewById<AppCompatTextView>(R.id.tvWebLink).text = notification!!.link_url
        findViewById<AppCompatTextView>(R.id.tvTimeAgo).text = notification!!.fetchFormatedDate()
        // LinkMovementMethod lets any link spans in the link text respond to taps instead of being
        // plain text.
        findViewById<AppCompatTextView>(R.id.tvWebLink).movementMethod = LinkMovementMethod.getInstance()
        // The image view is only made visible when an image URL is present; otherwise it keeps the
        // visibility set in the layout. Glide shows the thum drawable while loading and on
        // failure.
        if(!TextUtils.isEmpty(notification!!.image)){
            findViewById<ImageView>(R.id.ivNotification).visibility = View.VISIBLE
            Glide.with(appActivity!!).load(notification!!.image).placeholder(R.drawable.thum).error(R.drawable.thum).into(findViewById<AppCompatImageView>(R.id.ivNotification))
        }
    }

    override fun initData() {
        setContentView(R.layout.activity_notifcation_details)
    }

    override fun initObservers() {
        findViewById<ImageView>(R.id.ibBack).setOnClickListener { finish() }
    }

}
