package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.github.siyamed.shapeimageview.CircularImageView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.navigation.NavigationView;
import com.mancj.materialsearchbar.MaterialSearchBar;

/**
 * Holds one final reference for each view of the home screen. Every field is assigned exactly
 * once, in the constructor, and is never reassigned.
 */
public abstract class ActivityHomeBinding extends ViewDataBinding {
    public final AppBarLayout appBar;
    public final AppCompatImageButton cartButton;
    public final CircularImageView avatar;
    public final AppCompatImageButton closeButton;
    public final View divider1;
    public final View divider2;
    public final DrawerLayout drawer;
    public final FrameLayout frame;
    public final AppCompatImageView imageView1;
    public final AppCompatImageView imageView2;
    public final AppCompatImageView imageView3;
    public final AppCompatImageView imageView4;
    public final AppCompatImageView imageView5;
    public final AppCompatImageView imageView6;
    public final LinearLayout linearLayout1;
    public final LinearLayout linearLayout2;
    public final LinearLayout linearLayout3;
    public final LinearLayout linearLayout4;
    public final AppCompatButton loginButton;
    public final AppCompatImageButton menuButton;
    public final NavigationView navigationView;
    public final AppCompatImageButton notificationButton;
    public final RelativeLayout relativeLayout1;
    public final RelativeLayout relativeLayout2;
    public final RelativeLayout relativeLayout3;
    public final RelativeLayout relativeLayout4;
    public final RelativeLayout relativeLayout5;
    public final RelativeLayout relativeLayout6;
    public final RelativeLayout relativeLayout7;
    public final RelativeLayout relativeLayout8;
    public final AppCompatImageButton searchButton;
    public final MaterialSearchBar searchBar;
    public final Toolbar toolbar;
    public final AppCompatTextView textView1;
    public final AppCompatTextView textView10;
    public final AppCompatTextView textView11;
    public final AppCompatTextView textView12;
    public final AppCompatTextView textView13;
    public final AppCompatTextView textView14;
    public final AppCompatTextView textView15;
    public final AppCompatTextView textView16;
    public final AppCompatTextView textView2;
    public final AppCompatTextView textView3;
    public final AppCompatTextView textView4;
    public final AppCompatTextView textView5;
    public final AppCompatTextView textView6;
    public final AppCompatTextView textView7;
    public final AppCompatTextView textView8;
    public final AppCompatTextView textView9;
    public final AppCompatImageButton walletButton;

    /**
     * All parameters are positional and many share a type. Swapping two of the six image buttons,
     * sixteen text views or eight relative layouts still compiles but wires the wrong view. The
     * parameter order also differs from the field declaration order.
     */
    public ActivityHomeBinding(Object obj, View view, int i, AppBarLayout appBarLayout, AppCompatButton appCompatButton, FrameLayout frameLayout, DrawerLayout drawerLayout, AppCompatImageButton appCompatImageButton, AppCompatImageButton appCompatImageButton2, AppCompatImageButton appCompatImageButton3, AppCompatImageButton appCompatImageButton4, AppCompatImageButton appCompatImageButton5, AppCompatImageButton appCompatImageButton6, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, AppCompatImageView appCompatImageView3, AppCompatImageView appCompatImageView4, AppCompatImageView appCompatImageView5, AppCompatImageView appCompatImageView6, CircularImageView circularImageView, LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout linearLayout4, NavigationView navigationView, RelativeLayout relativeLayout, RelativeLayout relativeLayout2, RelativeLayout relativeLayout3, RelativeLayout relativeLayout4, RelativeLayout relativeLayout5, RelativeLayout relativeLayout6, RelativeLayout relativeLayout7, RelativeLayout relativeLayout8, MaterialSearchBar materialSearchBar, Toolbar toolbar2, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, AppCompatTextView appCompatTextView4, AppCompatTextView appCompatTextView5, AppCompatTextView appCompatTextView6, AppCompatTextView appCompatTextView7, AppCompatTextView appCompatTextView8, AppCompatTextView appCompatTextView9, AppCompatTextView appCompatTextView10, AppCompatTextView appCompatTextView11, AppCompatTextView appCompatTextView12, AppCompatTextView appCompatTextView13, AppCompatTextView appCompatTextView14, AppCompatTextView appCompatTextView15, AppCompatTextView appCompatTextView16, View view2, View view3) {
        // obj, view and i are passed unchanged to ViewDataBinding. Only the remaining arguments
        // are stored here.
        super(obj, view, i);
        this.appBar = appBarLayout;
        this.loginButton = appCompatButton;
        this.frame = frameLayout;
        this.drawer = drawerLayout;
        // Image buttons map in argument order: 1 menuButton, 2 notificationButton, 3 searchButton,
        // 4 cartButton, 5 walletButton, 6 closeButton.
        this.menuButton = appCompatImageButton;
        this.notificationButton = appCompatImageButton2;
        this.searchButton = appCompatImageButton3;
        this.cartButton = appCompatImageButton4;
        this.walletButton = appCompatImageButton5;
        this.closeButton = appCompatImageButton6;
        this.imageView1 = appCompatImageView;
        this.imageView2 = appCompatImageView2;
        this.imageView3 = appCompatImageView3;
        this.imageView4 = appCompatImageView4;
        this.imageView5 = appCompatImageView5;
        this.imageView6 = appCompatImageView6;
        // circularImageView comes after the six image views in the argument list and is stored as
        // avatar.
        this.avatar = circularImageView;
        this.linearLayout1 = linearLayout;
        this.linearLayout2 = linearLayout2;
        this.linearLayout3 = linearLayout3;
        this.linearLayout4 = linearLayout4;
        // The parameter has the same name as the field, so the this qualifier is what makes this
        // line assign the field.
        this.navigationView = navigationView;
        this.relativeLayout1 = relativeLayout;
        this.relativeLayout2 = relativeLayout2;
        this.relativeLayout3 = relativeLayout3;
        this.relativeLayout4 = relativeLayout4;
        this.relativeLayout5 = relativeLayout5;
        this.relativeLayout6 = relativeLayout6;
        this.relativeLayout7 = relativeLayout7;
        this.relativeLayout8 = relativeLayout8;
        // searchBar and toolbar sit between the relative layouts and the text views in the
        // argument list.
        this.searchBar = materialSearchBar;
        this.toolbar = toolbar2;
        // Text views map one to one by number. The unsuffixed appCompatTextView becomes textView1,
        // and appCompatTextView16 becomes textView16.
        this.textView1 = appCompatTextView;
        this.textView2 = appCompatTextView2;
        this.textView3 = appCompatTextView3;
        this.textView4 = appCompatTextView4;
        this.textView5 = appCompatTextView5;
        this.textView6 = appCompatTextView6;
        this.textView7 = appCompatTextView7;
        this.textView8 = appCompatTextView8;
        this.textView9 = appCompatTextView9;
        this.textView10 = appCompatTextView10;
        this.textView11 = appCompatTextView11;
        this.textView12 = appCompatTextView12;
        this.textView13 = appCompatTextView13;
        this.textView14 = appCompatTextView14;
        this.textView15 = appCompatTextView15;
        this.textView16 = appCompatTextView16;
        // The last two View arguments, view2 and view3, become divider1 and divider2. The
        // parameter named view is the root and goes to super.
        this.divider1 = view2;
        this.divider2 = view3;
    }
}
