/*
 * Provides a shared RecyclerView adapter base in which each row's view type is its layout resource
 * id, so both creating and binding rows go through data binding. Subclasses supply the layout, the
 * item and any extra binding for each position. onCreateViewHolder inflates the layout named by
 * the view type and wraps it in a placeholder holder for the quiz header and empty-data layouts,
 * or in a data holder otherwise. onBindViewHolder puts a data holder's item into a binding
 * variable chosen by the item's class and then calls bindItem, so subclass binding runs after the
 * item is already set.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Intrinsics;

import com.fenrero.pojo.Blog;
import com.fenrero.pojo.Category;
import com.fenrero.pojo.LiveClass;
import com.fenrero.pojo.Notes;
import com.fenrero.pojo.Notification;
import com.fenrero.pojo.PackageChapter;
import com.fenrero.pojo.PackageChapterItem;
import com.fenrero.pojo.PackageHandler;
import com.fenrero.pojo.PurchaseHistory;
import com.fenrero.pojo.Quiz;
import com.fenrero.pojo.SubCategory;
import com.testpaperlive.R;

public abstract class BaseBindingAdapter extends
		RecyclerView.Adapter<RecyclerView.ViewHolder> {

	/**
	 * Returning the layout id lets onCreateViewHolder pass the view type straight to inflate, and
	 * rows with the same layout share recycled holders.
	 */
	@Override
	public int getItemViewType(final int position) {
		return getItemLayoutId(position);
	}

	/**
	 * Must return a layout resource id; the id doubles as the view type, so different layouts must
	 * return different ids.
	 */
	public abstract int getItemLayoutId(int pos);

	/**
	 * Called last in every bind, after the base class has set the item variable for data rows.
	 */
	public abstract void bindItem(ViewDataBinding db, int pos);

	/**
	 * Only called for data holders; returning null makes onBindViewHolder throw.
	 */
	public abstract Object getItem(int pos);

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent,
			final int viewType) {

		// Both branches inflate the same way; only the holder class differs, and that class later
		// decides whether an item is fetched.
		if ((viewType == (R.layout.row_quiz_result_header))
				|| (viewType == (R.layout.row_quiz_empty_data))) {

			ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
					viewType, parent, false);
			return new BaseBindingAdapter.PlaceholderViewHolder(binding);
		} else {
			ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
					viewType, parent, false);
			return new BaseBindingAdapter.DataViewHolder(binding);
		}

	}

	public static class DataViewHolder extends RecyclerView.ViewHolder {
		public final ViewDataBinding binding;

		public DataViewHolder(ViewDataBinding binding) {
			super(binding.getRoot());
			this.binding = binding;
		}
	}

	public static class PlaceholderViewHolder extends
			RecyclerView.ViewHolder {
		public final ViewDataBinding binding;


		public PlaceholderViewHolder(ViewDataBinding binding) {
			super(binding.getRoot());
			this.binding = binding;
		}
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder baseHolder, int position) {

		// The Kotlin check throws for a null holder, so the throw after it is never reached.
		if (baseHolder == null) {
			Intrinsics.checkNotNullParameter(baseHolder, "holder");
			throw null;
		} else {
			ViewDataBinding binding;
			Object item;


			// Only data rows fetch an item; the position is passed unchanged, so getItem must
			// accept every index below getItemCount.
			if (baseHolder instanceof BaseBindingAdapter.DataViewHolder) {
				item = this.getItem(position);


				if (item == null) {
					Intrinsics.throwNpe();
					throw null;
				} else {

					if (item == null) {
						Intrinsics.checkNotNullParameter(item, "obj");
						throw null;
					} else {
						// each item type is set on its own data-binding variable
						if (item instanceof Category) {
							binding = ((BaseBindingAdapter.DataViewHolder) baseHolder).binding;
							binding.setVariable(2, item);

						} else if (item instanceof SubCategory) {
							binding = ((BaseBindingAdapter.DataViewHolder) baseHolder).binding;
							binding.setVariable(15, item);

						} else if (item instanceof Notification) {
							binding = ((BaseBindingAdapter.DataViewHolder) baseHolder).binding;
							binding.setVariable(8, item);

						} else if (item instanceof PackageHandler) {
							binding = ((BaseBindingAdapter.DataViewHolder) baseHolder).binding;
							binding.setVariable(11, item);

						} else if (item instanceof PackageChapter) {
							binding = ((BaseBindingAdapter.DataViewHolder) baseHolder).binding;
							binding.setVariable(9, item);
						} else if (item instanceof PackageChapterItem) {
							binding = ((BaseBindingAdapter.DataViewHolder) baseHolder).binding;
							binding.setVariable(10, item);
						} else if (item instanceof Quiz) {
							binding = ((BaseBindingAdapter.DataViewHolder) baseHolder).binding;
							binding.setVariable(14, item);
						} else if (item instanceof PurchaseHistory) {
							binding = ((BaseBindingAdapter.DataViewHolder) baseHolder).binding;
							binding.setVariable(13, item);
						} else if (item instanceof Blog) {
							binding = ((BaseBindingAdapter.DataViewHolder) baseHolder).binding;
							binding.setVariable(1, item);

						} else if (item instanceof Notes) {
							binding = ((BaseBindingAdapter.DataViewHolder) baseHolder).binding;
							binding.setVariable(7, item);
						} else if (item instanceof LiveClass) {
							binding = ((DataViewHolder) baseHolder).binding;
							// An item of any other class sets no variable, yet bindItem still runs
							// for the row.
							binding.setVariable(5, item);
						}

					}
				}
				// Reassigned here so the binding is defined whichever class branch ran, including
				// none.
				binding = ((BaseBindingAdapter.DataViewHolder) baseHolder).binding;
			} else if (baseHolder instanceof BaseBindingAdapter.PlaceholderViewHolder) {
				binding = ((BaseBindingAdapter.PlaceholderViewHolder) baseHolder).binding;
			} else {
				// A holder of any other class is left unbound and bindItem is not called.
				return;
			}
			bindItem(binding, position);

		}
	}



}
