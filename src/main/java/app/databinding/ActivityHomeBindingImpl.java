/*
 * Binds the home screen's drawer layout. Fifty views are found in one pass by mapBindings and
 * handed to ActivityHomeBinding's constructor by slot. With no variables or observable fields,
 * executeBindings only clears dirtyFlags. invalidateAll sets dirtyFlags and requests a rebind, and
 * hasPendingBindings reports whether a pass is still owed. Every read and write of dirtyFlags is
 * synchronized on this binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.github.siyamed.shapeimageview.CircularImageView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.navigation.NavigationView;
import com.mancj.materialsearchbar.MaterialSearchBar;
import com.testpaperlive.R;

/**
 * Binding for the home drawer layout. It has no bound variables, so its only state is whether a
 * rebind is pending.
 */
public class ActivityHomeBindingImpl extends ActivityHomeBinding {
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is kept for the
     * root drawer, which is found through its tag rather than through an id.
     */
    public static final SparseIntArray viewIndexes;
    /**
     * Zero means no pass is owed; any other value means one is. For example, the constructor sets
     * -1, invalidateAll sets 1 and executeBindings sets 0, after which hasPendingBindings returns
     * false.
     */
    public long dirtyFlags;

    /**
     * The view array comes from mapBindings, which reads viewIndexes. Class initialization fills
     * viewIndexes in the static block before this constructor can run.
     */
    public ActivityHomeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 50 is the slot count and must be greater than the highest index in viewIndexes (49,
        // btLogout). Adding a view means raising it.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 50, null, viewIndexes));
    }

