/*
 * Holds typed references to the child views of the create_job_layout resource, so callers can
 * reach the voucher, scheduling, pet-count and price widgets without repeated lookups. Both
 * inflate overloads end in bind. bind resolves every required child id in a fixed order and passes
 * them all to the private constructor in one call, so a binding either exists with every field set
 * or is never built. The fields are final, so each binding stays tied to one view tree and must be
 * created again if the layout is inflated again.
 */
package com.braneria.sniffle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.braneria.sniffle.R;
import com.vanniktech.emoji.EmojiTextView;

/**
 * Instances come only from bind, because the constructor is private; callers never construct this
 * type directly.
 */
public final class CreateJobLayoutBinding implements ViewBinding {
  /**
   * bind casts the view it receives to ConstraintLayout only after all 24 child lookups succeed,
   * so a root of another type fails with ClassCastException late, not as a missing view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addPetFromWalk;

  @NonNull
  public final MaterialButton btnValidateVoucher;

  @NonNull
  public final MaterialButton changeJobStatus;

  @NonNull
  public final LinearLayout containerVoucherField;

  @NonNull
  public final TextView descoveryWalk;

  @NonNull
  public final TextView dogCountTxt;

  /**
   * findChildViewById is generic, so the layout element behind this id must really be an
   * EmojiTextView, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final EmojiTextView dogEmoji;

  @NonNull
  public final EditText etVoucher;

  @NonNull
  public final TextView instructionTitle;

  @NonNull
  public final EditText instructionToPetWalker;

  @NonNull
  public final TextView jobPrice;

  @NonNull
  public final TextView jobTimeAndDate;

  @NonNull
  public final LinearLayout linearLayout18;

  @NonNull
  public final LinearLayout linearLayout19;

  @NonNull
  public final TextView necessitiesWalk;

  @NonNull
  public final TextView neighbourhoodWalk;

  @NonNull
  public final TextView resetPetSelection;

  @NonNull
  public final LinearLayout scheduleLayout;

  @NonNull
  public final MaterialButton scheduleNow;

  @NonNull
  public final ImageView selectJobTimeAndDate;

  @NonNull
  public final ImageView subtractPetFromWalk;

  @NonNull
  public final TextView tvChooseTime;

  @NonNull
  public final TextView tvVoucherInstruction;

  @NonNull
  public final ConstraintLayout voucherContainer;

  /**
   * Stores the references exactly as bind found them and performs no checks of its own; bind is
   * therefore the only path that upholds the non-null contract of these fields.
   */
  private CreateJobLayoutBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull ImageView addPetFromWalk,
      @NonNull MaterialButton btnValidateVoucher,
      @NonNull MaterialButton changeJobStatus,
      @NonNull LinearLayout containerVoucherField,
      @NonNull TextView descoveryWalk,
      @NonNull TextView dogCountTxt,
      @NonNull EmojiTextView dogEmoji,
      @NonNull EditText etVoucher,
      @NonNull TextView instructionTitle,
      @NonNull EditText instructionToPetWalker,
      @NonNull TextView jobPrice,
      @NonNull TextView jobTimeAndDate,
      @NonNull LinearLayout linearLayout18,
      @NonNull LinearLayout linearLayout19,
      @NonNull TextView necessitiesWalk,
      @NonNull TextView neighbourhoodWalk,
      @NonNull TextView resetPetSelection,
      @NonNull LinearLayout scheduleLayout,
      @NonNull MaterialButton scheduleNow,
      @NonNull ImageView selectJobTimeAndDate,
      @NonNull ImageView subtractPetFromWalk,
      @NonNull TextView tvChooseTime,
      @NonNull TextView tvVoucherInstruction,
      @NonNull ConstraintLayout voucherContainer) {
    this.rootView = rootView;
    this.addPetFromWalk = addPetFromWalk;
    this.btnValidateVoucher = btnValidateVoucher;
    this.changeJobStatus = changeJobStatus;
    this.containerVoucherField = containerVoucherField;
    this.descoveryWalk = descoveryWalk;
    this.dogCountTxt = dogCountTxt;
    this.dogEmoji = dogEmoji;
    this.etVoucher = etVoucher;
    this.instructionTitle = instructionTitle;
    this.instructionToPetWalker = instructionToPetWalker;
    this.jobPrice = jobPrice;
    this.jobTimeAndDate = jobTimeAndDate;
    this.linearLayout18 = linearLayout18;
    this.linearLayout19 = linearLayout19;
    this.necessitiesWalk = necessitiesWalk;
    this.neighbourhoodWalk = neighbourhoodWalk;
    this.resetPetSelection = resetPetSelection;
    this.scheduleLayout = scheduleLayout;
    this.scheduleNow = scheduleNow;
    this.selectJobTimeAndDate = selectJobTimeAndDate;
    this.subtractPetFromWalk = subtractPetFromWalk;
    this.tvChooseTime = tvChooseTime;
    this.tvVoucherInstruction = tvVoucherInstruction;
    this.voucherContainer = voucherContainer;
  }

  /**
   * Returns the same ConstraintLayout object that bind was given, so it is the top of the inflated
   * tree that holds every bound child.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays detached
   * until the caller adds it somewhere.
   */
  @NonNull
  public static CreateJobLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to LayoutInflater with attachToRoot false, so it is used only to build fitting
   * layout params; attaching happens explicitly afterward. With attachToParent true, parent must
   * be non-null or addView throws NullPointerException.
   */
  @NonNull
  public static CreateJobLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.create_job_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a required child is missing the exception is thrown while
    // the root is already inside parent.
    return bind(root);
  }

  /**
   * Scans the required children in declaration order and stops at the first absent one. Each
   * failed check breaks out of the labeled block to one shared error path, where id still holds
   * the resource id of the view that was not found.
   */
  @NonNull
  public static CreateJobLayoutBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup. That assignment must stay ahead of each findChildViewById
    // call, or the error message would name the wrong view.
    int id;
    missingId: {
      // The resource id is written with underscores while the field is camelCase, so a search for
      // the field name will not find this id in the layout XML; the same holds for
      // subtract_pet_from_walk.
      id = R.id.add_pet_from_walk;
      ImageView addPetFromWalk = ViewBindings.findChildViewById(rootView, id);
      if (addPetFromWalk == null) {
        break missingId;
      }

      // Example: if add_pet_from_walk is found but btnValidateVoucher is not, the break leaves id
      // equal to R.id.btnValidateVoucher and skips every later lookup.
      id = R.id.btnValidateVoucher;
      MaterialButton btnValidateVoucher = ViewBindings.findChildViewById(rootView, id);
      if (btnValidateVoucher == null) {
        break missingId;
      }

      id = R.id.changeJobStatus;
      MaterialButton changeJobStatus = ViewBindings.findChildViewById(rootView, id);
      if (changeJobStatus == null) {
        break missingId;
      }

      id = R.id.containerVoucherField;
      LinearLayout containerVoucherField = ViewBindings.findChildViewById(rootView, id);
      if (containerVoucherField == null) {
        break missingId;
      }

      id = R.id.descoveryWalk;
      TextView descoveryWalk = ViewBindings.findChildViewById(rootView, id);
      if (descoveryWalk == null) {
        break missingId;
      }

      id = R.id.dogCountTxt;
      TextView dogCountTxt = ViewBindings.findChildViewById(rootView, id);
      if (dogCountTxt == null) {
        break missingId;
      }

      id = R.id.dogEmoji;
      EmojiTextView dogEmoji = ViewBindings.findChildViewById(rootView, id);
      if (dogEmoji == null) {
        break missingId;
      }

      id = R.id.etVoucher;
      EditText etVoucher = ViewBindings.findChildViewById(rootView, id);
      if (etVoucher == null) {
        break missingId;
      }

      id = R.id.instructionTitle;
      TextView instructionTitle = ViewBindings.findChildViewById(rootView, id);
      if (instructionTitle == null) {
        break missingId;
      }

      id = R.id.instructionToPetWalker;
      EditText instructionToPetWalker = ViewBindings.findChildViewById(rootView, id);
      if (instructionToPetWalker == null) {
        break missingId;
      }

      id = R.id.jobPrice;
      TextView jobPrice = ViewBindings.findChildViewById(rootView, id);
      if (jobPrice == null) {
        break missingId;
      }

      id = R.id.jobTimeAndDate;
      TextView jobTimeAndDate = ViewBindings.findChildViewById(rootView, id);
      if (jobTimeAndDate == null) {
        break missingId;
      }

      id = R.id.linearLayout18;
      LinearLayout linearLayout18 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout18 == null) {
        break missingId;
      }

      id = R.id.linearLayout19;
      LinearLayout linearLayout19 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout19 == null) {
        break missingId;
      }

      id = R.id.necessitiesWalk;
      TextView necessitiesWalk = ViewBindings.findChildViewById(rootView, id);
      if (necessitiesWalk == null) {
        break missingId;
      }

      id = R.id.neighbourhoodWalk;
      TextView neighbourhoodWalk = ViewBindings.findChildViewById(rootView, id);
      if (neighbourhoodWalk == null) {
        break missingId;
      }

      id = R.id.resetPetSelection;
      TextView resetPetSelection = ViewBindings.findChildViewById(rootView, id);
      if (resetPetSelection == null) {
        break missingId;
      }

      id = R.id.scheduleLayout;
      LinearLayout scheduleLayout = ViewBindings.findChildViewById(rootView, id);
      if (scheduleLayout == null) {
        break missingId;
      }

      id = R.id.scheduleNow;
      MaterialButton scheduleNow = ViewBindings.findChildViewById(rootView, id);
      if (scheduleNow == null) {
        break missingId;
      }

      id = R.id.selectJobTimeAndDate;
      ImageView selectJobTimeAndDate = ViewBindings.findChildViewById(rootView, id);
      if (selectJobTimeAndDate == null) {
        break missingId;
      }

      id = R.id.subtract_pet_from_walk;
      ImageView subtractPetFromWalk = ViewBindings.findChildViewById(rootView, id);
      if (subtractPetFromWalk == null) {
        break missingId;
      }

      id = R.id.tvChooseTime;
      TextView tvChooseTime = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseTime == null) {
        break missingId;
      }

      id = R.id.tvVoucherInstruction;
      TextView tvVoucherInstruction = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherInstruction == null) {
        break missingId;
      }

      id = R.id.voucherContainer;
      ConstraintLayout voucherContainer = ViewBindings.findChildViewById(rootView, id);
      if (voucherContainer == null) {
        break missingId;
      }

      // Reached only when all 24 lookups returned non-null. The argument order must match the
      // constructor's parameters; many neighbours share a type such as TextView, so a swap would
      // still compile but bind the wrong view.
      return new CreateJobLayoutBinding((ConstraintLayout) rootView, addPetFromWalk,
          btnValidateVoucher, changeJobStatus, containerVoucherField, descoveryWalk, dogCountTxt,
          dogEmoji, etVoucher, instructionTitle, instructionToPetWalker, jobPrice, jobTimeAndDate,
          linearLayout18, linearLayout19, necessitiesWalk, neighbourhoodWalk, resetPetSelection,
          scheduleLayout, scheduleNow, selectJobTimeAndDate, subtractPetFromWalk, tvChooseTime,
          tvVoucherInstruction, voucherContainer);
    }
    // getResourceName turns the numeric id into its full package:type/entry name so the message
    // names the view. It throws Resources.NotFoundException if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as an unchecked NullPointerException, so callers of bind and
    // inflate are not forced to catch anything.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
