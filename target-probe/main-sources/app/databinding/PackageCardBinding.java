package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.adapter.PackageListAdapter;
import com.fenrero.pojo.PackageHandler;

/**
 * Package card views plus three variables. mPackageHandler has no setter here; it is set through
 * setVariable() with variable id 11.
 */
public abstract class PackageCardBinding extends ViewDataBinding {
    public String mSource;


    public PackageHandler mPackageHandler;


    public PackageListAdapter.PackageListListener mClickHandler;


    public final CardView cardView;


    public final ImageView imageView;


    public final AppCompatTextView discountedPriceView;


    public final AppCompatTextView freeLabel;


    public final AppCompatTextView providerView;


    public final AppCompatTextView nameView;


    public final AppCompatTextView priceView;

    /**
     * Five parameters are AppCompatTextView, so swapping two of them compiles and puts text in the
     * wrong view.
     */
    public PackageCardBinding(Object bindingComponent, View root, int localFieldCount,
                              CardView cardView,
                              ImageView imageView,
                              AppCompatTextView discountedPriceView,
                              AppCompatTextView freeLabel,
                              AppCompatTextView providerView,
                              AppCompatTextView nameView,
                              AppCompatTextView priceView) {
        super(bindingComponent, root, localFieldCount);
        this.cardView = cardView;
        this.imageView = imageView;
        this.discountedPriceView = discountedPriceView;
        this.freeLabel = freeLabel;
        this.providerView = providerView;
        this.nameView = nameView;
        this.priceView = priceView;
    }

    public abstract void setClickHandler(PackageListAdapter.PackageListListener clickHandler);

    public abstract void setSource(String source);

}
