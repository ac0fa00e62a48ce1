/*
 * Gives typed references to the views in the report_alert_view layout, whose root is a
 * NestedScrollView. Either inflate overload builds the view tree and hands it to bind, which looks
 * up every required child by id and throws on the first one it cannot find. The private
 * constructor only stores what bind found. Callers then read the public final fields and getRoot,
 * and nothing changes after construction.
 */
package com.braneria.sniffle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braneria.sniffle.R;

public final class ReportAlertViewBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView inpropraite;

  @NonNull
  public final TextView inpropraiteBehavoiur;

  @NonNull
  public final TextView inpropraiteBio;

  @NonNull
  public final TextView other;

  @NonNull
  public final EditText otherReportInfo;

  @NonNull
  public final TextView send;

  @NonNull
  public final TextView spam;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView underagedUser;

  private ReportAlertViewBinding(@NonNull NestedScrollView rootView, @NonNull TextView cancel,
      @NonNull TextView inpropraite, @NonNull TextView inpropraiteBehavoiur,
      @NonNull TextView inpropraiteBio, @NonNull TextView other, @NonNull EditText otherReportInfo,
      @NonNull TextView send, @NonNull TextView spam, @NonNull TextView textView2,
      @NonNull TextView underagedUser) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.inpropraite = inpropraite;
    this.inpropraiteBehavoiur = inpropraiteBehavoiur;
    this.inpropraiteBio = inpropraiteBio;
    this.other = other;
    this.otherReportInfo = otherReportInfo;
    this.send = send;
    this.spam = spam;
    this.textView2 = textView2;
    this.underagedUser = underagedUser;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportAlertViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root's layout_ attributes are not turned into layout
    // params, so callers that need them should use the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportAlertViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached and added by hand, so the return value wraps the
    // layout's own root rather than parent; parent must be non-null when attachToParent is true,
    // or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.report_alert_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportAlertViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id on the first missing view
    // and the code after the block reports that one; for example, if cancel is found but
    // inpropraite is not, the message names inpropraite and later lookups never run.
    missingId: {
      id = R.id.cancel;
      // findChildViewById searches the descendants of rootView but not rootView itself, and the
      // result is cast to the declared type, so a view of another class under this id throws
      // ClassCastException.
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.inpropraite;
      TextView inpropraite = ViewBindings.findChildViewById(rootView, id);
      if (inpropraite == null) {
        break missingId;
      }

      id = R.id.inpropraite_behavoiur;
      TextView inpropraiteBehavoiur = ViewBindings.findChildViewById(rootView, id);
      if (inpropraiteBehavoiur == null) {
        break missingId;
      }

      id = R.id.inpropraite_bio;
      TextView inpropraiteBio = ViewBindings.findChildViewById(rootView, id);
      if (inpropraiteBio == null) {
        break missingId;
      }

      id = R.id.other;
      TextView other = ViewBindings.findChildViewById(rootView, id);
      if (other == null) {
        break missingId;
      }

      id = R.id.other_report_info;
      EditText otherReportInfo = ViewBindings.findChildViewById(rootView, id);
      if (otherReportInfo == null) {
        break missingId;
      }

      id = R.id.send;
      TextView send = ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
        break missingId;
      }

      id = R.id.spam;
      TextView spam = ViewBindings.findChildViewById(rootView, id);
      if (spam == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.underaged_user;
      TextView underagedUser = ViewBindings.findChildViewById(rootView, id);
      if (underagedUser == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast requires the layout's root to be a
      // NestedScrollView.
      return new ReportAlertViewBinding((NestedScrollView) rootView, cancel, inpropraite,
          inpropraiteBehavoiur, inpropraiteBio, other, otherReportInfo, send, spam, textView2,
          underagedUser);
    }
    // getResourceName yields the full package:type/entry form, so the message identifies the
    // missing id exactly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
