/*
 * Binds the fragment_my_walks_job_details layout: 22 child views of TextView, ImageView,
 * LinearLayout, ConstraintLayout and RecyclerView types, held in public final fields beside a
 * private ConstraintLayout root. The inflate overloads produce the view tree, then bind resolves
 * every field by id in a fixed order and builds the instance through the private constructor. That
 * constructor is reached only after all 22 lookups succeed, so every field of a returned binding
 * is non-null. The first absent id instead aborts with a NullPointerException carrying that id's
 * resource name. The binding only holds references; it sets no text, listeners or adapters on the
 * views.
 */
package com.braneria.sniffle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBindings;

import com.braneria.sniffle.R;

public final class FragmentMyWalksJobDetailsBinding implements androidx.viewbinding.ViewBinding {

  /**
   * Kept private and exposed through getRoot(), which narrows the ViewBinding return type to
   * ConstraintLayout so callers need no cast.
   */
  @androidx.annotation.NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final android.widget.TextView ammountTitle;

  /**
   * containerDistance and containerDuration are nested ConstraintLayouts, separate from rootView,
   * and each must be found beneath the root under its own id.
   */
  @androidx.annotation.NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout containerDistance;

  @androidx.annotation.NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout containerDuration;

  @androidx.annotation.NonNull
  public final android.widget.TextView dateTitle;

  @androidx.annotation.NonNull
  public final android.widget.TextView instructionDes;

  @androidx.annotation.NonNull
  public final android.widget.TextView instructionTitle;

  @androidx.annotation.NonNull
  public final android.widget.ImageView ivMap;

  /**
   * jobLogs is bound with no adapter or layout manager; whatever uses the binding has to attach
   * them before the list shows anything.
   */
  @androidx.annotation.NonNull
  public final androidx.recyclerview.widget.RecyclerView jobLogs;

  @androidx.annotation.NonNull
  public final android.widget.LinearLayout linearLayout14;

  @androidx.annotation.NonNull
  public final android.widget.LinearLayout linearLayout16;

  @androidx.annotation.NonNull
  public final android.widget.TextView requestCost;

  @androidx.annotation.NonNull
  public final android.widget.TextView requestDate;

  @androidx.annotation.NonNull
  public final android.widget.TextView requestTime;

  @androidx.annotation.NonNull
  public final android.widget.TextView textView24;

  @androidx.annotation.NonNull
  public final android.widget.TextView textView25;

  @androidx.annotation.NonNull
  public final android.widget.TextView timeTitle;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvDistance;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvDistanceTitle;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvDuration;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvDurationTitle;

  @androidx.annotation.NonNull
  public final android.widget.TextView typeTitle;

  @androidx.annotation.NonNull
  public final android.widget.TextView walkType;

  /**
   * Private, so bind, after its null checks, is the only way to create an instance. The parameter
   * order must match the argument list in bind: many neighbouring parameters share the TextView
   * type, so a swapped pair would still compile but bind the wrong views.
   */
  private FragmentMyWalksJobDetailsBinding(@androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @androidx.annotation.NonNull android.widget.TextView ammountTitle,
      @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout containerDistance,
      @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout containerDuration,
      @androidx.annotation.NonNull android.widget.TextView dateTitle,
      @androidx.annotation.NonNull android.widget.TextView instructionDes,
      @androidx.annotation.NonNull android.widget.TextView instructionTitle,
      @androidx.annotation.NonNull android.widget.ImageView ivMap,
      @androidx.annotation.NonNull androidx.recyclerview.widget.RecyclerView jobLogs,
      @androidx.annotation.NonNull android.widget.LinearLayout linearLayout14,
      @androidx.annotation.NonNull android.widget.LinearLayout linearLayout16,
      @androidx.annotation.NonNull android.widget.TextView requestCost,
      @androidx.annotation.NonNull android.widget.TextView requestDate,
      @androidx.annotation.NonNull android.widget.TextView requestTime,
      @androidx.annotation.NonNull android.widget.TextView textView24,
      @androidx.annotation.NonNull android.widget.TextView textView25,
      @androidx.annotation.NonNull android.widget.TextView timeTitle,
      @androidx.annotation.NonNull android.widget.TextView tvDistance,
      @androidx.annotation.NonNull android.widget.TextView tvDistanceTitle,
      @androidx.annotation.NonNull android.widget.TextView tvDuration,
      @androidx.annotation.NonNull android.widget.TextView tvDurationTitle,
      @androidx.annotation.NonNull android.widget.TextView typeTitle,
      @androidx.annotation.NonNull android.widget.TextView walkType) {
    this.rootView = rootView;
    this.ammountTitle = ammountTitle;
    this.containerDistance = containerDistance;
    this.containerDuration = containerDuration;
    this.dateTitle = dateTitle;
    this.instructionDes = instructionDes;
    this.instructionTitle = instructionTitle;
    this.ivMap = ivMap;
    this.jobLogs = jobLogs;
    this.linearLayout14 = linearLayout14;
    this.linearLayout16 = linearLayout16;
    this.requestCost = requestCost;
    this.requestDate = requestDate;
    this.requestTime = requestTime;
    this.textView24 = textView24;
    this.textView25 = textView25;
    this.timeTitle = timeTitle;
    this.tvDistance = tvDistance;
    this.tvDistanceTitle = tvDistanceTitle;
    this.tvDuration = tvDuration;
    this.tvDurationTitle = tvDurationTitle;
    this.typeTitle = typeTitle;
    this.walkType = walkType;
  }

