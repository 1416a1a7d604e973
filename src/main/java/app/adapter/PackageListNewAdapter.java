package app.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import kotlin.jvm.internal.Intrinsics;

import app.databinding.PackageItemBinding;

import com.fenrero.pojo.PackageHandler;
import com.testpaperlive.R;

import java.util.List;

/**
 * Package rows in the newer layout. The same source goes to every row as its type.
 */
public final class PackageListNewAdapter extends BaseBindingAdapter {
    public final List<PackageHandler> packages;
    public final PackageListNewListener listener;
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
            if (the_binding instanceof PackageItemBinding) {
                PackageItemBinding binding = (PackageItemBinding) the_binding;
                binding.setClickHandler(this.listener);
                binding.setType(this.source);
                // OR keeps the existing flags, so binding the
                // same reused row again changes nothing.
                TextView priceView = binding.priceText;
                Intrinsics.checkNotNullExpressionValue(priceView,
                        "viewDataBinding.tvPrice");
                // strike through the price
                priceView.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | binding.priceText.getPaintFlags());
            }

        }
    }

    @Override
    public int getItemCount() {
        return this.packages.size();
    }

    @Override
    public int getItemLayoutId(int position) {
        return R.layout.row_package_listitem_new;
    }

    /**
     * A null package list throws. The listener and source are stored unchecked and stay fixed
     * for the adapter's life.
     */
    public PackageListNewAdapter(List<PackageHandler> packages,
                                 PackageListNewListener listener,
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

    public interface PackageListNewListener {
        void onPackageClick(PackageHandler packageHandler, View v);

        void onPackageBuy(PackageHandler packageHandler);
    }
}
