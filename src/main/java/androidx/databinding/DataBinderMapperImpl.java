/*
 * Turns an inflated layout into its generated binding object. DataBindingUtil passes the layout's
 * resource id and root view to getDataBinder. The static table, filled once when the class loads,
 * maps that resource id to a small local number, and a switch on that number picks which binding
 * Impl to construct with the given component and view. The table, the LAYOUT_ constants and the
 * switch must list the same 25 layouts. Nothing is cached, so every call builds a new binding.
 */
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.braneria.sniffle.R;
import com.braneria.sniffle.databinding.ActivityCreateNewPasswordBindingImpl;
import com.braneria.sniffle.databinding.ActivityDogTypeBindingImpl;
import com.braneria.sniffle.databinding.ActivityEditProviderProfileBindingImpl;
import com.braneria.sniffle.databinding.ActivityInitialPetSelectionBindingImpl;
import com.braneria.sniffle.databinding.ActivityLoginBindingImpl;
import com.braneria.sniffle.databinding.ActivityLookingForBindingImpl;
import com.braneria.sniffle.databinding.ActivityPaymentCardUiactivityBindingImpl;
import com.braneria.sniffle.databinding.ActivityProviderFlowBaseBindingImpl;
import com.braneria.sniffle.databinding.ActivityPublicProfileBindingImpl;
import com.braneria.sniffle.databinding.ActivityRegistrationBindingImpl;
import com.braneria.sniffle.databinding.ActivityRequestForgotPasswordBindingImpl;
import com.braneria.sniffle.databinding.ActivityResetPasswordBindingImpl;
import com.braneria.sniffle.databinding.ActivitySeeRequestBindingImpl;
import com.braneria.sniffle.databinding.ActivityUserCommentBindingImpl;
import com.braneria.sniffle.databinding.ActivityUserJobsHistoryBindingImpl;
import com.braneria.sniffle.databinding.ActivityVerifyEmailBindingImpl;
import com.braneria.sniffle.databinding.FragmentConfirmJobsBindingImpl;
import com.braneria.sniffle.databinding.FragmentCreateJobMapBindingImpl;
import com.braneria.sniffle.databinding.FragmentCreateProviderBindingImpl;
import com.braneria.sniffle.databinding.FragmentExoPlayerBindingImpl;
import com.braneria.sniffle.databinding.FragmentProviderProfileBindingImpl;
import com.braneria.sniffle.databinding.FragmentPublicBindingImpl;
import com.braneria.sniffle.databinding.ProviderNavigationBarViewBindingImpl;
import com.braneria.sniffle.databinding.ProviderPublicProfileBindingImpl;
import com.braneria.sniffle.databinding.RateAndReviewProviderBindingImpl;

