package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.fenrero.pojo.PurchaseHistory;

/**
 * Base of the purchase row (row_purchase_listitem): the package image card, seven bound texts, the
 * three label texts and two separators. The purchase is set through setVariable.
 */
public abstract class PurchaseHistoryItemBinding extends ViewDataBinding {
    public final CardView cvImage;
    public final AppCompatTextView dateText;
    public final AppCompatTextView expireStatusText;
    public final AppCompatTextView packageNameText;
    public final AppCompatTextView orderIdText;
    public final AppCompatTextView providerText;
    public final AppCompatTextView paymentIdText;
    public final AppCompatTextView totalPaidText;
    public final AppCompatTextView tvTxtOrderId;
    public final AppCompatTextView tvTxtPaymentId;
    public final AppCompatTextView tvTxtTotalPaid;
    public final View viewPurFirst;
    public final View viewPurSecond;
    public PurchaseHistory mPurchaseHistory;

    public PurchaseHistoryItemBinding(Object bindingComponent, View root, int localFieldCount, CardView cvImage, AppCompatTextView dateText, AppCompatTextView expireStatusText, AppCompatTextView packageNameText, AppCompatTextView orderIdText, AppCompatTextView providerText, AppCompatTextView paymentIdText, AppCompatTextView totalPaidText, AppCompatTextView tvTxtOrderId, AppCompatTextView tvTxtPaymentId, AppCompatTextView tvTxtTotalPaid, View viewPurFirst, View viewPurSecond) {
        super(bindingComponent, root, localFieldCount);
        this.cvImage = cvImage;
        this.dateText = dateText;
        this.expireStatusText = expireStatusText;
        this.packageNameText = packageNameText;
        this.orderIdText = orderIdText;
        this.providerText = providerText;
        this.paymentIdText = paymentIdText;
        this.totalPaidText = totalPaidText;
        this.tvTxtOrderId = tvTxtOrderId;
        this.tvTxtPaymentId = tvTxtPaymentId;
        this.tvTxtTotalPaid = tvTxtTotalPaid;
        this.viewPurFirst = viewPurFirst;
        this.viewPurSecond = viewPurSecond;
    }
}
