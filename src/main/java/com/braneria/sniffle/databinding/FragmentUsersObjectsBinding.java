/*
 * Ties the views of the fragment_users_objects layout to typed final fields so callers can reach
 * them without repeated lookups. Both inflate overloads end in bind, which looks up thirty-seven
 * required child views by ID in a fixed order. It then hands them, with the root cast to
 * CoordinatorLayout, to the private constructor. Because bind throws on the first absent view and
 * only bind calls the constructor, every instance has a view in each field. The binding keeps no
 * state beyond these view references.
 */
package com.braneria.sniffle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;
import com.braneria.sniffle.R;
import com.braneria.sniffle.Utils.RoundedImageView;
import com.vanniktech.emoji.EmojiTextView;

/**
 * Callers obtain instances only through inflate or bind, never directly, because the constructor
 * is private.
 */
public final class FragmentUsersObjectsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is the very view passed to bind, so the layout's
   * top element must be a CoordinatorLayout or bind fails with a ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each public field is final and set once by the constructor from a view that bind has already
   * found, so reading it never yields null.
   */
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final RoundedImageView blurImage;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView description;

  @NonNull
  public final LinearLayout descriptionLayout;

  @NonNull
  public final TextView detials;

  @NonNull
  public final TextView distance;

  @NonNull
  public final TextView dogName;

  @NonNull
  public final EmojiTextView dogType;

  @NonNull
  public final LinearLayout dogTypeLayout;

  @NonNull
  public final ImageView favourite;

  @NonNull
  public final TextView leftClick;

  @NonNull
  public final TextView lineBelowTitle;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final TextView lookingFor;

  @NonNull
  public final LinearLayout lookingForLayout;

  @NonNull
  public final ImageView lostDog;

  @NonNull
  public final ImageView modeChat;

  @NonNull
  public final ImageView modePlay;

  @NonNull
  public final ImageView modeSniffling;

  @NonNull
  public final ImageView modeStay;

  @NonNull
  public final ImageView modeWalk;

  @NonNull
  public final LinearLayout navigateToInsta;

  @NonNull
  public final NestedScrollView nestScrollView;

  @NonNull
  public final ImageView onlineStatus;

  @NonNull
  public final TextView onlineTime;

  @NonNull
  public final EmojiTextView petCollectionTxt;

  @NonNull
  public final LinearLayout petCollectionView;

  @NonNull
  public final FrameLayout profileDetailsLayout;

  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final ImageView report;

  @NonNull
  public final TextView rightClick;

  @NonNull
  public final TextView social;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ConstraintLayout topView;

  @NonNull
  public final TextView userName;

  /**
   * Stores its arguments as given and does no checking of its own, relying on bind to pass
   * non-null views. Many parameters share a type such as TextView or ImageView, so the argument
   * order in bind must match this list exactly; a swapped pair would still compile but would cross
   * two fields.
   */
  private FragmentUsersObjectsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull RoundedImageView blurImage,
      @NonNull FrameLayout container, @NonNull TextView description,
      @NonNull LinearLayout descriptionLayout, @NonNull TextView detials,
      @NonNull TextView distance, @NonNull TextView dogName, @NonNull EmojiTextView dogType,
      @NonNull LinearLayout dogTypeLayout, @NonNull ImageView favourite,
      @NonNull TextView leftClick, @NonNull TextView lineBelowTitle,
      @NonNull LinearLayout linearLayout5, @NonNull TextView lookingFor,
      @NonNull LinearLayout lookingForLayout, @NonNull ImageView lostDog,
      @NonNull ImageView modeChat, @NonNull ImageView modePlay, @NonNull ImageView modeSniffling,
      @NonNull ImageView modeStay, @NonNull ImageView modeWalk,
      @NonNull LinearLayout navigateToInsta, @NonNull NestedScrollView nestScrollView,
      @NonNull ImageView onlineStatus, @NonNull TextView onlineTime,
      @NonNull EmojiTextView petCollectionTxt, @NonNull LinearLayout petCollectionView,
      @NonNull FrameLayout profileDetailsLayout, @NonNull ImageView profileImage,
      @NonNull ContentLoadingProgressBar progressBar, @NonNull ImageView report,
      @NonNull TextView rightClick, @NonNull TextView social, @NonNull TabLayout tabLayout,
      @NonNull ConstraintLayout topView, @NonNull TextView userName) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.blurImage = blurImage;
    this.container = container;
    this.description = description;
    this.descriptionLayout = descriptionLayout;
    this.detials = detials;
    this.distance = distance;
    this.dogName = dogName;
    this.dogType = dogType;
    this.dogTypeLayout = dogTypeLayout;
    this.favourite = favourite;
    this.leftClick = leftClick;
    this.lineBelowTitle = lineBelowTitle;
    this.linearLayout5 = linearLayout5;
    this.lookingFor = lookingFor;
    this.lookingForLayout = lookingForLayout;
    this.lostDog = lostDog;
    this.modeChat = modeChat;
    this.modePlay = modePlay;
    this.modeSniffling = modeSniffling;
    this.modeStay = modeStay;
    this.modeWalk = modeWalk;
    this.navigateToInsta = navigateToInsta;
    this.nestScrollView = nestScrollView;
    this.onlineStatus = onlineStatus;
    this.onlineTime = onlineTime;
    this.petCollectionTxt = petCollectionTxt;
    this.petCollectionView = petCollectionView;
    this.profileDetailsLayout = profileDetailsLayout;
    this.profileImage = profileImage;
    this.progressBar = progressBar;
    this.report = report;
    this.rightClick = rightClick;
    this.social = social;
    this.tabLayout = tabLayout;
    this.topView = topView;
    this.userName = userName;
  }

  /**
   * Narrows ViewBinding's View return type to CoordinatorLayout and returns the same object bind
   * received, so callers can use the root's own type without a cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the root is inflated without parent-derived layout params and is left
   * detached; the caller must attach it or set it as content itself.
   */
  @NonNull
  public static FragmentUsersObjectsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUsersObjectsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater builds the root's layout params for that parent's
    // type. attachToRoot is false so that inflate returns the layout's own root rather than the
    // parent, which is what bind needs.
    View root = inflater.inflate(R.layout.fragment_users_objects, parent, false);
    // When attachToParent is true, parent must be non-null; a null parent throws
    // NullPointerException here, before any view is bound.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any already-inflated view, not only one from inflate. Calling it twice on the same
   * root yields two separate bindings whose fields point at the same views.
   */
  @NonNull
  public static FragmentUsersObjectsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends the search
    // and its ID is reported.
    int id;
    // The labeled block works as a forward jump: any failed lookup breaks out to the error path
    // below, and success returns from inside the block, so the code after the block runs only on
    // failure. At that point id holds the ID that was being searched when the break happened.
    missingId: {
      id = R.id.animation_view;
      // The lookup searches the views beneath rootView. If a view has this ID but a different
      // class, the assignment throws ClassCastException instead of reaching the missing-ID path.
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      // Example: if animation_view is found but blurImage is not, id has just been set to
      // R.id.blurImage. The break skips the return, the message names blurImage's resource, and no
      // later view is searched.
      id = R.id.blurImage;
      RoundedImageView blurImage = ViewBindings.findChildViewById(rootView, id);
      if (blurImage == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.descriptionLayout;
      LinearLayout descriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLayout == null) {
        break missingId;
      }

      id = R.id.detials;
      TextView detials = ViewBindings.findChildViewById(rootView, id);
      if (detials == null) {
        break missingId;
      }

      id = R.id.distance;
      TextView distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.dog_name;
      TextView dogName = ViewBindings.findChildViewById(rootView, id);
      if (dogName == null) {
        break missingId;
      }

      id = R.id.dog_type;
      EmojiTextView dogType = ViewBindings.findChildViewById(rootView, id);
      if (dogType == null) {
        break missingId;
      }

      id = R.id.dogTypeLayout;
      LinearLayout dogTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (dogTypeLayout == null) {
        break missingId;
      }

      id = R.id.favourite;
      ImageView favourite = ViewBindings.findChildViewById(rootView, id);
      if (favourite == null) {
        break missingId;
      }

      id = R.id.leftClick;
      TextView leftClick = ViewBindings.findChildViewById(rootView, id);
      if (leftClick == null) {
        break missingId;
      }

      id = R.id.lineBelowTitle;
      TextView lineBelowTitle = ViewBindings.findChildViewById(rootView, id);
      if (lineBelowTitle == null) {
        break missingId;
      }

      id = R.id.linearLayout5;
      LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = R.id.looking_for;
      TextView lookingFor = ViewBindings.findChildViewById(rootView, id);
      if (lookingFor == null) {
        break missingId;
      }

      id = R.id.lookingForLayout;
      LinearLayout lookingForLayout = ViewBindings.findChildViewById(rootView, id);
      if (lookingForLayout == null) {
        break missingId;
      }

      id = R.id.lostDog;
      ImageView lostDog = ViewBindings.findChildViewById(rootView, id);
      if (lostDog == null) {
        break missingId;
      }

      id = R.id.modeChat;
      ImageView modeChat = ViewBindings.findChildViewById(rootView, id);
      if (modeChat == null) {
        break missingId;
      }

      id = R.id.modePlay;
      ImageView modePlay = ViewBindings.findChildViewById(rootView, id);
      if (modePlay == null) {
        break missingId;
      }

      id = R.id.modeSniffling;
      ImageView modeSniffling = ViewBindings.findChildViewById(rootView, id);
      if (modeSniffling == null) {
        break missingId;
      }

      id = R.id.modeStay;
      ImageView modeStay = ViewBindings.findChildViewById(rootView, id);
      if (modeStay == null) {
        break missingId;
      }

      id = R.id.modeWalk;
      ImageView modeWalk = ViewBindings.findChildViewById(rootView, id);
      if (modeWalk == null) {
        break missingId;
      }

      id = R.id.navigateToInsta;
      LinearLayout navigateToInsta = ViewBindings.findChildViewById(rootView, id);
      if (navigateToInsta == null) {
        break missingId;
      }

      // Views nested inside other listed containers are found the same way, since each lookup
      // covers everything below the root, not just its direct children.
      id = R.id.nestScrollView;
      NestedScrollView nestScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestScrollView == null) {
        break missingId;
      }

      id = R.id.online_status;
      ImageView onlineStatus = ViewBindings.findChildViewById(rootView, id);
      if (onlineStatus == null) {
        break missingId;
      }

      id = R.id.onlineTime;
      TextView onlineTime = ViewBindings.findChildViewById(rootView, id);
      if (onlineTime == null) {
        break missingId;
      }

      id = R.id.petCollectionTxt;
      EmojiTextView petCollectionTxt = ViewBindings.findChildViewById(rootView, id);
      if (petCollectionTxt == null) {
        break missingId;
      }

      id = R.id.petCollectionView;
      LinearLayout petCollectionView = ViewBindings.findChildViewById(rootView, id);
      if (petCollectionView == null) {
        break missingId;
      }

      id = R.id.profileDetailsLayout;
      FrameLayout profileDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileDetailsLayout == null) {
        break missingId;
      }

      id = R.id.profile_image;
      ImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ContentLoadingProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.report;
      ImageView report = ViewBindings.findChildViewById(rootView, id);
      if (report == null) {
        break missingId;
      }

      id = R.id.rightClick;
      TextView rightClick = ViewBindings.findChildViewById(rootView, id);
      if (rightClick == null) {
        break missingId;
      }

      id = R.id.social;
      TextView social = ViewBindings.findChildViewById(rootView, id);
      if (social == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.topView;
      ConstraintLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // Reached only when all thirty-seven lookups succeed. The cast assumes rootView is a
      // CoordinatorLayout, and the arguments follow the constructor's parameter order.
      return new FragmentUsersObjectsBinding((CoordinatorLayout) rootView, animationView, blurImage,
          container, description, descriptionLayout, detials, distance, dogName, dogType,
          dogTypeLayout, favourite, leftClick, lineBelowTitle, linearLayout5, lookingFor,
          lookingForLayout, lostDog, modeChat, modePlay, modeSniffling, modeStay, modeWalk,
          navigateToInsta, nestScrollView, onlineStatus, onlineTime, petCollectionTxt,
          petCollectionView, profileDetailsLayout, profileImage, progressBar, report, rightClick,
          social, tabLayout, topView, userName);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name for the message.
    // This local shares the label's name, which Java allows because labels live in a separate
    // namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is signalled by throwing rather than by returning null, so bind either returns a
    // fully populated binding or does not return at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