  @Override
  @androidx.annotation.NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static FragmentMyWalksJobDetailsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the returned root has no container
    // layout params until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static FragmentMyWalksJobDetailsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. parent, when given, only shapes the layout params, and
    // the explicit addView below performs the attach, so attachToParent true with a null parent
    // throws.
    View root = inflater.inflate(R.layout.fragment_my_walks_job_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The freshly inflated root goes through the same bind checks as a tree supplied from
    // elsewhere, so both paths fail the same way on a missing id.
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static FragmentMyWalksJobDetailsBinding bind(@androidx.annotation.NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call straight to the
    // error path, with id still set to the lookup that failed.
    missingId: {
      id = R.id.ammountTitle;
      // findChildViewById is generic over the declared type. A view that has this id but a
      // different class fails at this assignment with a ClassCastException rather than coming back
      // null.
      android.widget.TextView ammountTitle = ViewBindings.findChildViewById(rootView, id);
      if (ammountTitle == null) {
        break missingId;
      }

      // The search covers views beneath rootView, not rootView itself, so the root's own id can
      // never satisfy this or any other lookup.
      id = R.id.containerDistance;
      androidx.constraintlayout.widget.ConstraintLayout containerDistance = ViewBindings.findChildViewById(rootView, id);
      if (containerDistance == null) {
        break missingId;
      }

      id = R.id.containerDuration;
      androidx.constraintlayout.widget.ConstraintLayout containerDuration = ViewBindings.findChildViewById(rootView, id);
      if (containerDuration == null) {
        break missingId;
      }

      id = R.id.dateTitle;
      android.widget.TextView dateTitle = ViewBindings.findChildViewById(rootView, id);
      if (dateTitle == null) {
        break missingId;
      }

      id = R.id.instructionDes;
      android.widget.TextView instructionDes = ViewBindings.findChildViewById(rootView, id);
      if (instructionDes == null) {
        break missingId;
      }

      id = R.id.instructionTitle;
      android.widget.TextView instructionTitle = ViewBindings.findChildViewById(rootView, id);
      if (instructionTitle == null) {
        break missingId;
      }

      id = R.id.ivMap;
      android.widget.ImageView ivMap = ViewBindings.findChildViewById(rootView, id);
      if (ivMap == null) {
        break missingId;
      }

      id = R.id.jobLogs;
      androidx.recyclerview.widget.RecyclerView jobLogs = ViewBindings.findChildViewById(rootView, id);
      if (jobLogs == null) {
        break missingId;
      }

      id = R.id.linearLayout14;
      android.widget.LinearLayout linearLayout14 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout14 == null) {
        break missingId;
      }

      id = R.id.linearLayout16;
      android.widget.LinearLayout linearLayout16 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout16 == null) {
        break missingId;
      }

      id = R.id.requestCost;
      android.widget.TextView requestCost = ViewBindings.findChildViewById(rootView, id);
      if (requestCost == null) {
        break missingId;
      }

      id = R.id.requestDate;
      android.widget.TextView requestDate = ViewBindings.findChildViewById(rootView, id);
      if (requestDate == null) {
        break missingId;
      }

      id = R.id.requestTime;
      android.widget.TextView requestTime = ViewBindings.findChildViewById(rootView, id);
      if (requestTime == null) {
        break missingId;
      }

      // textView24 and textView25 are checked like every other field. The order of these checks
      // only decides which id is reported when several are absent.
      id = R.id.textView24;
      android.widget.TextView textView24 = ViewBindings.findChildViewById(rootView, id);
      if (textView24 == null) {
        break missingId;
      }

      id = R.id.textView25;
      android.widget.TextView textView25 = ViewBindings.findChildViewById(rootView, id);
      if (textView25 == null) {
        break missingId;
      }

      id = R.id.timeTitle;
      android.widget.TextView timeTitle = ViewBindings.findChildViewById(rootView, id);
      if (timeTitle == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      android.widget.TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvDistanceTitle;
      android.widget.TextView tvDistanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceTitle == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      android.widget.TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvDurationTitle;
      android.widget.TextView tvDurationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationTitle == null) {
        break missingId;
      }

      id = R.id.typeTitle;
      android.widget.TextView typeTitle = ViewBindings.findChildViewById(rootView, id);
      if (typeTitle == null) {
        break missingId;
      }

      // Worked case: if all 21 earlier views resolve but walkType is absent, id is R.id.walkType
      // when the break fires, and the message names that resource.
      id = R.id.walkType;
      android.widget.TextView walkType = ViewBindings.findChildViewById(rootView, id);
      if (walkType == null) {
        break missingId;
      }

      // Every argument here has passed its null check, so the constructor receives 22 non-null
      // views. The cast on rootView throws ClassCastException if the layout root is not a
      // ConstraintLayout.
      return new FragmentMyWalksJobDetailsBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView,
          ammountTitle, containerDistance, containerDuration, dateTitle, instructionDes, instructionTitle, ivMap,
          jobLogs, linearLayout14, linearLayout16, requestCost, requestDate, requestTime, textView24, textView25,
          timeTitle, tvDistance, tvDistanceTitle, tvDuration, tvDurationTitle, typeTitle, walkType);
    }
    // getResourceName turns the numeric id into its package:type/entry name, which gives a
    // readable message instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
