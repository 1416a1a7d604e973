package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.adapter.PackageListNewAdapter.PackageListNewListener;
import com.fenrero.pojo.PackageHandler;

/**
 * Base for a package row binding: the row's views plus the three bound variables. mPackageData has
 * no abstract setter and is set through setVariable.
 */
public abstract class PackageItemBinding extends ViewDataBinding {

    public final CardView cardView;

    public final ImageView imageView;

    public final AppCompatTextView discountedPriceText;

    public final AppCompatTextView freeBadge;

    public final AppCompatTextView providerText;

    public final AppCompatTextView nameText;

    public final AppCompatTextView priceText;

    /**
     * May be null. The row then shows empty texts, and clicks forward null.
     */
    public PackageHandler mPackageData;

    public PackageListNewListener mClickHandler;

    public String mType;

    public PackageItemBinding(Object bindingComponent, View root, int localFieldCount, CardView cardView, ImageView imageView, AppCompatTextView discountedPriceText, AppCompatTextView freeBadge, AppCompatTextView providerText, AppCompatTextView nameText, AppCompatTextView priceText) {
        super(bindingComponent, root, localFieldCount);
        this.cardView = cardView;
        this.imageView = imageView;
        this.discountedPriceText = discountedPriceText;
        this.freeBadge = freeBadge;
        this.providerText = providerText;
        this.nameText = nameText;
        this.priceText = priceText;
    }

    public abstract void setClickHandler(PackageListNewListener clickHandler);

    public abstract void setType(String type);
}
