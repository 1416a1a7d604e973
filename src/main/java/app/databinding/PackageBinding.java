/*
 * Binds a PackageHandler to a package card. The name, provider, price and discounted price go into
 * their text views, and the package type decides whether the free label or the two prices are
 * shown. In dirtyFlags, bit 1 marks a new handler and bit 2 a full invalidation. executeBindings
 * writes when either bit is set and otherwise writes nothing. The buttons, web view, image and
 * cards are only held as view references; this class sets no content or listeners on them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenrero.pojo.PackageHandler;
import com.testpaperlive.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class PackageBinding extends AbstractPackageBinding {
    public static final SparseIntArray viewIndexes;
    public long dirtyFlags;

    public PackageBinding(DataBindingComponent bindingComponent, View root) {
        // Fourteen slots: 6 to 13 are found by id through viewIndexes. Slots 0 to 5 are the root
        // llInfo and the five text views, found by their layout tags, and the constructor clears
        // those tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, viewIndexes));
    }

    private PackageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatButton) bindings[13], (AppCompatButton) bindings[12], (CardView) bindings[11], (CardView) bindings[8], (AppCompatImageView) bindings[9], (RelativeLayout) bindings[6], (RelativeLayout) bindings[7], (LinearLayout) bindings[0], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[4], (WebView) bindings[10]);
        // invalidateAll replaces the -1 at once, leaving only bit 2. The first pass therefore
        // writes every text and visibility even when no handler is set.
        this.dirtyFlags = -1;
        this.llInfo.setTag(null);
        this.tvPackageProvider.setTag(null);
        this.tvDiscountPrice.setTag(null);
        this.tvPackageFree.setTag(null);
        this.tvPackageName.setTag(null);
        this.tvPackagePrice.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    static {
        viewIndexes = new SparseIntArray();
        viewIndexes.put(R.id.rlHandler, 6);
        viewIndexes.put(R.id.rlPackage, 7);
        viewIndexes.put(R.id.cvImage, 8);
        viewIndexes.put(R.id.ivPackageImage, 9);
        viewIndexes.put(R.id.wvMoreDescription, 10);
        viewIndexes.put(R.id.cvBottomButton, 11);
        viewIndexes.put(R.id.btOpen, 12);
        viewIndexes.put(R.id.btBuyNow, 13);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        int freeVisibility;
        String name;
        String discountedPrice;
        String price;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PackageHandler packageHandler = this.mPackageHandler;
        // For example, with type Free, isFree is true, so tvPackageFree becomes VISIBLE and both
        // prices become GONE. With type Paid, or free in lower case, equals fails because it is
        // case-sensitive. tvPackageFree then becomes GONE and the prices keep priceVisibility at
        // its starting 0.
        long changed = dirtyFlags & 3;
        String str = null;
        // The starting value 0 is View.VISIBLE, and it changes only for a free package.
        int priceVisibility = 0;
        if (changed != 0) {
            String provideBy;
            if (packageHandler != null) {
                str = packageHandler.getType();
                price = packageHandler.fetchPrice();
                discountedPrice = packageHandler.fetchDiscountedPrice();
                name = packageHandler.getName();
                // With a null handler every text is written as null rather than left as it was.
                provideBy = packageHandler.getProvide_by();
            } else {
                provideBy = null;
                price = null;
                discountedPrice = null;
                name = null;
            }
            boolean isFree;
            // A null type counts as not free. So with a null handler tvPackageFree is hidden and
            // tvDiscountPrice and tvPackagePrice stay visible.
            if (str != null) {
                isFree = str.equals("Free");
            } else {
                isFree = false;
            }
            if (changed != 0) {
                if (isFree) {
                    dirtyFlags = dirtyFlags | 8 | 32;
                } else {
                    dirtyFlags = dirtyFlags | 4 | 16;
                }
            }
            // Free packages show the free label and hide both prices.
            freeVisibility = isFree ? View.VISIBLE : View.GONE;
            // For a paid package tvPackageFree is gone while
            // tvDiscountPrice and tvPackagePrice stay visible.
            if (isFree) {
                priceVisibility = View.GONE;
            }
            // str is reused here: from this point it holds provideBy, which is what
            // tvPackageProvider receives.
            str = provideBy;
        } else {
            // This branch runs when neither bit 1 nor bit 2 is set. The values here are
            // placeholders, because the write block below is skipped in that case.
            price = null;
            discountedPrice = null;
            name = null;
            freeVisibility = 0;
        }
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.tvPackageProvider, str);
            TextViewBindingAdapter.setText(this.tvDiscountPrice, discountedPrice);
            this.tvDiscountPrice.setVisibility(priceVisibility);
            this.tvPackageFree.setVisibility(freeVisibility);
            TextViewBindingAdapter.setText(this.tvPackageName, name);
            TextViewBindingAdapter.setText(this.tvPackagePrice, price);
            this.tvPackagePrice.setVisibility(priceVisibility);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 11, the handler, is accepted. Any other id returns false without changing state.
        if (11 != variableId) {
            return false;
        }
        setPackageHandler((PackageHandler) variable);
        return true;
    }

    @Override
    public void setPackageHandler(PackageHandler PackageHandler) {
        this.mPackageHandler = PackageHandler;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
