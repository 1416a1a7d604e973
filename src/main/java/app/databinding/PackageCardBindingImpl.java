/*
 * Binds a package card. setVariable() and the two setters store a value, mark its dirty bit and
 * request a rebind. executeBindings() then turns the pending bits into text, image and visibility
 * updates. The package drives the cover image, name, provider, prices and free label, while the
 * source string drives only the visibility of imageView. Two click listeners feed
 * _internalCallbackOnClick, which reads the current handler and package at click time and calls
 * the buy or click callback. All of these share mDirtyFlags and change it only under the instance
 * lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.adapter.PackageListAdapter;
import app.session.SnackbarHelper;
import app.ui.click.ClickListener;
import com.fenrero.pojo.PackageHandler;
import com.testpaperlive.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;

/**
 * Dirty bits: 0x1 is packageHandler, 0x2 is source, 0x4 is clickHandler and 0x8 is the full rebind
 * set by invalidateAll().
 */
public class PackageCardBindingImpl extends PackageCardBinding implements ClickListener.ClickHandler {



    /**
     * Maps the id of the card view, which has no binding tag, to slot 8 of the bound-view array.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts with all bits set, so the binding reports pending work until the first
     * executeBindings().
     */
    public long mDirtyFlags = -1L;
    public final RelativeLayout rootLayout;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cvImage, 8);
    }
    public final AppCompatImageView coverImage;

    public final View.OnClickListener previousClickListener;
    public final View.OnClickListener clickListener;
    public PackageCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings() fills nine slots: 0 root layout, 1 cover image, 2 name, 3 provider, 4
        // discounted price, 5 free label, 6 price, 7 imageView, and 8 the card view found through
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private PackageCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] boundResources) {
        super(bindingComponent, root, 0
                , (CardView) boundResources[8]
                , (ImageView) boundResources[7]
                , (AppCompatTextView) boundResources[4]
                , (AppCompatTextView) boundResources[5]
                , (AppCompatTextView) boundResources[3]
                , (AppCompatTextView) boundResources[2]
                , (AppCompatTextView) boundResources[6]
        );
        this.imageView.setTag(null);
        this.rootLayout = (RelativeLayout) boundResources[0];
        this.rootLayout.setTag(null);
        this.coverImage = (AppCompatImageView) boundResources[1];
        this.coverImage.setTag(null);
        this.discountedPriceView.setTag(null);
        this.freeLabel.setTag(null);
        this.providerView.setTag(null);
        this.nameView.setTag(null);
        this.priceView.setTag(null);
        setRootTag(root);
        // In executeBindings(), id 2 is attached to imageView and id 1 to rootLayout; _internalCallbackOnClick switches on these
        // ids.
        this.previousClickListener = new ClickListener(this, 2);
        this.clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x8 makes executeBindings() run every branch, so pending bits dropped here are still
            // covered.
            mDirtyFlags = 0x8L;
        }
        // The rebind is requested after the lock is released. executeBindings() clears the bits
        // later.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // The package is stored and flagged inline, with the same store, flag, notify and rebind
        // steps as setSource().
        if (11 == variableId) {
            this.mPackageHandler = (PackageHandler) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(11);
            super.requestRebind();
        } else if (16 == variableId) {
            setSource((String) variable);
        } else if (4 == variableId) {
            setClickHandler((PackageListAdapter.PackageListListener) variable);
        } else {
            // Any other id returns false and changes nothing.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickHandler(PackageListAdapter.PackageListListener clickHandler) {
        // Bit 0x4 has no branch in executeBindings(). _internalCallbackOnClick reads mClickHandler at click time.
        this.mClickHandler = clickHandler;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setSource(String source) {
        this.mSource = source;
        synchronized (this) {
            // Only bit 0x2 is set, so the next pass updates only imageView's visibility and leaves
            // the package views alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The bits are copied and cleared in one locked step, so a setter called while the
            // views are updated marks the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PackageHandler packageHandler = mPackageHandler;
        String source = mSource;
        int freeLabelVisibility = 0;
        int packageHandlerTypeIsFreeInt4AndroidViewViewGONEInt8AndroidViewViewVISIBLE = 0;
        int libraryIsLibraryInt8AndroidViewViewVISIBLEInt64 = 0;
        boolean PackageHandlerTypeIsFree = false;
        String packageHandlerType = null;
        boolean SourceIsLibrary = false;
        String packageHandlerProviderBy = null;
        String packageHandlerName = null;
        String packageHandlerFetchDiscountedPrice = null;
        String packageHandlerFetchCategoryImage = null;
        String packageHandlerFetchPrice = null;

        // 0x9 is packageHandler (0x1) or a full rebind (0x8). A null packageHandler yields null
        // for every string, so setText and loadImage receive null. The type test uses
        // equals("Free"), which is exact and case-sensitive.
        if ((dirtyFlags & 0x9L) != 0) {


            // read packageHandler.fetchCategoryImage()
            packageHandlerFetchCategoryImage = (packageHandler != null) ? packageHandler.fetchCategoryImage() : null;
            // read packageHandler.name
            packageHandlerName = (packageHandler != null) ? packageHandler.getName() : null;
            // read packageHandler.type
            packageHandlerType = (packageHandler != null) ? packageHandler.getType() : null;


            // read packageHandler.type.equals("Free")
            PackageHandlerTypeIsFree = (packageHandlerType != null) ? packageHandlerType.equals("Free") : false;
            // These bits record which side of the Free test was taken. They change only the local
            // copy, not mDirtyFlags.
            if ((dirtyFlags & 0x9L) != 0) {
                if (PackageHandlerTypeIsFree) {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x100L;
                }
            }


            // read packageHandler.fetchDiscountedPrice()
            packageHandlerFetchDiscountedPrice = (packageHandler != null) ? packageHandler.fetchDiscountedPrice() : null;
            // read packageHandler.provide_by
            packageHandlerProviderBy = (packageHandler != null) ? packageHandler.getProvide_by() : null;
            // read packageHandler.fetchPrice()
            packageHandlerFetchPrice = (packageHandler != null) ? packageHandler.fetchPrice() : null;


            // read packageHandler.type.equals("Free") ? View.GONE : View.VISIBLE
            packageHandlerTypeIsFreeInt4AndroidViewViewGONEInt8AndroidViewViewVISIBLE = (PackageHandlerTypeIsFree) ? (View.GONE) : (View.VISIBLE);
            // read packageHandler.type.equals("Free") ? View.VISIBLE : View.GONE
            freeLabelVisibility = (PackageHandlerTypeIsFree) ? (View.VISIBLE) : (View.GONE);

        }
        // 0xa is source (0x2) or a full rebind (0x8). The match is exact: "library" shows
        // imageView, while "Library", any other text or null hides it with GONE.
        if ((dirtyFlags & 0xaL) != 0) {


            // read source.equals("library")
            SourceIsLibrary = (source != null) ? source.equals("library") : false;
            if ((dirtyFlags & 0xaL) != 0) {
                if (SourceIsLibrary) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }


            // read source.equals("library") ? View.VISIBLE : View.GONE
            libraryIsLibraryInt8AndroidViewViewVISIBLEInt64 = (SourceIsLibrary) ? (View.VISIBLE) : (View.GONE);
        }
        // Both listeners are attached only on a full rebind, and later passes keep them.
        if ((dirtyFlags & 0x8L) != 0) {
            this.imageView.setOnClickListener(this.previousClickListener);
            this.rootLayout.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.imageView.setVisibility(libraryIsLibraryInt8AndroidViewViewVISIBLEInt64);
        }
        // Visibility follows the package type. For type "Free", both price views become GONE and
        // the free label VISIBLE. For any other type, including null or "free", the prices show
        // and the label is GONE.
        if ((dirtyFlags & 0x9L) != 0) {
            SnackbarHelper.loadImage(this.coverImage, packageHandlerFetchCategoryImage);
            TextViewBindingAdapter.setText(this.discountedPriceView, packageHandlerFetchDiscountedPrice);
            this.discountedPriceView.setVisibility(packageHandlerTypeIsFreeInt4AndroidViewViewGONEInt8AndroidViewViewVISIBLE);
            this.freeLabel.setVisibility(freeLabelVisibility);
            TextViewBindingAdapter.setText(this.providerView, packageHandlerProviderBy);
            TextViewBindingAdapter.setText(this.nameView, packageHandlerName);
            TextViewBindingAdapter.setText(this.priceView, packageHandlerFetchPrice);
            this.priceView.setVisibility(packageHandlerTypeIsFreeInt4AndroidViewViewGONEInt8AndroidViewViewVISIBLE);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int callbackId, View view) {

        // Id 1 belongs to the root layout's listener and id 2 to imageView's. Any other id is
        // ignored.
        switch (callbackId) {
            case 1: {
                // clickHandler
                PackageListAdapter.PackageListListener clickHandler = mClickHandler;
                // packageHandler
                PackageHandler packageHandler = mPackageHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;


                // Without a click handler, a tap on the card does nothing. A null package is still
                // passed to a non-null handler.
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {


                    clickHandler.onPackageBuy(packageHandler);
                }
                break;
            }
            case 2: {
                // clickHandler
                PackageListAdapter.PackageListListener clickHandler = mClickHandler;
                // packageHandler
                PackageHandler packageHandler = mPackageHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;


                // The imageView click also passes the tapped view, unlike the buy callback above.
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.onPackageClick(packageHandler, view);
                }
                break;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so field changes never
        // trigger a rebind here.
        return false;
    }
}