/**
 * The app's mapper, loaded by name by DataBindingUtil: returns the binding Impl for each
 * data-binding layout. R.layout values are not compile-time constants, so the layout id is first
 * looked up in INTERNAL_LAYOUT_ID_LOOKUP and the switch runs on the local LAYOUT_ constants.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run densely from 1 to 25, and none is 0. SparseIntArray.get returns 0 for
   * an id it does not hold, so 0 must stay reserved for an unknown layout. If any layout were
   * numbered 0, every unknown id would construct that layout's binding.
   */
  private static final int LAYOUT_ACTIVITYCREATENEWPASSWORD = 1;
  private static final int LAYOUT_ACTIVITYDOGTYPE = 2;
  private static final int LAYOUT_ACTIVITYEDITPROVIDERPROFILE = 3;
  private static final int LAYOUT_ACTIVITYINITIALPETSELECTION = 4;
  private static final int LAYOUT_ACTIVITYLOGIN = 5;
  private static final int LAYOUT_ACTIVITYLOOKINGFOR = 6;
  private static final int LAYOUT_ACTIVITYPAYMENTCARDUIACTIVITY = 7;
  private static final int LAYOUT_ACTIVITYPROVIDERFLOWBASE = 8;
  private static final int LAYOUT_ACTIVITYPUBLICPROFILE = 9;
  private static final int LAYOUT_ACTIVITYREGISTRATION = 10;
  private static final int LAYOUT_ACTIVITYREQUESTFORGOTPASSWORD = 11;
  private static final int LAYOUT_ACTIVITYRESETPASSWORD = 12;
  private static final int LAYOUT_ACTIVITYSEEREQUEST = 13;
  private static final int LAYOUT_ACTIVITYUSERCOMMENT = 14;
  private static final int LAYOUT_ACTIVITYUSERJOBSHISTORY = 15;
  private static final int LAYOUT_ACTIVITYVERIFYEMAIL = 16;
  private static final int LAYOUT_FRAGMENTCONFIRMJOBS = 17;
  private static final int LAYOUT_FRAGMENTCREATEJOBMAP = 18;
  private static final int LAYOUT_FRAGMENTCREATEPROVIDER = 19;
  private static final int LAYOUT_FRAGMENTEXOPLAYER = 20;
  private static final int LAYOUT_FRAGMENTPROVIDERPROFILE = 21;
  private static final int LAYOUT_FRAGMENTPUBLIC = 22;
  private static final int LAYOUT_PROVIDERNAVIGATIONBARVIEW = 23;
  private static final int LAYOUT_PROVIDERPUBLICPROFILE = 24;
  /**
   * Adding a layout takes three matching steps: a new number here (26), a put in the static block
   * and a case in the switch. If any step is missing, the new layout resolves to null.
   */
  private static final int LAYOUT_RATEANDREVIEWPROVIDER = 25;

  /**
   * Sized for the 25 entries put below, so filling it needs no growth. After class initialisation
   * it is only read.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(25);

  static {
    // Runs once at class load. Each put maps whatever number aapt assigned to an R.layout id onto
    // the fixed local number. A repeated key would overwrite the earlier mapping, so each layout
    // appears once. For example, the id of R.layout.activity_login maps to 5.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_new_password, LAYOUT_ACTIVITYCREATENEWPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dog_type, LAYOUT_ACTIVITYDOGTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_provider_profile, LAYOUT_ACTIVITYEDITPROVIDERPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_initial_pet_selection, LAYOUT_ACTIVITYINITIALPETSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_looking_for, LAYOUT_ACTIVITYLOOKINGFOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_payment_card_uiactivity, LAYOUT_ACTIVITYPAYMENTCARDUIACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_provider_flow_base, LAYOUT_ACTIVITYPROVIDERFLOWBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_public_profile, LAYOUT_ACTIVITYPUBLICPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_registration, LAYOUT_ACTIVITYREGISTRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_request_forgot_password, LAYOUT_ACTIVITYREQUESTFORGOTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reset_password, LAYOUT_ACTIVITYRESETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_see_request, LAYOUT_ACTIVITYSEEREQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_comment, LAYOUT_ACTIVITYUSERCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_jobs_history, LAYOUT_ACTIVITYUSERJOBSHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_verify_email, LAYOUT_ACTIVITYVERIFYEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_confirm_jobs, LAYOUT_FRAGMENTCONFIRMJOBS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_create_job_map, LAYOUT_FRAGMENTCREATEJOBMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_create_provider, LAYOUT_FRAGMENTCREATEPROVIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_exo_player, LAYOUT_FRAGMENTEXOPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_provider_profile, LAYOUT_FRAGMENTPROVIDERPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_public, LAYOUT_FRAGMENTPUBLIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.provider_navigation_bar_view, LAYOUT_PROVIDERNAVIGATIONBARVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.provider_public_profile, LAYOUT_PROVIDERPUBLICPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rate_and_review_provider, LAYOUT_RATEANDREVIEWPROVIDER);
  }

  /**
   * Called with the root view of an inflated layout. bindingComponent is passed unchanged to the
   * binding's constructor. The result is a new binding or null, never a cached one.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // A layout that is not listed here has no binding class, so null is returned for it.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Worked case: an id absent from the table makes get() return its default 0. No case matches
    // 0, so control leaves the switch and reaches the null return. For activity_dog_type the table
    // yields 2, and the ActivityDogTypeBindingImpl branch runs.
    switch (localizedLayoutId) {
      // Each branch returns at once, so no case falls through into the next. The caller's view
      // goes to the constructor as given.
      case LAYOUT_ACTIVITYCREATENEWPASSWORD:
        return new ActivityCreateNewPasswordBindingImpl(bindingComponent, view);
      case LAYOUT_ACTIVITYDOGTYPE:
        return new ActivityDogTypeBindingImpl(bindingComponent, view);
      case LAYOUT_ACTIVITYEDITPROVIDERPROFILE:
        return new ActivityEditProviderProfileBindingImpl(bindingComponent, view);
      case LAYOUT_ACTIVITYINITIALPETSELECTION:
        return new ActivityInitialPetSelectionBindingImpl(bindingComponent, view);
      case LAYOUT_ACTIVITYLOGIN:
        return new ActivityLoginBindingImpl(bindingComponent, view);
      case LAYOUT_ACTIVITYLOOKINGFOR:
        return new ActivityLookingForBindingImpl(bindingComponent, view);
      case LAYOUT_ACTIVITYPAYMENTCARDUIACTIVITY:
        return new ActivityPaymentCardUiactivityBindingImpl(bindingComponent, view);
      case LAYOUT_ACTIVITYPROVIDERFLOWBASE:
        return new ActivityProviderFlowBaseBindingImpl(bindingComponent, view);
      case LAYOUT_ACTIVITYPUBLICPROFILE:
        return new ActivityPublicProfileBindingImpl(bindingComponent, view);
      case LAYOUT_ACTIVITYREGISTRATION:
        return new ActivityRegistrationBindingImpl(bindingComponent, view);
      case LAYOUT_ACTIVITYREQUESTFORGOTPASSWORD:
        return new ActivityRequestForgotPasswordBindingImpl(bindingComponent, view);
      case LAYOUT_ACTIVITYRESETPASSWORD:
        return new ActivityResetPasswordBindingImpl(bindingComponent, view);
      case LAYOUT_ACTIVITYSEEREQUEST:
        return new ActivitySeeRequestBindingImpl(bindingComponent, view);
      case LAYOUT_ACTIVITYUSERCOMMENT:
        return new ActivityUserCommentBindingImpl(bindingComponent, view);
      case LAYOUT_ACTIVITYUSERJOBSHISTORY:
        return new ActivityUserJobsHistoryBindingImpl(bindingComponent, view);
      case LAYOUT_ACTIVITYVERIFYEMAIL:
        return new ActivityVerifyEmailBindingImpl(bindingComponent, view);
      // Fragment and plain view layouts go through the same table as activities. The kind of
      // screen makes no difference to the lookup.
      case LAYOUT_FRAGMENTCONFIRMJOBS:
        return new FragmentConfirmJobsBindingImpl(bindingComponent, view);
      case LAYOUT_FRAGMENTCREATEJOBMAP:
        return new FragmentCreateJobMapBindingImpl(bindingComponent, view);
      case LAYOUT_FRAGMENTCREATEPROVIDER:
        return new FragmentCreateProviderBindingImpl(bindingComponent, view);
      case LAYOUT_FRAGMENTEXOPLAYER:
        return new FragmentExoPlayerBindingImpl(bindingComponent, view);
      case LAYOUT_FRAGMENTPROVIDERPROFILE:
        return new FragmentProviderProfileBindingImpl(bindingComponent, view);
      case LAYOUT_FRAGMENTPUBLIC:
        return new FragmentPublicBindingImpl(bindingComponent, view);
      case LAYOUT_PROVIDERNAVIGATIONBARVIEW:
        return new ProviderNavigationBarViewBindingImpl(bindingComponent, view);
      case LAYOUT_PROVIDERPUBLICPROFILE:
        return new ProviderPublicProfileBindingImpl(bindingComponent, view);
      case LAYOUT_RATEANDREVIEWPROVIDER:
        return new RateAndReviewProviderBindingImpl(bindingComponent, view);
    }
    // Reached for any id not in the table, including 0 or a negative id.
    return null;
  }
}