    /**
     * Private, so the only way in is through the public constructor with a freshly mapped array.
     */
    private ActivityHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast takes the slot that viewIndexes gives that id, in the superclass's parameter
        // order: bindings[1] is appBarLayout and bindings[49] is btLogout. A mismatched index
        // throws a ClassCastException here or puts the wrong view in a field.
        super(bindingComponent, root, 0, (AppBarLayout) bindings[1], (AppCompatButton) bindings[49], (FrameLayout) bindings[9], (DrawerLayout) bindings[0], (AppCompatImageButton) bindings[11], (AppCompatImageButton) bindings[19], (AppCompatImageButton) bindings[3], (AppCompatImageButton) bindings[14], (AppCompatImageButton) bindings[7], (AppCompatImageButton) bindings[22], (AppCompatImageView) bindings[44], (AppCompatImageView) bindings[32], (AppCompatImageView) bindings[41], (AppCompatImageView) bindings[38], (AppCompatImageView) bindings[35], (AppCompatImageView) bindings[47], (CircularImageView) bindings[26], (LinearLayout) bindings[10], (LinearLayout) bindings[18], (LinearLayout) bindings[13], (LinearLayout) bindings[21], (NavigationView) bindings[24], (RelativeLayout) bindings[31], (RelativeLayout) bindings[6], (RelativeLayout) bindings[37], (RelativeLayout) bindings[25], (RelativeLayout) bindings[34], (RelativeLayout) bindings[46], (RelativeLayout) bindings[40], (RelativeLayout) bindings[43], (MaterialSearchBar) bindings[5], (Toolbar) bindings[2], (AppCompatTextView) bindings[45], (AppCompatTextView) bindings[29], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[42], (AppCompatTextView) bindings[16], (AppCompatTextView) bindings[20], (AppCompatTextView) bindings[28], (AppCompatTextView) bindings[17], (AppCompatTextView) bindings[8], (AppCompatTextView) bindings[39], (AppCompatTextView) bindings[36], (AppCompatTextView) bindings[48], (AppCompatTextView) bindings[12], (AppCompatTextView) bindings[23], (AppCompatTextView) bindings[27], (AppCompatTextView) bindings[33], (View) bindings[15], (View) bindings[30]);
        // Marks everything dirty until invalidateAll below overwrites it with its own flag.
        this.dirtyFlags = -1;
        // Clears the layout tag used to find the drawer, so the drawer is not treated as an
        // unbound view again.
        this.drawer.setTag(null);
        // Lets DataBindingUtil.getBinding return this instance from the root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Leaves dirtyFlags at 1 and requests the first rebind, so the binding counts as pending
        // until its first executeBindings.
        invalidateAll();
    }

    static {
        // Filled once when the class is initialized, before any constructor can pass it to
        // mapBindings.
        viewIndexes = new SparseIntArray();
        // Slots run from 1 to 49 in the order the ids are put. Each slot must belong to one id
        // only, or two constructor casts read the same view.
        viewIndexes.put(R.id.appBarLayout, 1);
        viewIndexes.put(R.id.toolbar, 2);
        viewIndexes.put(R.id.ibMenu, 3);
        viewIndexes.put(R.id.tvHome, 4);
        viewIndexes.put(R.id.searchBar, 5);
        viewIndexes.put(R.id.rlNotification, 6);
        viewIndexes.put(R.id.ibNotification, 7);
        viewIndexes.put(R.id.tvNotificationCount, 8);
        viewIndexes.put(R.id.container, 9);
        viewIndexes.put(R.id.llHome, 10);
        viewIndexes.put(R.id.ibHome, 11);
        viewIndexes.put(R.id.tvShop, 12);
        viewIndexes.put(R.id.llMyLibrary, 13);
        viewIndexes.put(R.id.ibMyLibrary, 14);
        viewIndexes.put(R.id.viewCenter, 15);
        viewIndexes.put(R.id.tvLibraryCount, 16);
        viewIndexes.put(R.id.tvMyLibrary, 17);
        viewIndexes.put(R.id.llLiveCourse, 18);
        viewIndexes.put(R.id.ibLiveCourse, 19);
        viewIndexes.put(R.id.tvLiveCourse, 20);
        viewIndexes.put(R.id.llUpdates, 21);
        viewIndexes.put(R.id.ibUpdate, 22);
        viewIndexes.put(R.id.tvUpdates, 23);
        viewIndexes.put(R.id.nav_view, 24);
        viewIndexes.put(R.id.rlProfile, 25);
        viewIndexes.put(R.id.ivUserImage, 26);
        viewIndexes.put(R.id.tvUserName, 27);
        viewIndexes.put(R.id.tvMobileNo, 28);
        viewIndexes.put(R.id.tvEmailId, 29);
        viewIndexes.put(R.id.viewUser, 30);
        viewIndexes.put(R.id.rlChangeExam, 31);
        viewIndexes.put(R.id.ivExam, 32);
        viewIndexes.put(R.id.tvYrExam, 33);
        viewIndexes.put(R.id.rlPurchaseHistory, 34);
        viewIndexes.put(R.id.ivPurchase, 35);
        viewIndexes.put(R.id.tvPurchase, 36);
        viewIndexes.put(R.id.rlOfflinePdf, 37);
        viewIndexes.put(R.id.ivOfflinePdf, 38);
        viewIndexes.put(R.id.tvOfflinePdf, 39);
        viewIndexes.put(R.id.rlShare, 40);
        viewIndexes.put(R.id.ivInvite, 41);
        viewIndexes.put(R.id.tvInvite, 42);
        viewIndexes.put(R.id.rlSupport, 43);
        viewIndexes.put(R.id.ivContactUs, 44);
        viewIndexes.put(R.id.tvContactUs, 45);
        viewIndexes.put(R.id.rlSettings, 46);
        viewIndexes.put(R.id.ivSettings, 47);
        viewIndexes.put(R.id.tvSettings, 48);
        viewIndexes.put(R.id.btLogout, 49);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts every variable id and stores nothing, since the layout binds no variables.
        return true;
    }

    /**
     * Sets the flag while holding the lock, then requests the rebind outside it.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        // requestRebind schedules a later pass that ends in executeBindings; it does not run the
        // pass here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads dirtyFlags under the same lock that invalidateAll and executeBindings use, so it
        // sees their latest write.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate. Clearing the flag is what makes
            // hasPendingBindings report false afterwards.
            this.dirtyFlags = 0;
        }
    }

    /**
     * Always false: the superclass was given zero local fields, so nothing is observed whose
     * change could call for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
