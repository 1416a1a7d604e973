package app.adapter;

import androidx.databinding.ViewDataBinding;

import app.databinding.AbstractBlogBinding;

import com.fenrero.pojo.Blog;
import com.testpaperlive.R;

import java.util.List;

public final class BlogAdapter extends BaseBindingAdapter {

    public final List<Blog> blogs;
    public final OnBlogClickListener listener;

    public BlogAdapter(List<Blog> blogs, OnBlogClickListener listener) {

        this.blogs = blogs;
        this.listener = listener;
    }

    @Override
    public Object getItem(int position) {
        return blogs.get(position);
    }

    @Override
    public int getItemCount() {
        return blogs.size();
    }

    @Override
    public int getItemLayoutId(int position) {
        // Every row uses the same layout, so the adapter has a single view type.
        return R.layout.row_blog;
    }

    @Override
    public void bindItem(ViewDataBinding viewDataBinding, int position) {
        // Only the click listener is set here. A binding of any other type is left untouched, and
        // position is not used.
        if ((viewDataBinding instanceof AbstractBlogBinding)) {
            ((AbstractBlogBinding) viewDataBinding).setListener(this.listener);

        }
    }

    public interface OnBlogClickListener {
        void onBlogClick(Blog blog);
    }
}
