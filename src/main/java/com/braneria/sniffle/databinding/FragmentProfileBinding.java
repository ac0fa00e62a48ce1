/*
 * Binds the fragment_profile layout: 24 child views beneath a ConstraintLayout root. They include
 * EditTexts, TextViews, ImageViews, LinearLayouts, a CheckBox, a nested ConstraintLayout, an
 * EmojiTextView from the vanniktech emoji library and a CircleImageView from the hdodenhof
 * library. The inflate overloads create the tree and pass it to bind, which resolves each id in
 * turn and builds the instance through the private constructor only when all 24 resolved. A
 * missing id aborts with a NullPointerException that names that resource, so any returned binding
 * has every field non-null.
 */
package com.braneria.sniffle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.viewbinding.ViewBindings;

import com.braneria.sniffle.R;

public final class FragmentProfileBinding implements androidx.viewbinding.ViewBinding {

  /**
   * Private and reached through getRoot(), which returns the narrower ConstraintLayout type.
   */
  @androidx.annotation.NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  /**
   * aboutDog is bound from the id about_dog. The other snake_case ids (dog_age, dog_gender,
   * dog_name, dont_have_dog, user_age, user_gender, user_name) map to camelCase fields the same
   * way, so renaming an id in the layout means changing the matching R.id reference in bind.
   */
  @androidx.annotation.NonNull
  public final android.widget.EditText aboutDog;

  @androidx.annotation.NonNull
  public final android.widget.TextView aboutDogDes;

  @androidx.annotation.NonNull
  public final android.widget.ImageView addProfileImage;

  @androidx.annotation.NonNull
  public final android.widget.ImageView backBtn;

  @androidx.annotation.NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout2;

  @androidx.annotation.NonNull
  public final android.widget.TextView dogAge;

  @androidx.annotation.NonNull
  public final android.widget.LinearLayout dogAgeLayout;

  @androidx.annotation.NonNull
  public final android.widget.TextView dogGender;

  @androidx.annotation.NonNull
  public final android.widget.LinearLayout dogGenderLayout;

  @androidx.annotation.NonNull
  public final com.vanniktech.emoji.EmojiTextView dogIcon;

  @androidx.annotation.NonNull
  public final android.widget.EditText dogName;

  @androidx.annotation.NonNull
  public final android.widget.LinearLayout dogNameLayout;

  @androidx.annotation.NonNull
  public final android.widget.TextView dontHaveDog;

  @androidx.annotation.NonNull
  public final android.widget.EditText instaId;

  @androidx.annotation.NonNull
  public final android.widget.TextView instaLine;

  /**
   * isDog is held as a CheckBox reference only; the binding sets no checked state or listener, and
   * the same holds for every other field.
   */
  @androidx.annotation.NonNull
  public final android.widget.CheckBox isDog;

  @androidx.annotation.NonNull
  public final android.widget.LinearLayout lookingFor;

  @androidx.annotation.NonNull
  public final de.hdodenhof.circleimageview.CircleImageView profileImage;

  @androidx.annotation.NonNull
  public final android.widget.TextView saveChanges;

  @androidx.annotation.NonNull
  public final android.widget.TextView selectedLookingFor;

  @androidx.annotation.NonNull
  public final android.widget.TextView title;

  @androidx.annotation.NonNull
  public final android.widget.TextView userAge;

  @androidx.annotation.NonNull
  public final android.widget.TextView userGender;

  @androidx.annotation.NonNull
  public final android.widget.EditText userName;

  /**
   * Private and called only from bind after all 24 null checks. The long runs of same-typed
   * TextView, EditText and LinearLayout parameters mean a swapped argument in bind would compile
   * yet bind the wrong view, so this order and the call site must change together.
   */
  private FragmentProfileBinding(@androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @androidx.annotation.NonNull android.widget.EditText aboutDog,
      @androidx.annotation.NonNull android.widget.TextView aboutDogDes,
      @androidx.annotation.NonNull android.widget.ImageView addProfileImage,
      @androidx.annotation.NonNull android.widget.ImageView backBtn,
      @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout constraintLayout2,
      @androidx.annotation.NonNull android.widget.TextView dogAge,
      @androidx.annotation.NonNull android.widget.LinearLayout dogAgeLayout,
      @androidx.annotation.NonNull android.widget.TextView dogGender,
      @androidx.annotation.NonNull android.widget.LinearLayout dogGenderLayout,
      @androidx.annotation.NonNull com.vanniktech.emoji.EmojiTextView dogIcon,
      @androidx.annotation.NonNull android.widget.EditText dogName,
      @androidx.annotation.NonNull android.widget.LinearLayout dogNameLayout,
      @androidx.annotation.NonNull android.widget.TextView dontHaveDog,
      @androidx.annotation.NonNull android.widget.EditText instaId,
      @androidx.annotation.NonNull android.widget.TextView instaLine,
      @androidx.annotation.NonNull android.widget.CheckBox isDog,
      @androidx.annotation.NonNull android.widget.LinearLayout lookingFor,
      @androidx.annotation.NonNull de.hdodenhof.circleimageview.CircleImageView profileImage,
      @androidx.annotation.NonNull android.widget.TextView saveChanges,
      @androidx.annotation.NonNull android.widget.TextView selectedLookingFor,
      @androidx.annotation.NonNull android.widget.TextView title,
      @androidx.annotation.NonNull android.widget.TextView userAge,
      @androidx.annotation.NonNull android.widget.TextView userGender, @androidx.annotation.NonNull EditText userName) {
    this.rootView = rootView;
    this.aboutDog = aboutDog;
    this.aboutDogDes = aboutDogDes;
    this.addProfileImage = addProfileImage;
    this.backBtn = backBtn;
    this.constraintLayout2 = constraintLayout2;
    this.dogAge = dogAge;
    this.dogAgeLayout = dogAgeLayout;
    this.dogGender = dogGender;
    this.dogGenderLayout = dogGenderLayout;
    this.dogIcon = dogIcon;
    this.dogName = dogName;
    this.dogNameLayout = dogNameLayout;
    this.dontHaveDog = dontHaveDog;
    this.instaId = instaId;
    this.instaLine = instaLine;
    this.isDog = isDog;
    this.lookingFor = lookingFor;
    this.profileImage = profileImage;
    this.saveChanges = saveChanges;
    this.selectedLookingFor = selectedLookingFor;
    this.title = title;
    this.userAge = userAge;
    this.userGender = userGender;
    this.userName = userName;
  }

