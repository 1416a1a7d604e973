package app.adapter;

import androidx.databinding.ViewDataBinding;
import kotlin.jvm.internal.Intrinsics;

import app.databinding.PurchaseHistoryItemBindingImpl;

import com.fenrero.pojo.PurchaseHistory;
import com.testpaperlive.R;

import java.util.List;

/**
 * Purchase rows. The base class sets each PurchaseHistory item on the binding.
 */
public final class PurchaseHistoryAdapter extends BaseBindingAdapter {
    public final List<PurchaseHistory> purchases;
    public final PurchaseHistoryListener listener;

    @Override
    public Object getItem(int position) {
        return this.purchases.get(position);
    }

    @Override
    public void bindItem(ViewDataBinding the_binding, int position) {
        if (the_binding == null) {
            Intrinsics.checkNotNullParameter(the_binding, "viewDataBinding");
            throw null;
        } else {

            // Matches only the generated Impl class, so any other binding class is skipped.
            if (the_binding instanceof PurchaseHistoryItemBindingImpl) {
                PurchaseHistoryItemBindingImpl binding =
                        (PurchaseHistoryItemBindingImpl) the_binding;
            }

        }
    }

    @Override
    public int getItemCount() {
        return this.purchases.size();
    }

    @Override
    public int getItemLayoutId(int position) {
        return R.layout.row_purchase_listitem;
    }

    /**
     * A null list throws. The listener is stored without a check.
     */
    public PurchaseHistoryAdapter(List<PurchaseHistory> purchases,
                                  PurchaseHistoryListener listener) {
        super();
        if (purchases == null) {
            Intrinsics.checkNotNullParameter(purchases, "data");
            throw null;
        } else {
            this.purchases = purchases;
            this.listener = listener;
        }
    }

    /**
     * Declares no callbacks.
     */
    public interface PurchaseHistoryListener {
    }
}
