/*
 * Binds a PackageHandler, a type string and a PackageListNewListener to one package card. Each
 * setter records a dirty bit and requests a rebind; executeBindings later takes a snapshot of the
 * bits, reads the package data and type, and writes only the views whose inputs changed. Bit 1 is
 * the package data, 2 the type, 4 the click handler and 8 a full refresh from invalidateAll.
 * Clicks come back through _internalCallbackOnClick, which forwards them to the listener together
 * with the package data bound at that moment.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.click.ClickListener;
import app.adapter.PackageListNewAdapter.PackageListNewListener;
import app.session.SnackbarHelper;
import com.fenrero.pojo.PackageHandler;
import com.testpaperlive.R;

public class PackageItemBindingImpl extends PackageItemBinding implements ClickListener.ClickHandler    {

    /**
     * Only the card view needs an id lookup, at slot 8; the other views are found by their binding
     * tags in slots 0 to 7, so mapBindings is asked for 9 slots.
     */
    public static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.cvImage, 8);
    }

    /**
     * mCallback5 is attached to imageView and mCallback6 to rootLayout, both during a full
     * refresh.
     */
    public final View.OnClickListener mCallback5;
    public final View.OnClickListener mCallback6;
    /**
     * Views the base class does not expose: packageImage receives the category image, and
     * rootLayout receives the buy click listener.
     */
    public final AppCompatImageView packageImage;
    public final RelativeLayout rootLayout;
    /**
     * Pending-change bits, set by the setters and invalidateAll, then read and cleared under this
     * object's lock by executeBindings.
     */
    public long mDirtyFlags;

    public PackageItemBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 9, null, VIEW_IDS));
    }

    private PackageItemBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots map to base constructor parameters as 8 card, 7 image, 4 discounted price, 5 free
        // badge, 3 provider, 2 name and 6 price.
        super(bindingComponent, view, 0, (CardView) bindings[8], (ImageView) bindings[7], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[6]);
        // Replaced at once by the value 8 when invalidateAll runs at the end of the constructor.
        this.mDirtyFlags = -1;
        // Clearing the tags removes the binding markers that mapBindings used to find these views.
        this.imageView.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.packageImage = (AppCompatImageView) bindings[1];
        this.packageImage.setTag(null);
        this.discountedPriceText.setTag(null);
        this.freeBadge.setTag(null);
        this.providerText.setTag(null);
        this.nameText.setTag(null);
        this.priceText.setTag(null);
        // Tagging the root with this binding lets later binding lookups on the same view return
        // this object.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // The ids 2 and 1 are the sourceId values handled in _internalCallbackOnClick: 2 leads to
        // onPackageClick and 1 to onPackageBuy.
        this.mCallback5 = new ClickListener(this, 2);
        this.mCallback6 = new ClickListener(this, 1);
        // The full refresh it flags, bit 8, is what attaches the two click listeners to their
        // views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 8 alone passes every mask in executeBindings (9, 10 and 8), so every view is
            // rewritten on the next pass.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit means executeBindings has not yet consumed a change.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids 11, 16 and 4 select package data, type and click handler; any other id returns false
        // so the caller knows this binding ignored it. A value of the wrong class fails the cast
        // with ClassCastException.
        if (11 == variableId) {
            this.mPackageData = (PackageHandler) variable;
            synchronized(this) {
                this.mDirtyFlags |= 1;
            }
            // The property listeners hear of the change before the rebind request. The base class
            // declares no setter for the package data, so it is stored inline here.
            notifyPropertyChanged(11);
            super.requestRebind();
        }
        else if (16 == variableId) {
            setType((String) variable);
        }
        else if (4 == variableId) {
            setClickHandler((PackageListNewListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setType(String type) {
        this.mType = type;
        synchronized(this) {
            // Bit 2 reaches only the library image visibility, through mask 10.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setClickHandler(PackageListNewListener clickHandler) {
        this.mClickHandler = clickHandler;
        synchronized(this) {
            // No mask in executeBindings tests bit 4, so a new handler rewrites no view; clicks
            // read mClickHandler at click time instead.
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setter that runs during this pass sets fresh
        // bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Local copies keep this pass consistent even if a setter replaces the fields midway.
        PackageHandler packageData = this.mPackageData;
        String type = this.mType;
        String packageDataType = null;
        String packageDataFetchPrice = null;
        String packageDataFetchDiscountedPrice = null;
        String packageDataName = null;
        String packageDataProvide_by = null;
        String packageDataFetchCategoryImage = null;
        int packageDataFreeBadgeVisibility = 0;
        int packageDataPriceVisibility = 0;
        int imageViewVisibility = 0;
        // Mask 9 is bit 1 (package data) or bit 8 (full refresh). With null package data every
        // text stays null and the package counts as not free.
        if ((dirtyFlags & 9L) != 0) {
            if (packageData != null) {
                packageDataType = packageData.getType();
                packageDataFetchPrice = packageData.fetchPrice();
                packageDataFetchDiscountedPrice = packageData.fetchDiscountedPrice();
                packageDataName = packageData.getName();
                packageDataProvide_by = packageData.getProvide_by();
                packageDataFetchCategoryImage = packageData.fetchCategoryImage();
            }
            boolean packageDataIsFree = false;
            if (packageDataType != null) {
                // The match is exact and case-sensitive: only "Free" counts, so "free", "FREE" or
                // a null type are all treated as paid.
                packageDataIsFree = packageDataType.equals("Free");
            }
            if ((dirtyFlags & 9L) != 0) {
                if (packageDataIsFree) {
                    dirtyFlags |= 32L;
                    dirtyFlags |= 512L;
                }
                else {
                    dirtyFlags |= 16L;
                    dirtyFlags |= 256L;
                }
            }
            // A free package shows the badge and hides both
            // price texts; otherwise the reverse.
            packageDataFreeBadgeVisibility = (packageDataIsFree ? View.VISIBLE : View.GONE);
            packageDataPriceVisibility = (packageDataIsFree ? View.GONE : View.VISIBLE);
        }
        // Mask 10 is bit 2 (type) or bit 8. The image view is shown only when the type equals
        // "library" exactly; a null type or "Library" hides it.
        if ((dirtyFlags & 10L) != 0) {
            boolean typeIsLibrary = false;
            if (type != null) {
                typeIsLibrary = type.equals("library");
            }
            if ((dirtyFlags & 10L) != 0) {
                dirtyFlags |= typeIsLibrary ? 128L : 64L;
            }
            imageViewVisibility = (typeIsLibrary ? View.VISIBLE : View.GONE);
        }
        // Listeners are attached only on a full refresh because the two callback fields are final
        // and never change after construction.
        if ((dirtyFlags & 8L) != 0) {
            this.imageView.setOnClickListener(this.mCallback5);
            this.rootLayout.setOnClickListener(this.mCallback6);
        }
        if ((dirtyFlags & 10L) != 0) {
            this.imageView.setVisibility(imageViewVisibility);
        }
        if ((dirtyFlags & 9L) != 0) {
            // All package-driven views are written together, so a new PackageHandler replaces
            // every text, the image and both visibilities in one pass; null values are passed
            // straight to the adapter and the image loader.
            SnackbarHelper.loadImage(this.packageImage, packageDataFetchCategoryImage);
            TextViewBindingAdapter.setText(this.discountedPriceText, packageDataFetchDiscountedPrice);
            this.discountedPriceText.setVisibility(packageDataPriceVisibility);
            this.freeBadge.setVisibility(packageDataFreeBadgeVisibility);
            TextViewBindingAdapter.setText(this.providerText, packageDataProvide_by);
            TextViewBindingAdapter.setText(this.nameText, packageDataName);
            TextViewBindingAdapter.setText(this.priceText, packageDataFetchPrice);
            this.priceText.setVisibility(packageDataPriceVisibility);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Fields are read at click time, so the listener gets whatever package data is bound then,
        // which may be null. With no click handler the click is dropped, and an unknown sourceId
        // does nothing.
        PackageHandler packageData = this.mPackageData;
        PackageListNewListener clickHandler = this.mClickHandler;
        boolean clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        if (clickHandlerJavaLangObjectNull) {
            switch(sourceId) {
                case 1: {
                    clickHandler.onPackageBuy(packageData);
                    break;
                }
                case 2: {
                    clickHandler.onPackageClick(packageData, callbackArg_0);
                    break;
                }
            }
        }
    }
}
