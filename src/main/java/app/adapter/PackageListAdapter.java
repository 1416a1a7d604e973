/*
 * Shows PackageHandler cards in one layout; each bind gives the card the shared click listener and
 * source string and strikes through its price text, while the base class sets the package itself.
 */
package app.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import kotlin.jvm.internal.Intrinsics;

import app.databinding.PackageCardBinding;

import com.fenrero.pojo.PackageHandler;
import com.testpaperlive.R;

import java.util.List;

/**
 * Package cards. The same source is set on every row.
 */
public final class PackageListAdapter extends BaseBindingAdapter {
    /**
     * Kept by reference; getItem and getItemCount read it directly each time.
     */
    public final List<PackageHandler> packages;
    public final PackageListListener listener;
    public final String source;

    @Override
    public Object getItem(int position) {
        return this.packages.get(position);
    }

    @Override
    public void bindItem(ViewDataBinding the_binding, int position) {
        if (the_binding == null) {
            Intrinsics.checkNotNullParameter(the_binding, "viewDataBinding");
            throw null;
        } else {
            if (the_binding instanceof PackageCardBinding) {
                PackageCardBinding binding = (PackageCardBinding) the_binding;
                // One listener serves all cards; its callbacks receive the package and, for
                // clicks, a view.
                binding.setClickHandler(this.listener);
                binding.setSource(this.source);
                // OR keeps the flags already on the view, and
                // repeating it on a reused row leaves the value unchanged.
                TextView priceView = binding.priceView;
                Intrinsics.checkNotNullExpressionValue(priceView,
                        "viewDataBinding.tvPrice");
                // strike through the price
                priceView.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | binding.priceView.getPaintFlags());
            }

        }
    }

    @Override
    public int getItemCount() {
        return this.packages.size();
    }

    @Override
    public int getItemLayoutId(int position) {
        // Every position uses this layout, so all cards share one view type and one holder pool.
        return R.layout.row_package_listitem;
    }

    /**
     * A null package list throws. The listener and source are stored without checks.
     */
    public PackageListAdapter(List<PackageHandler> packages,
                              PackageListListener listener,
                              String source) {
        super();
        if (packages == null) {
            Intrinsics.checkNotNullParameter(packages, "data");
            throw null;
        } else {
            this.packages = packages;
            this.listener = listener;
            this.source = source;

        }
    }

    /**
     * Neither callback is invoked by the adapter; the card layout reaches them through the click
     * handler variable.
     */
    public interface PackageListListener {
        void onPackageClick(PackageHandler pkg, View v);

        void onPackageBuy(PackageHandler pkg);
    }
}
