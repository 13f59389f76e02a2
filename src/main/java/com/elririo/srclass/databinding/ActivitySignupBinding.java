/*
 * Inflates the activity_signup layout and resolves its twelve child views into final fields, so
 * callers reach them without repeated lookups. Both inflate overloads lead into bind, which looks
 * the views up in a fixed order and returns a binding only when every one is found. Otherwise it
 * throws, naming the first missing ID. The layout root must be a ConstraintLayout, since bind
 * casts it.
 */
package com.elririo.srclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elririo.srclass.R;

/**
 * Each instance holds non-null references to the root and all twelve views, set once in the
 * constructor.
 */
public final class ActivitySignupBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AutoCompleteTextView chooseLanguage;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout loginBbbtn;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final EditText regPhone;

  @NonNull
  public final EditText regUserName;

  @NonNull
  public final Button registerButton;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final LinearLayout userNameContainer;

  @NonNull
  public final LinearLayout userPhoneContainer;

  /**
   * Private, so bind is the only way to build one, and bind calls it only after all twelve lookups
   * succeed; views are passed by position, so reordering these parameters needs the same change in
   * that call.
   */
  private ActivitySignupBinding(@NonNull ConstraintLayout rootView,
      @NonNull AutoCompleteTextView chooseLanguage, @NonNull ImageView imageView,
      @NonNull LinearLayout loginBbbtn, @NonNull ProgressBar progressBar,
      @NonNull EditText regPhone, @NonNull EditText regUserName, @NonNull Button registerButton,
      @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3,
      @NonNull LinearLayout userNameContainer, @NonNull LinearLayout userPhoneContainer) {
    this.rootView = rootView;
    this.chooseLanguage = chooseLanguage;
    this.imageView = imageView;
    this.loginBbbtn = loginBbbtn;
    this.progressBar = progressBar;
    this.regPhone = regPhone;
    this.regUserName = regUserName;
    this.registerButton = registerButton;
    this.textView = textView;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.userNameContainer = userNameContainer;
    this.userPhoneContainer = userPhoneContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passing a null parent with false means the view is not attached and gets no layout params from
   * a parent.
   */
  @NonNull
  public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so inflate returns the layout's own root rather
    // than the parent, and bind receives that view; attaching is then done by hand.
    View root = inflater.inflate(R.layout.activity_signup, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, because parent is dereferenced
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignupBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, used in the error below.
    int id;
    // Lookups run in this order, so the error names the first missing ID: with both reg_phone and
    // textView3 absent, id stops at R.id.reg_phone and the exception reports that one.
    missingId: {
      id = R.id.choose_language;
      // Searches the descendants of rootView for the ID and returns null when nothing matches.
      AutoCompleteTextView chooseLanguage = ViewBindings.findChildViewById(rootView, id);
      if (chooseLanguage == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.login_bbbtn;
      LinearLayout loginBbbtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBbbtn == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.reg_phone;
      EditText regPhone = ViewBindings.findChildViewById(rootView, id);
      if (regPhone == null) {
        break missingId;
      }

      id = R.id.reg_user_name;
      EditText regUserName = ViewBindings.findChildViewById(rootView, id);
      if (regUserName == null) {
        break missingId;
      }

      id = R.id.register_button;
      Button registerButton = ViewBindings.findChildViewById(rootView, id);
      if (registerButton == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.user_name_container;
      LinearLayout userNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (userNameContainer == null) {
        break missingId;
      }

      id = R.id.user_phone_container;
      LinearLayout userPhoneContainer = ViewBindings.findChildViewById(rootView, id);
      if (userPhoneContainer == null) {
        break missingId;
      }

      // Reached only when all twelve views were found; the cast throws ClassCastException if the
      // layout root is some other type.
      return new ActivitySignupBinding((ConstraintLayout) rootView, chooseLanguage, imageView,
          loginBbbtn, progressBar, regPhone, regUserName, registerButton, textView, textView2,
          textView3, userNameContainer, userPhoneContainer);
    }
    // Runs only after a break, so id still holds the ID that failed; getResourceName turns it into
    // a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
