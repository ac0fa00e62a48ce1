/*
 * Turns one layout resource into typed, final view references, with a ConstraintLayout as the
 * root. Both inflate overloads load the layout and pass its root to bind, so bind is the single
 * place where child views are found. bind looks up all 35 required children by id in a fixed
 * order. It then either hands every one, with the root, to the private constructor, or throws
 * naming the first id it could not find. Once an instance exists, each field points at a child of
 * getRoot's view, and the object holds no other state.
 */
package com.braneria.sniffle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.braneria.sniffle.R;
import com.vanniktech.emoji.EmojiTextView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Instances come only from bind, since the class is final and the constructor private, so no
 * half-filled binding can exist.
 */
@SuppressWarnings("CanBeFinal")
public final class ProviderInProgressJobDetailsBottomSheetFragmentBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, as the ViewBinding interface requires; its
   * ConstraintLayout type rests on the cast in bind, not on a check.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout addresslayout;

  @NonNull
  public final TextView ammountTitle;

  @NonNull
  public final TextView cancelJob;

  @NonNull
  public final LinearLayout cancelJoblayout;

  /**
   * Declared as MaterialButton, so the layout's view with this id must be that class or a
   * subclass; a view of another class makes bind fail with a ClassCastException, not with the
   * missing-view message.
   */
  @NonNull
  public final MaterialButton changeJobStatus;

  @NonNull
  public final ConstraintLayout containerDistance;

  @NonNull
  public final ConstraintLayout containerDuration;

  @NonNull
  public final TextView dateTitle;

  @NonNull
  public final TextView helpBtn;

  @NonNull
  public final TextView instructionDes;

  @NonNull
  public final TextView instructionTitle;

  @NonNull
  public final ImageView ivMap;

  @NonNull
  public final TextView jobListUserName;

  /**
   * Only the reference is bound here; any adapter for this list has to be set by the caller.
   */
  @NonNull
  public final RecyclerView jobLogs;

  @NonNull
  public final LinearLayout linearLayout14;

  @NonNull
  public final LinearLayout linearLayout16;

  @NonNull
  public final TextView petDetailTxt;

  @NonNull
  public final ImageView providerChatWithUser;

  @NonNull
  public final TextView requestCost;

  @NonNull
  public final TextView requestDate;

  @NonNull
  public final TextView requestTime;

  /**
   * EmojiTextView comes from the emoji library and extends TextView, so it can be used wherever a
   * TextView is expected.
   */
  @NonNull
  public final EmojiTextView selectPet;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView textView24;

  @NonNull
  public final TextView textView25;

  @NonNull
  public final TextView timeTitle;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvDistanceTitle;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvDurationTitle;

  @NonNull
  public final TextView typeTitle;

  /**
   * CircleImageView comes from the circle image library; as with every field here, a view of
   * another class under this id fails bind with a ClassCastException.
   */
  @NonNull
  public final CircleImageView userProfileImage;

  @NonNull
  public final TextView walkAddress;

  @NonNull
  public final TextView walkAddressTitle;

  @NonNull
  public final TextView walkType;

  /**
   * Private and unchecked: it stores whatever it is given, so the non-null promise on each field
   * holds only because bind passes views it has already tested for null.
   */
  private ProviderInProgressJobDetailsBottomSheetFragmentBinding(
      @NonNull ConstraintLayout rootView, @NonNull LinearLayout addresslayout,
      @NonNull TextView ammountTitle, @NonNull TextView cancelJob,
      @NonNull LinearLayout cancelJoblayout, @NonNull MaterialButton changeJobStatus,
      @NonNull ConstraintLayout containerDistance, @NonNull ConstraintLayout containerDuration,
      @NonNull TextView dateTitle, @NonNull TextView helpBtn, @NonNull TextView instructionDes,
      @NonNull TextView instructionTitle, @NonNull ImageView ivMap, @NonNull TextView jobListUserName,
      @NonNull RecyclerView jobLogs, @NonNull LinearLayout linearLayout14,
      @NonNull LinearLayout linearLayout16, @NonNull TextView petDetailTxt,
      @NonNull ImageView providerChatWithUser, @NonNull TextView requestCost,
      @NonNull TextView requestDate, @NonNull TextView requestTime, @NonNull EmojiTextView selectPet,
      @NonNull TextView textView20, @NonNull TextView textView24, @NonNull TextView textView25,
      @NonNull TextView timeTitle, @NonNull TextView tvDistance, @NonNull TextView tvDistanceTitle,
      @NonNull TextView tvDuration, @NonNull TextView tvDurationTitle, @NonNull TextView typeTitle,
      @NonNull CircleImageView userProfileImage, @NonNull TextView walkAddress,
      @NonNull TextView walkAddressTitle, @NonNull TextView walkType) {
    // Parameters, assignments and the argument list in bind share one order; adding or removing a
    // view means changing all three together, or arguments of the same type, such as the many
    // TextViews, shift silently into the wrong fields.
    this.rootView = rootView;
    this.addresslayout = addresslayout;
    this.ammountTitle = ammountTitle;
    this.cancelJob = cancelJob;
    this.cancelJoblayout = cancelJoblayout;
    this.changeJobStatus = changeJobStatus;
    this.containerDistance = containerDistance;
    this.containerDuration = containerDuration;
    this.dateTitle = dateTitle;
    this.helpBtn = helpBtn;
    this.instructionDes = instructionDes;
    this.instructionTitle = instructionTitle;
    this.ivMap = ivMap;
    this.jobListUserName = jobListUserName;
    this.jobLogs = jobLogs;
    this.linearLayout14 = linearLayout14;
    this.linearLayout16 = linearLayout16;
    this.petDetailTxt = petDetailTxt;
    this.providerChatWithUser = providerChatWithUser;
    this.requestCost = requestCost;
    this.requestDate = requestDate;
    this.requestTime = requestTime;
    this.selectPet = selectPet;
    this.textView20 = textView20;
    this.textView24 = textView24;
    this.textView25 = textView25;
    this.timeTitle = timeTitle;
    this.tvDistance = tvDistance;
    this.tvDistanceTitle = tvDistanceTitle;
    this.tvDuration = tvDuration;
    this.tvDurationTitle = tvDurationTitle;
    this.typeTitle = typeTitle;
    this.userProfileImage = userProfileImage;
    this.walkAddress = walkAddress;
    this.walkAddressTitle = walkAddressTitle;
    this.walkType = walkType;
  }

  /**
   * Returns the view given to bind, which after inflate is the layout's own top view, not the
   * parent it may have been added to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's XML layout width and height have no parent to become layout params
   * from, so the root stays detached until the caller adds it with params of its own.
   */
  @NonNull
  public static ProviderInProgressJobDetailsBottomSheetFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because it is then used
   * to add the root.
   */
  @NonNull
  public static ProviderInProgressJobDetailsBottomSheetFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false even when a parent is given: the inflater then returns the
    // layout's own root instead of the parent, while the parent still supplies layout params, and
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.provider_in_progress_job_details_bottom_sheet_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run on the inflated root, so they only see views from this layout even when the
    // parent holds other children.
    return bind(root);
  }

  /**
   * Lookups follow field order, so when several views are absent the exception names the first one
   * in that order; for example, if both helpBtn and walkType are missing, id stops at
   * R.id.helpBtn.
   */
  @NonNull
  public static ProviderInProgressJobDetailsBottomSheetFragmentBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block; its id is reported below.
    int id;
    // A labeled block lets every failed lookup exit the same way while each local keeps its own
    // declared type; only a full pass through it reaches the return.
    missingId: {
      // id is assigned before each lookup so that it still holds the failing id after a break.
      id = R.id.addresslayout;
      // findChildViewById is generic, so this assignment is an unchecked cast to the local's type;
      // a view of the wrong class throws here instead of returning null.
      LinearLayout addresslayout = ViewBindings.findChildViewById(rootView, id);
      // Null means no view under rootView carries this id.
      if (addresslayout == null) {
        break missingId;
      }

      id = R.id.ammountTitle;
      TextView ammountTitle = ViewBindings.findChildViewById(rootView, id);
      if (ammountTitle == null) {
        break missingId;
      }

      id = R.id.cancelJob;
      TextView cancelJob = ViewBindings.findChildViewById(rootView, id);
      if (cancelJob == null) {
        break missingId;
      }

      id = R.id.cancelJoblayout;
      LinearLayout cancelJoblayout = ViewBindings.findChildViewById(rootView, id);
      if (cancelJoblayout == null) {
        break missingId;
      }

      id = R.id.changeJobStatus;
      MaterialButton changeJobStatus = ViewBindings.findChildViewById(rootView, id);
      if (changeJobStatus == null) {
        break missingId;
      }

      id = R.id.containerDistance;
      ConstraintLayout containerDistance = ViewBindings.findChildViewById(rootView, id);
      if (containerDistance == null) {
        break missingId;
      }

      id = R.id.containerDuration;
      ConstraintLayout containerDuration = ViewBindings.findChildViewById(rootView, id);
      if (containerDuration == null) {
        break missingId;
      }

      id = R.id.dateTitle;
      TextView dateTitle = ViewBindings.findChildViewById(rootView, id);
      if (dateTitle == null) {
        break missingId;
      }

      id = R.id.helpBtn;
      TextView helpBtn = ViewBindings.findChildViewById(rootView, id);
      if (helpBtn == null) {
        break missingId;
      }

      id = R.id.instructionDes;
      TextView instructionDes = ViewBindings.findChildViewById(rootView, id);
      if (instructionDes == null) {
        break missingId;
      }

      id = R.id.instructionTitle;
      TextView instructionTitle = ViewBindings.findChildViewById(rootView, id);
      if (instructionTitle == null) {
        break missingId;
      }

      id = R.id.ivMap;
      ImageView ivMap = ViewBindings.findChildViewById(rootView, id);
      if (ivMap == null) {
        break missingId;
      }

      id = R.id.jobListUserName;
      TextView jobListUserName = ViewBindings.findChildViewById(rootView, id);
      if (jobListUserName == null) {
        break missingId;
      }

      id = R.id.jobLogs;
      RecyclerView jobLogs = ViewBindings.findChildViewById(rootView, id);
      if (jobLogs == null) {
        break missingId;
      }

      id = R.id.linearLayout14;
      LinearLayout linearLayout14 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout14 == null) {
        break missingId;
      }

      id = R.id.linearLayout16;
      LinearLayout linearLayout16 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout16 == null) {
        break missingId;
      }

      id = R.id.petDetailTxt;
      TextView petDetailTxt = ViewBindings.findChildViewById(rootView, id);
      if (petDetailTxt == null) {
        break missingId;
      }

      id = R.id.providerChatWithUser;
      ImageView providerChatWithUser = ViewBindings.findChildViewById(rootView, id);
      if (providerChatWithUser == null) {
        break missingId;
      }

      id = R.id.requestCost;
      TextView requestCost = ViewBindings.findChildViewById(rootView, id);
      if (requestCost == null) {
        break missingId;
      }

      id = R.id.requestDate;
      TextView requestDate = ViewBindings.findChildViewById(rootView, id);
      if (requestDate == null) {
        break missingId;
      }

      id = R.id.requestTime;
      TextView requestTime = ViewBindings.findChildViewById(rootView, id);
      if (requestTime == null) {
        break missingId;
      }

      id = R.id.selectPet;
      // Same cast rule for the emoji view: a plain TextView under this id is not an EmojiTextView
      // and fails the assignment.
      EmojiTextView selectPet = ViewBindings.findChildViewById(rootView, id);
      if (selectPet == null) {
        break missingId;
      }

      id = R.id.textView20;
      TextView textView20 = ViewBindings.findChildViewById(rootView, id);
      if (textView20 == null) {
        break missingId;
      }

      id = R.id.textView24;
      TextView textView24 = ViewBindings.findChildViewById(rootView, id);
      if (textView24 == null) {
        break missingId;
      }

      id = R.id.textView25;
      TextView textView25 = ViewBindings.findChildViewById(rootView, id);
      if (textView25 == null) {
        break missingId;
      }

      id = R.id.timeTitle;
      TextView timeTitle = ViewBindings.findChildViewById(rootView, id);
      if (timeTitle == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvDistanceTitle;
      TextView tvDistanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceTitle == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvDurationTitle;
      TextView tvDurationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationTitle == null) {
        break missingId;
      }

      id = R.id.typeTitle;
      TextView typeTitle = ViewBindings.findChildViewById(rootView, id);
      if (typeTitle == null) {
        break missingId;
      }

      id = R.id.userProfileImage;
      CircleImageView userProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (userProfileImage == null) {
        break missingId;
      }

      id = R.id.walkAddress;
      TextView walkAddress = ViewBindings.findChildViewById(rootView, id);
      if (walkAddress == null) {
        break missingId;
      }

      id = R.id.walkAddressTitle;
      TextView walkAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (walkAddressTitle == null) {
        break missingId;
      }

      id = R.id.walkType;
      // Last lookup; getting past this check means all 35 children were found.
      TextView walkType = ViewBindings.findChildViewById(rootView, id);
      if (walkType == null) {
        break missingId;
      }

      // rootView is cast only after all children are found, so a root that is not a
      // ConstraintLayout throws ClassCastException here, even with every child in place.
      return new ProviderInProgressJobDetailsBottomSheetFragmentBinding((ConstraintLayout) rootView,
          addresslayout, ammountTitle, cancelJob, cancelJoblayout, changeJobStatus,
          containerDistance, containerDuration, dateTitle, helpBtn, instructionDes, instructionTitle,
          ivMap, jobListUserName, jobLogs, linearLayout14, linearLayout16, petDetailTxt,
          providerChatWithUser, requestCost, requestDate, requestTime, selectPet, textView20,
          textView24, textView25, timeTitle, tvDistance, tvDistanceTitle, tvDuration,
          tvDurationTitle, typeTitle, userProfileImage, walkAddress, walkAddressTitle, walkType);
    }
    // Reached only through a break. The message has the package:type/entry form, for example
    // "com.braneria.sniffle:id/walkType". An id with no resource name would make getResourceName
    // throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so it leaves bind and both inflate overloads alike; no partial binding is ever
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
