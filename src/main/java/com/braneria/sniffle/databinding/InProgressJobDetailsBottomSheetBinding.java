/*
 * Holds typed references to the NestedScrollView root and 29 child views of the
 * in_progress_job_details_bottom_sheet layout, so callers reach each view through a field instead
 * of doing their own lookups. Both inflate overloads build the view tree and pass its root to
 * bind. bind finds every child by ID and either builds an instance through the private constructor
 * or throws, naming the first ID it could not find. All fields are final and set once, so an
 * instance stays tied to the single tree it was bound to.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.braneria.sniffle.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implementing ViewBinding lets generic code reach the root through getRoot without knowing this
 * layout. Because the constructor is private, instances come only from bind, either directly or
 * through inflate.
 */
public final class InProgressJobDetailsBottomSheetBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. Its type is NestedScrollView because bind casts the
   * root it is given to that class.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Every public field is non-null once an instance exists, because bind throws before
   * construction if any lookup returns null. Callers read these fields directly.
   */
  @NonNull
  public final TextView ammountTitle;

  /**
   * The declared class of each field must match the view class in the layout. bind assigns the
   * generic lookup result to this type, so a mismatch fails there with ClassCastException.
   */
  @NonNull
  public final ImageView callToProvider;

  @NonNull
  public final TextView cancelJob;

  @NonNull
  public final LinearLayout cancelJobll;

  @NonNull
  public final MaterialButton changeJobStatus;

  @NonNull
  public final ImageView chatWithProvider;

  @NonNull
  public final TextView dateTitle;

  @NonNull
  public final TextView helpBtn;

  @NonNull
  public final TextView instructionDes;

  @NonNull
  public final TextView instructionTitle;

  @NonNull
  public final TextView jobDistance;

  @NonNull
  public final TextView jobListUserName;

  @NonNull
  public final RecyclerView jobLogsUserEnd;

  @NonNull
  public final LinearLayout linearLayout14;

  @NonNull
  public final LinearLayout linearLayout16;

  @NonNull
  public final TextView petDetailTxt;

  @NonNull
  public final TextView requestCost;

  @NonNull
  public final TextView requestDate;

  @NonNull
  public final TextView requestTime;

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
  public final TextView typeTitle;

  @NonNull
  public final LinearLayout userFlowActions;

  /**
   * Typed as the CircleImageView class from the de.hdodenhof library, so the layout must use that
   * class for the assignment in bind to succeed.
   */
  @NonNull
  public final CircleImageView userProfileImage;

  @NonNull
  public final TextView walkType;

  /**
   * Called only from bind, after all lookups succeed. Most parameters share the type TextView, so
   * their order must match the argument list in bind exactly; a swap would still compile but wire
   * a field to the wrong view.
   */
  private InProgressJobDetailsBottomSheetBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView ammountTitle, @NonNull ImageView callToProvider, @NonNull TextView cancelJob,
      @NonNull LinearLayout cancelJobll, @NonNull MaterialButton changeJobStatus,
      @NonNull ImageView chatWithProvider, @NonNull TextView dateTitle, @NonNull TextView helpBtn,
      @NonNull TextView instructionDes, @NonNull TextView instructionTitle,
      @NonNull TextView jobDistance, @NonNull TextView jobListUserName,
      @NonNull RecyclerView jobLogsUserEnd, @NonNull LinearLayout linearLayout14,
      @NonNull LinearLayout linearLayout16, @NonNull TextView petDetailTxt,
      @NonNull TextView requestCost, @NonNull TextView requestDate, @NonNull TextView requestTime,
      @NonNull TextView textView20, @NonNull TextView textView24, @NonNull TextView textView25,
      @NonNull TextView timeTitle, @NonNull TextView tvDistance, @NonNull TextView tvDistanceTitle,
      @NonNull TextView typeTitle, @NonNull LinearLayout userFlowActions,
      @NonNull CircleImageView userProfileImage, @NonNull TextView walkType) {
    this.rootView = rootView;
    this.ammountTitle = ammountTitle;
    this.callToProvider = callToProvider;
    this.cancelJob = cancelJob;
    this.cancelJobll = cancelJobll;
    this.changeJobStatus = changeJobStatus;
    this.chatWithProvider = chatWithProvider;
    this.dateTitle = dateTitle;
    this.helpBtn = helpBtn;
    this.instructionDes = instructionDes;
    this.instructionTitle = instructionTitle;
    this.jobDistance = jobDistance;
    this.jobListUserName = jobListUserName;
    this.jobLogsUserEnd = jobLogsUserEnd;
    this.linearLayout14 = linearLayout14;
    this.linearLayout16 = linearLayout16;
    this.petDetailTxt = petDetailTxt;
    this.requestCost = requestCost;
    this.requestDate = requestDate;
    this.requestTime = requestTime;
    this.textView20 = textView20;
    this.textView24 = textView24;
    this.textView25 = textView25;
    this.timeTitle = timeTitle;
    this.tvDistance = tvDistance;
    this.tvDistanceTitle = tvDistanceTitle;
    this.typeTitle = typeTitle;
    this.userFlowActions = userFlowActions;
    this.userProfileImage = userProfileImage;
    this.walkType = walkType;
  }

  /**
   * Narrows the ViewBinding return type to NestedScrollView, so callers can use scroll methods on
   * the root without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes produce no layout params. The
   * returned tree stays detached until a caller adds it somewhere.
   */
  @NonNull
  public static InProgressJobDetailsBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InProgressJobDetailsBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so it returns the layout's own root rather
    // than the parent, and bind sees the right view. A parent, when given, still supplies layout
    // params for the root.
    View root = inflater.inflate(R.layout.in_progress_job_details_bottom_sheet, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a tree inflated elsewhere, as long as it carries this layout's IDs. rootView
   * must be a NestedScrollView, but that cast happens only after every lookup passes, so a missing
   * child is reported before a wrong root type.
   */
  @NonNull
  public static InProgressJobDetailsBottomSheetBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A failed check breaks out of this labelled block past the return and lands on the throw,
    // with id still holding the ID just tried. When every check passes, the return leaves the
    // method and the throw is never reached.
    missingId: {
      id = R.id.ammountTitle;
      TextView ammountTitle = ViewBindings.findChildViewById(rootView, id);
      if (ammountTitle == null) {
        break missingId;
      }

      // Lookups follow the field order, so the error names only the earliest absent view. For
      // example, if ammountTitle is found but callToProvider and walkType are both missing, id is
      // R.id.callToProvider at the break and walkType is never checked.
      id = R.id.callToProvider;
      ImageView callToProvider = ViewBindings.findChildViewById(rootView, id);
      if (callToProvider == null) {
        break missingId;
      }

      id = R.id.cancelJob;
      TextView cancelJob = ViewBindings.findChildViewById(rootView, id);
      if (cancelJob == null) {
        break missingId;
      }

      id = R.id.cancelJobll;
      LinearLayout cancelJobll = ViewBindings.findChildViewById(rootView, id);
      if (cancelJobll == null) {
        break missingId;
      }

      id = R.id.changeJobStatus;
      MaterialButton changeJobStatus = ViewBindings.findChildViewById(rootView, id);
      if (changeJobStatus == null) {
        break missingId;
      }

      id = R.id.chatWithProvider;
      ImageView chatWithProvider = ViewBindings.findChildViewById(rootView, id);
      if (chatWithProvider == null) {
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

      id = R.id.jobDistance;
      TextView jobDistance = ViewBindings.findChildViewById(rootView, id);
      if (jobDistance == null) {
        break missingId;
      }

      id = R.id.jobListUserName;
      TextView jobListUserName = ViewBindings.findChildViewById(rootView, id);
      if (jobListUserName == null) {
        break missingId;
      }

      id = R.id.jobLogsUserEnd;
      // findChildViewById is generic, so the cast to RecyclerView happens at this assignment. A
      // view of another class under this ID throws ClassCastException here rather than returning
      // null.
      RecyclerView jobLogsUserEnd = ViewBindings.findChildViewById(rootView, id);
      if (jobLogsUserEnd == null) {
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

      id = R.id.typeTitle;
      TextView typeTitle = ViewBindings.findChildViewById(rootView, id);
      if (typeTitle == null) {
        break missingId;
      }

      id = R.id.userFlowActions;
      LinearLayout userFlowActions = ViewBindings.findChildViewById(rootView, id);
      if (userFlowActions == null) {
        break missingId;
      }

      id = R.id.userProfileImage;
      CircleImageView userProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (userProfileImage == null) {
        break missingId;
      }

      id = R.id.walkType;
      TextView walkType = ViewBindings.findChildViewById(rootView, id);
      if (walkType == null) {
        break missingId;
      }

      // Arguments are passed in the constructor's parameter order. The cast to NestedScrollView
      // throws ClassCastException if the root is some other class.
      return new InProgressJobDetailsBottomSheetBinding((NestedScrollView) rootView, ammountTitle,
          callToProvider, cancelJob, cancelJobll, changeJobStatus, chatWithProvider, dateTitle,
          helpBtn, instructionDes, instructionTitle, jobDistance, jobListUserName, jobLogsUserEnd,
          linearLayout14, linearLayout16, petDetailTxt, requestCost, requestDate, requestTime,
          textView20, textView24, textView25, timeTitle, tvDistance, tvDistanceTitle, typeTitle,
          userFlowActions, userProfileImage, walkType);
    }
    // id holds the ID of the lookup that failed; getResourceName turns it into the full
    // package:type/entry name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract on bind, so callers fail at
    // bind time rather than later on a field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
