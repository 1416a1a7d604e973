package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.adapter.PurchaseHistoryAdapter.PurchaseHistoryListener;
import app.session.SnackbarHelper;
import com.fenrero.pojo.PurchaseHistory;
import com.testpaperlive.R;

/**
 * Dirty bits: 1 purchaseHistory, 4 full invalidate. Bit 2 is never set, and mask 5 covers both
 * used bits.
 */
public class PurchaseHistoryItemBindingImpl extends PurchaseHistoryItemBinding     {

    public static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        // Slots 9 to 14 come from ids. 9 and 11 are plain Views, 10 is cardView, and 12 to 14 are
        // label texts passed to the base. Slots 1 to 8 are tagged views.
        VIEW_IDS.put(R.id.viewPurFirst, 9);
        VIEW_IDS.put(R.id.cvImage, 10);
        VIEW_IDS.put(R.id.viewPurSecond, 11);
        VIEW_IDS.put(R.id.tvTxtOrderId, 12);
        VIEW_IDS.put(R.id.tvTxtPaymentId, 13);
        VIEW_IDS.put(R.id.tvTxtTotalPaid, 14);
    }

    public final RelativeLayout rootLayout;
    public final AppCompatImageView packageImage;
    public long mDirtyFlags;

    public PurchaseHistoryItemBindingImpl(DataBindingComponent bindingComponent, View view) {
        // 15 slots, indexes 0 to 14.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 15, null, VIEW_IDS));
    }

    private PurchaseHistoryItemBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (CardView) bindings[10], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[8], (AppCompatTextView) bindings[12], (AppCompatTextView) bindings[13], (AppCompatTextView) bindings[14], (View) bindings[9], (View) bindings[11]);
        this.mDirtyFlags = -1;
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.packageImage = (AppCompatImageView) bindings[3];
        this.packageImage.setTag(null);
        this.expireStatusText.setTag(null);
        this.providerText.setTag(null);
        this.dateText.setTag(null);
        this.orderIdText.setTag(null);
        this.packageNameText.setTag(null);
        this.paymentIdText.setTag(null);
        this.totalPaidText.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 4 alone satisfies mask 5 (4 & 5 = 4), so every text is rebound.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 13 is purchaseHistory. Other ids except 4 return false.
        if (13 == variableId) {
            this.mPurchaseHistory = (PurchaseHistory) variable;
            synchronized(this) {
                this.mDirtyFlags |= 1;
            }
            notifyPropertyChanged(13);
            super.requestRebind();
        }
        else if (4 == variableId) {
            // this layout does not use the click handler; the value is only type-checked
            PurchaseHistoryListener clickHandler = (PurchaseHistoryListener) variable;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and cleared under the lock, so a concurrent setVariable schedules another pass
            // rather than being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        PurchaseHistory purchaseHistory = this.mPurchaseHistory;
        String purchaseHistoryFetchOrderId = null;
        String purchaseHistoryRazorpay_payment_id = null;
        String purchaseHistoryFetchPackageImage = null;
        String purchaseHistoryFetchExpireStatus = null;
        String purchaseHistoryAmount = null;
        String purchaseHistoryPackage_name = null;
        String purchaseHistoryProvide_by = null;
        String purchaseHistoryFetchFormatedDate = null;
        String purchaseHistoryTotalPaid = null;

        // Mask 5 is purchaseHistory (1) or full invalidate (4).
        if ((dirtyFlags & 5L) != 0) {
            if (purchaseHistory != null) {
                purchaseHistoryFetchOrderId = purchaseHistory.fetchOrderId();
                purchaseHistoryRazorpay_payment_id = purchaseHistory.getRazorpay_payment_id();
                purchaseHistoryFetchPackageImage = purchaseHistory.fetchPackageImage();
                purchaseHistoryFetchExpireStatus = purchaseHistory.fetchExpireStatus();
                purchaseHistoryAmount = purchaseHistory.getAmount();
                purchaseHistoryPackage_name = purchaseHistory.getPackage_name();
                purchaseHistoryProvide_by = purchaseHistory.getProvide_by();
                purchaseHistoryFetchFormatedDate = purchaseHistory.fetchFormatedDate();
            }
            // The amount comes first and the rs string is appended after it. For example, amount
            // "499" yields "499" followed by the rs string.
            purchaseHistoryTotalPaid = purchaseHistoryAmount + this.totalPaidText.getResources().getString(R.string.rs);
        }
        if ((dirtyFlags & 5L) != 0) {
            // The image loads through the app's adapter with whatever fetchPackageImage returned.
            SnackbarHelper.loadImage(this.packageImage, purchaseHistoryFetchPackageImage);
            TextViewBindingAdapter.setText(this.expireStatusText, purchaseHistoryFetchExpireStatus);
            TextViewBindingAdapter.setText(this.providerText, purchaseHistoryProvide_by);
            TextViewBindingAdapter.setText(this.dateText, purchaseHistoryFetchFormatedDate);
            TextViewBindingAdapter.setText(this.orderIdText, purchaseHistoryFetchOrderId);
            TextViewBindingAdapter.setText(this.packageNameText, purchaseHistoryPackage_name);
            TextViewBindingAdapter.setText(this.paymentIdText, purchaseHistoryRazorpay_payment_id);
            TextViewBindingAdapter.setText(this.totalPaidText, purchaseHistoryTotalPaid);
        }
    }
}
