package app.binding;

import com.testpaperlive.R;

/**
 * View ids by name, as R.id, for the screens and fragments that look views up.
 */
public final class ViewIds {
    public static final int btApplyCoupon = R.id.btApplyCoupon;
    public static final int btBuyNowRazorpay = R.id.btBuyNowRazorpay;
    public static final int btInfo = R.id.btInfo;
    public static final int btLogin = R.id.btLogin;
    public static final int btNext = R.id.btNext;
    public static final int btOpenPdf = R.id.btOpenPdf;
    public static final int btResendOtp = R.id.btResendOtp;
    public static final int btSignup = R.id.btSignup;
    public static final int btSingup = R.id.btSingup;
    public static final int btSubmit = R.id.btSubmit;
    public static final int etChange = R.id.etChange;
    public static final int etConfPassword = R.id.etConfPassword;
    public static final int etConfirmPassword = R.id.etConfirmPassword;
    public static final int etCouponCode = R.id.etCouponCode;
    public static final int etEmailId = R.id.etEmailId;
    public static final int etMobileNo = R.id.etMobileNo;
    public static final int etName = R.id.etName;
    public static final int etPassword = R.id.etPassword;
    public static final int ibBack = R.id.ibBack;
    public static final int ibDownload = R.id.ibDownload;
    public static final int ibPlay = R.id.ibPlay;
    public static final int ibSelectCity = R.id.ibSelectCity;
    public static final int ibSelectState = R.id.ibSelectState;
    public static final int imageSlider = R.id.imageSlider;
    public static final int ivUserImage = R.id.ivUserImage;
    public static final int llListHandler = R.id.llListHandler;
    public static final int llNotes = R.id.llNotes;
    public static final int llRefresh = R.id.llRefresh;
    public static final int ll_coupon_container = R.id.ll_coupon_container;
    public static final int nsvHome = R.id.nsvHome;
    public static final int otp_view = R.id.otp_view;
    public static final int rlChangePicture = R.id.rlChangePicture;
    public static final int rl_amount_container = R.id.rl_amount_container;
    public static final int rl_info = R.id.rl_info;
    public static final int rl_total_container = R.id.rl_total_container;
    public static final int rootView = R.id.rootView;
    public static final int rvFeaturedCategory = R.id.rvFeaturedCategory;
    public static final int rvPackage = R.id.rvPackage;
    public static final int rvQuizQuestion = R.id.rvQuizQuestion;
    public static final int skeletonLayout = R.id.skeletonLayout;
    public static final int skeletonLayoutHomeBanner = R.id.skeletonLayoutHomeBanner;
    public static final int spSelectCity = R.id.spSelectCity;
    public static final int spSelectState = R.id.spSelectState;
    public static final int tabs = R.id.tabs;
    public static final int tvAppVersion = R.id.tvAppVersion;
    public static final int tvCouponAmountValue = R.id.tvCouponAmountValue;
    public static final int tvFindPdfFileAt = R.id.tvFindPdfFileAt;
    public static final int tvForgotPassword = R.id.tvForgotPassword;
    public static final int tvInfoText = R.id.tvInfoText;
    public static final int tvLeaveAreview = R.id.tvLeaveAreview;
    public static final int tvLogout = R.id.tvLogout;
    public static final int tvName = R.id.tvName;
    public static final int tvPackageAmountValue = R.id.tvPackageAmountValue;
    public static final int tvPrivacyPolicy = R.id.tvPrivacyPolicy;
    public static final int tvQuestionCount = R.id.tvQuestionCount;
    public static final int tvSave = R.id.tvSave;
    public static final int tvTermsAndConditions = R.id.tvTermsAndConditions;
    public static final int tvTermsOfServices = R.id.tvTermsOfServices;
    public static final int tvToolbarTitle = R.id.tvToolbarTitle;
    public static final int tvTotalAmountValue = R.id.tvTotalAmountValue;
    public static final int tvTotalAmountValue2 = R.id.tvTotalAmountValue2;
    public static final int viewIndi1 = R.id.viewIndi1;
    public static final int viewIndi2 = R.id.viewIndi2;
    public static final int view_pager2 = R.id.view_pager2;
    public static final int viewpagerSlider = R.id.viewpagerSlider;
    public static final int wvNotes = R.id.wvNotes;

    private ViewIds() {
    }
}
