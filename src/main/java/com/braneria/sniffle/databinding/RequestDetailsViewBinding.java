/*
 * Gives typed references to the eighteen views of the request_details_view layout, whose root is a
 * ConstraintLayout. Among them are a nested ConstraintLayout, two LinearLayouts, an EmojiTextView
 * from the vanniktech emoji library and a CircleImageView. The two inflate overloads build the
 * tree and pass it to bind, which checks every id in a fixed order and throws on the first missing
 * one before anything is stored. The private constructor copies the found views into final fields,
 * so the binding never changes after creation.
 */
package com.braneria.sniffle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braneria.sniffle.R;
import com.vanniktech.emoji.EmojiTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class RequestDetailsViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView ammountTitle;

  /**
   * Distinct from rootView even though both are ConstraintLayouts; rootView itself is never
   * matched by the lookups in bind.
   */
  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final TextView dateTitle;

  @NonNull
  public final TextView instructionDes;

  @NonNull
  public final TextView instructionTitle;

  @NonNull
  public final TextView jobListUserName;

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

  /**
   * Declared as EmojiTextView, so the view with id selectPet must be that class or a subclass for
   * bind to succeed.
   */
  @NonNull
  public final EmojiTextView selectPet;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView timeTitle;

  @NonNull
  public final TextView typeTitle;

  /**
   * CircleImageView comes from the hdodenhof library; like every other field it must exist for
   * bind to return.
   */
  @NonNull
  public final CircleImageView userProfileImage;

  @NonNull
  public final TextView walkType;

  private RequestDetailsViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView ammountTitle, @NonNull ConstraintLayout constraintLayout3,
      @NonNull TextView dateTitle, @NonNull TextView instructionDes,
      @NonNull TextView instructionTitle, @NonNull TextView jobListUserName,
      @NonNull LinearLayout linearLayout14, @NonNull LinearLayout linearLayout16,
      @NonNull TextView petDetailTxt, @NonNull TextView requestCost, @NonNull TextView requestDate,
      @NonNull TextView requestTime, @NonNull EmojiTextView selectPet, @NonNull TextView textView20,
      @NonNull TextView timeTitle, @NonNull TextView typeTitle,
      @NonNull CircleImageView userProfileImage, @NonNull TextView walkType) {
    this.rootView = rootView;
    this.ammountTitle = ammountTitle;
    this.constraintLayout3 = constraintLayout3;
    this.dateTitle = dateTitle;
    this.instructionDes = instructionDes;
    this.instructionTitle = instructionTitle;
    this.jobListUserName = jobListUserName;
    this.linearLayout14 = linearLayout14;
    this.linearLayout16 = linearLayout16;
    this.petDetailTxt = petDetailTxt;
    this.requestCost = requestCost;
    this.requestDate = requestDate;
    this.requestTime = requestTime;
    this.selectPet = selectPet;
    this.textView20 = textView20;
    this.timeTitle = timeTitle;
    this.typeTitle = typeTitle;
    this.userProfileImage = userProfileImage;
    this.walkType = walkType;
  }

  /**
   * Returns the outer ConstraintLayout passed to bind, not constraintLayout3.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RequestDetailsViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment, so layout_ attributes on the root are not
    // applied as layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RequestDetailsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; addView does it afterwards when asked, which requires parent to be
    // non-null in that case.
    View root = inflater.inflate(R.layout.request_details_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RequestDetailsViewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump past the constructor call with id still set to
    // the failing view; e.g. a layout lacking requestCost would produce a message naming
    // requestCost, and nothing after it is searched.
    missingId: {
      id = R.id.ammountTitle;
      // findChildViewById searches below rootView, not rootView itself, and its result is cast to
      // the variable's type, so a wrong class under an id throws ClassCastException instead of
      // breaking out.
      TextView ammountTitle = ViewBindings.findChildViewById(rootView, id);
      if (ammountTitle == null) {
        break missingId;
      }

      id = R.id.constraintLayout3;
      // Found like the leaf views; a missing container is as fatal as a missing TextView.
      ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.dateTitle;
      TextView dateTitle = ViewBindings.findChildViewById(rootView, id);
      if (dateTitle == null) {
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

      id = R.id.jobListUserName;
      TextView jobListUserName = ViewBindings.findChildViewById(rootView, id);
      if (jobListUserName == null) {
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

      id = R.id.selectPet;
      EmojiTextView selectPet = ViewBindings.findChildViewById(rootView, id);
      if (selectPet == null) {
        break missingId;
      }

      id = R.id.textView20;
      TextView textView20 = ViewBindings.findChildViewById(rootView, id);
      if (textView20 == null) {
        break missingId;
      }

      id = R.id.timeTitle;
      TextView timeTitle = ViewBindings.findChildViewById(rootView, id);
      if (timeTitle == null) {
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

      id = R.id.walkType;
      TextView walkType = ViewBindings.findChildViewById(rootView, id);
      if (walkType == null) {
        break missingId;
      }

      // All eighteen views resolved; the root must itself be a ConstraintLayout for this cast.
      return new RequestDetailsViewBinding((ConstraintLayout) rootView, ammountTitle,
          constraintLayout3, dateTitle, instructionDes, instructionTitle, jobListUserName,
          linearLayout14, linearLayout16, petDetailTxt, requestCost, requestDate, requestTime,
          selectPet, textView20, timeTitle, typeTitle, userProfileImage, walkType);
    }
    // Converts the last id assigned, which is the missing one, into its package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
