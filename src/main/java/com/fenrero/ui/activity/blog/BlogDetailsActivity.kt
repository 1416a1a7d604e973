/*
 * Shows one blog post: the title goes into the toolbar and the post's HTML description is rendered
 * in a WebView. initData must run before initListeners and initObservers, because they look up
 * views in the layout it sets.
 */
package com.fenrero.ui.activity.blog

import android.util.Base64
import android.webkit.WebView
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import app.binding.ViewIds
import app.ui.base.BaseActivity
import com.fenrero.pojo.Blog
import com.testpaperlive.R

class BlogDetailsActivity: BaseActivity() {

    private lateinit var blog: Blog;

    override fun initViews() {
        appActivity = this@BlogDetailsActivity
    }

    override fun initListeners() {

        // The launching intent must carry a bundle with a serialized Blog under "blog"; otherwise
        // blog is still uninitialized when the title is read below.
        val bundle = intent.getBundleExtra("bundle")
        if (bundle != null) {
            blog = bundle.getSerializable("blog") as Blog
        }
        findViewById<AppCompatTextView>(ViewIds.tvToolbarTitle).setText(blog.title)

        // Base64-encoding the HTML and passing "base64" as the encoding lets WebView.loadData
        // accept characters such as # and % without URL-escaping. The UTF-8 bytes from toByteArray
        // match the declared charset.
        val base64 = Base64.encodeToString(blog.description.toByteArray(), Base64.NO_PADDING)
        findViewById<WebView>(ViewIds.wvNotes).loadData(base64, "text/html; charset=utf-8", "base64")

    }

    override fun initData() {
        setContentView(R.layout.activity_blog_details)
    }

    override fun initObservers() {
        findViewById<ImageView>(ViewIds.ibBack).setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
    }
}
