/*
 * Holds the home layout's views, each looked up once. inflate never lets the inflater attach; it
 * adds the root to parent itself when asked, then hands the root to bind. bind looks up the
 * required children by id. The first one absent stops the search, and bind throws a
 * NullPointerException naming that id's resource. The root itself is both rootView and drawer.
 */
package com.elririo.srclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elririo.srclass.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Binding for R.layout.activity_home, whose root is the DrawerLayout drawer.
 */
public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final CardView choosedClassCrdv;

  @NonNull
  public final TextView choosedClassTxtv;

  @NonNull
  public final DrawerLayout drawer;

  @NonNull
  public final BottomNavigationView navView;

  private ActivityHomeBinding(@NonNull DrawerLayout rootView, @NonNull CardView choosedClassCrdv,
      @NonNull TextView choosedClassTxtv, @NonNull DrawerLayout drawer,
      @NonNull BottomNavigationView navView) {
    this.rootView = rootView;
    this.choosedClassCrdv = choosedClassCrdv;
    this.choosedClassTxtv = choosedClassTxtv;
    this.drawer = drawer;
    this.navView = navView;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout's root params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    int id;
    // Leaving the labelled block early skips the constructor; id still holds the id that failed,
    // for the message below.
    missingId: {
      id = R.id.choosed_class_crdv;
      CardView choosedClassCrdv = ViewBindings.findChildViewById(rootView, id);
      if (choosedClassCrdv == null) {
        break missingId;
      }

      id = R.id.choosed_class_txtv;
      TextView choosedClassTxtv = ViewBindings.findChildViewById(rootView, id);
      if (choosedClassTxtv == null) {
        break missingId;
      }

      // The drawer is not looked up: it is the root itself, cast. rootView must be a DrawerLayout,
      // or the cast throws ClassCastException.
      DrawerLayout drawer = (DrawerLayout) rootView;

      id = R.id.nav_view;
      BottomNavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      return new ActivityHomeBinding((DrawerLayout) rootView, choosedClassCrdv, choosedClassTxtv,
          drawer, navView);
    }
    // Resolved only on failure, into the full form package:type/entry, for example
    // com.elririo.srclass:id/nav_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