  @Override
  @androidx.annotation.NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static FragmentProfileBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root has no container layout params until the
    // caller places it.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static FragmentProfileBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so parent only informs layout params; the explicit addView performs
    // the attach, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static FragmentProfileBinding bind(@androidx.annotation.NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Leaving this block by break skips the constructor and lands on the error path, with id
    // naming the lookup that failed.
    missingId: {
      id = R.id.about_dog;
      // The declared type is applied to the generic lookup result, so a view with this id but
      // another class throws ClassCastException here instead of yielding null.
      android.widget.EditText aboutDog = ViewBindings.findChildViewById(rootView, id);
      if (aboutDog == null) {
        break missingId;
      }

      id = R.id.aboutDogDes;
      android.widget.TextView aboutDogDes = ViewBindings.findChildViewById(rootView, id);
      if (aboutDogDes == null) {
        break missingId;
      }

      id = R.id.addProfileImage;
      android.widget.ImageView addProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (addProfileImage == null) {
        break missingId;
      }

      id = R.id.backBtn;
      android.widget.ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      androidx.constraintlayout.widget.ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.dog_age;
      android.widget.TextView dogAge = ViewBindings.findChildViewById(rootView, id);
      if (dogAge == null) {
        break missingId;
      }

      id = R.id.dogAgeLayout;
      android.widget.LinearLayout dogAgeLayout = ViewBindings.findChildViewById(rootView, id);
      if (dogAgeLayout == null) {
        break missingId;
      }

      id = R.id.dog_gender;
      android.widget.TextView dogGender = ViewBindings.findChildViewById(rootView, id);
      if (dogGender == null) {
        break missingId;
      }

      id = R.id.dogGenderLayout;
      android.widget.LinearLayout dogGenderLayout = ViewBindings.findChildViewById(rootView, id);
      if (dogGenderLayout == null) {
        break missingId;
      }

      // The third-party view classes are looked up the same way. As with every lookup, only views
      // beneath rootView are searched and the root itself never matches.
      id = R.id.dogIcon;
      com.vanniktech.emoji.EmojiTextView dogIcon = ViewBindings.findChildViewById(rootView, id);
      if (dogIcon == null) {
        break missingId;
      }

      id = R.id.dog_name;
      android.widget.EditText dogName = ViewBindings.findChildViewById(rootView, id);
      if (dogName == null) {
        break missingId;
      }

      id = R.id.dogNameLayout;
      android.widget.LinearLayout dogNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (dogNameLayout == null) {
        break missingId;
      }

      id = R.id.dont_have_dog;
      android.widget.TextView dontHaveDog = ViewBindings.findChildViewById(rootView, id);
      if (dontHaveDog == null) {
        break missingId;
      }

      id = R.id.instaId;
      android.widget.EditText instaId = ViewBindings.findChildViewById(rootView, id);
      if (instaId == null) {
        break missingId;
      }

      id = R.id.instaLine;
      android.widget.TextView instaLine = ViewBindings.findChildViewById(rootView, id);
      if (instaLine == null) {
        break missingId;
      }

      id = R.id.isDog;
      android.widget.CheckBox isDog = ViewBindings.findChildViewById(rootView, id);
      if (isDog == null) {
        break missingId;
      }

      id = R.id.lookingFor;
      android.widget.LinearLayout lookingFor = ViewBindings.findChildViewById(rootView, id);
      if (lookingFor == null) {
        break missingId;
      }

      id = R.id.profileImage;
      de.hdodenhof.circleimageview.CircleImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.saveChanges;
      android.widget.TextView saveChanges = ViewBindings.findChildViewById(rootView, id);
      if (saveChanges == null) {
        break missingId;
      }

      id = R.id.selectedLookingFor;
      android.widget.TextView selectedLookingFor = ViewBindings.findChildViewById(rootView, id);
      if (selectedLookingFor == null) {
        break missingId;
      }

      // The first missing id in this fixed order is the one reported. For example, with about_dog
      // present but aboutDogDes absent, the message names aboutDogDes, even if later ids are
      // missing too.
      id = R.id.title;
      android.widget.TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.user_age;
      android.widget.TextView userAge = ViewBindings.findChildViewById(rootView, id);
      if (userAge == null) {
        break missingId;
      }

      id = R.id.user_gender;
      android.widget.TextView userGender = ViewBindings.findChildViewById(rootView, id);
      if (userGender == null) {
        break missingId;
      }

      // The last lookup: getting past this check means all 24 views were found.
      id = R.id.user_name;
      android.widget.EditText userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a ConstraintLayout,
      // even after every child lookup succeeded.
      return new FragmentProfileBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, aboutDog,
          aboutDogDes, addProfileImage, backBtn, constraintLayout2, dogAge, dogAgeLayout, dogGender, dogGenderLayout,
          dogIcon, dogName, dogNameLayout, dontHaveDog, instaId, instaLine, isDog, lookingFor, profileImage,
          saveChanges, selectedLookingFor, title, userAge, userGender, userName);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message
    // identifies the missing view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
