/*
 * Base class for a generated data binding of one package card. It holds the buy and open buttons,
 * two cards, the package image, the layout containers, five text views (provider, discounted
 * price, free label, name, price) and a web view for the longer description. The only bound value
 * is a PackageHandler, set through setPackageHandler. In PackageBinding that handler fills the
 * texts and chooses between showing the free label and showing the prices.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.fenrero.pojo.PackageHandler;

public abstract class AbstractPackageBinding extends ViewDataBinding {
    public PackageHandler mPackageHandler;
    public final AppCompatButton btBuyNow;
    public final AppCompatButton btOpen;
    public final CardView cvBottomButton;
    public final CardView cvImage;
    public final AppCompatImageView ivPackageImage;
    public final LinearLayout llInfo;
    public final RelativeLayout rlHandler;
    public final RelativeLayout rlPackage;
    public final AppCompatTextView tvPackageProvider;
    public final AppCompatTextView tvDiscountPrice;
    public final AppCompatTextView tvPackageFree;
    public final AppCompatTextView tvPackageName;
    public final AppCompatTextView tvPackagePrice;
    public final WebView wvMoreDescription;

    /**
     * PackageBinding implements this by storing the handler, marking dirty bit 1 and requesting a
     * rebind under variable id 11.
     */
    public abstract void setPackageHandler(PackageHandler packageHandler);

    /**
     * The argument order is fixed by this signature, not by the field order: the two
     * RelativeLayouts (rlHandler, then rlPackage) come before the LinearLayout llInfo. The text
     * views run provider, discount price, free, name, price. A subclass that passes views in any
     * other order attaches them to the wrong fields.
     */
    public AbstractPackageBinding(Object obj, View view, int i, AppCompatButton appCompatButton, AppCompatButton appCompatButton2, CardView cardView, CardView cardView2, AppCompatImageView appCompatImageView, RelativeLayout relativeLayout, RelativeLayout relativeLayout2, LinearLayout linearLayout, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, AppCompatTextView appCompatTextView4, AppCompatTextView appCompatTextView5, WebView webView) {
        super(obj, view, i);
        this.btBuyNow = appCompatButton;
        this.btOpen = appCompatButton2;
        this.cvBottomButton = cardView;
        this.cvImage = cardView2;
        this.ivPackageImage = appCompatImageView;
        this.rlHandler = relativeLayout;
        this.rlPackage = relativeLayout2;
        this.llInfo = linearLayout;
        this.tvPackageProvider = appCompatTextView;
        this.tvDiscountPrice = appCompatTextView2;
        this.tvPackageFree = appCompatTextView3;
        this.tvPackageName = appCompatTextView4;
        this.tvPackagePrice = appCompatTextView5;
        this.wvMoreDescription = webView;
    }
}
