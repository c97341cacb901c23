/*
 * Gives typed, non-null access to the six views with ids in fragment_team: two ImageViews, a
 * TextView, a RecyclerView, a LoadingAnimationView and a PlayerInfoDialogView. It also provides
 * static inflate and bind factories for that layout. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.fragment_team, and bind ends in
 * ViewDataBinding.bind with the same id. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). A concrete subclass supplies the views once through the
 * protected constructor.
 */
package co.torvotro.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.torvotro.tv.R;
import co.torvotro.tv.customViews.LoadingAnimationView;
import co.torvotro.tv.customViews.PlayerInfoDialogView;

/**
 * Binding for fragment_team: one field per view with an id, in alphabetical order.
 */
public abstract class FragmentTeamBinding extends ViewDataBinding {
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
  public final ImageView logo;

  @NonNull
  public final RecyclerView rvPlayer;

  @NonNull
  public final TextView teamName;

  /**
   * Arguments come in field order; the subclass pulls them from slots in layout order, so
   * cardDialog, the first argument, comes from slot 6.
   */
  protected FragmentTeamBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PlayerInfoDialogView cardDialog, ImageView cover, LoadingAnimationView loadingAnimation,
      ImageView logo, RecyclerView rvPlayer, TextView teamName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardDialog = cardDialog;
    this.cover = cover;
    this.loadingAnimation = loadingAnimation;
    this.logo = logo;
    this.rvPlayer = rvPlayer;
    this.teamName = teamName;
  }

  @NonNull
  public static FragmentTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the caller's parent and attach flag; when attachToRoot is true, the tree is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static FragmentTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component may be null and is passed to the library as given.
    return ViewDataBinding.<FragmentTeamBinding>inflateInternal(inflater, R.layout.fragment_team, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTeamBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the caller must attach the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use {@link #inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static FragmentTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root and the false attach flag are fixed here.
    return ViewDataBinding.<FragmentTeamBinding>inflateInternal(inflater, R.layout.fragment_team, null, false, component);
  }

  @NonNull
  public static FragmentTeamBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use {@link #bind(View)} instead.
   */
  @Deprecated
  @NonNull
  public static FragmentTeamBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from fragment_team; the cast throws ClassCastException for any other
    // binding type.
    return (FragmentTeamBinding)bind(component, view, R.layout.fragment_team);
  }
}
