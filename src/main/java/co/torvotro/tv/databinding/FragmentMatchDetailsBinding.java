/*
 * Exposes the fourteen views with ids in fragment_match_details through typed, non-null fields: an
 * AppBarLayout, a Toolbar, a RecyclerView, three ImageViews, four TextViews, a plain View and
 * three custom views. It also offers static inflate and bind factories for that layout. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with R.layout.fragment_match_details,
 * and bind ends in ViewDataBinding.bind with the same id. The overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent(). Only a subclass can call the constructor,
 * so instances are created by the factories through the library.
 */
package co.torvotro.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.torvotro.tv.R;
import co.torvotro.tv.customViews.LoadingAnimationView;
import co.torvotro.tv.customViews.PlayerInfoDialogView;
import co.torvotro.tv.customViews.SelectDialog;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Binding for fragment_match_details: one field per view with an id, in alphabetical order.
 */
public abstract class FragmentMatchDetailsBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  /**
   * A custom view type from this app, declared in the layout under the id cardDialog.
   */
  @NonNull
  public final PlayerInfoDialogView cardDialog;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final LoadingAnimationView loadingAnimation;

  @NonNull
  public final TextView result;

  @NonNull
  public final RecyclerView rvMatchDetails;

  /**
   * A custom view type from this app, declared in the layout under the id selectDialogView.
   */
  @NonNull
  public final SelectDialog selectDialogView;

  @NonNull
  public final ImageView team1Logo;

  @NonNull
  public final TextView team1Name;

  @NonNull
  public final ImageView team2Logo;

  @NonNull
  public final TextView team2Name;

  @NonNull
  public final TextView time;

  /**
   * This field is typed only as View, so callers must cast it before using any widget-specific
   * method.
   */
  @NonNull
  public final View timeView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The fourteen view arguments arrive in field order; the subclass reads each one from its own
   * slot in the mapped array, so the argument order and the slot order differ.
   */
  protected FragmentMatchDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, PlayerInfoDialogView cardDialog, ImageView cover,
      LoadingAnimationView loadingAnimation, TextView result, RecyclerView rvMatchDetails,
      SelectDialog selectDialogView, ImageView team1Logo, TextView team1Name, ImageView team2Logo,
      TextView team2Name, TextView time, View timeView, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.cardDialog = cardDialog;
    this.cover = cover;
    this.loadingAnimation = loadingAnimation;
    this.result = result;
    this.rvMatchDetails = rvMatchDetails;
    this.selectDialogView = selectDialogView;
    this.team1Logo = team1Logo;
    this.team1Name = team1Name;
    this.team2Logo = team2Logo;
    this.team2Name = team2Name;
    this.time = time;
    this.timeView = timeView;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentMatchDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the caller's parent and attach flag through; when attachToRoot is true, the inflated
    // tree is added to root and root also supplies its layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static FragmentMatchDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component may be null; it is forwarded to the library as given.
    return ViewDataBinding.<FragmentMatchDetailsBinding>inflateInternal(inflater, R.layout.fragment_match_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMatchDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the returned tree is detached and has no parent layout params until
    // the caller adds it to a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use {@link #inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static FragmentMatchDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root and the false flag are fixed here, unlike in the four-argument overload.
    return ViewDataBinding.<FragmentMatchDetailsBinding>inflateInternal(inflater, R.layout.fragment_match_details, null, false, component);
  }

  @NonNull
  public static FragmentMatchDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use {@link #bind(View)} instead.
   */
  @Deprecated
  @NonNull
  public static FragmentMatchDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a tree inflated from fragment_match_details; the result is cast, so a binding
    // of another type would fail with ClassCastException.
    return (FragmentMatchDetailsBinding)bind(component, view, R.layout.fragment_match_details);
  }
}
