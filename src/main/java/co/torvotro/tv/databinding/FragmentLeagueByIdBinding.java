/*
 * Exposes the views of fragment_league_by_id, a LoadingAnimationView and a RecyclerView, as final
 * fields set once through the protected constructor. Static factories either inflate the layout or
 * wrap a view already inflated from it. Each one ends in ViewDataBinding's inflateInternal or bind
 * with R.layout.fragment_league_by_id, which fixes the layout the returned binding describes.
 */
package co.torvotro.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.torvotro.tv.R;
import co.torvotro.tv.customViews.LoadingAnimationView;

public abstract class FragmentLeagueByIdBinding extends ViewDataBinding {
  @NonNull
  public final LoadingAnimationView loadingAnimation;

  @NonNull
  public final RecyclerView rvLeague;

  /**
   * Receives the two views already resolved by a subclass, passes the observed-field count to
   * ViewDataBinding, and stores each view once.
   */
  protected FragmentLeagueByIdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoadingAnimationView loadingAnimation, RecyclerView rvLeague) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingAnimation = loadingAnimation;
    this.rvLeague = rvLeague;
  }

  /**
   * Uses the default component. When attachToRoot is false, the parent only provides layout
   * params.
   */
  @NonNull
  public static FragmentLeagueByIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLeagueByIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLeagueByIdBinding>inflateInternal(inflater, R.layout.fragment_league_by_id, root, attachToRoot, component);
  }

  /**
   * No parent is supplied, so the root has no parent layout params until the caller adds it
   * somewhere.
   */
  @NonNull
  public static FragmentLeagueByIdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLeagueByIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLeagueByIdBinding>inflateInternal(inflater, R.layout.fragment_league_by_id, null, false, component);
  }

  /**
   * Binds to a view already inflated from fragment_league_by_id rather than inflating a new one.
   */
  public static FragmentLeagueByIdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLeagueByIdBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from fragment_league_by_id, whose id selects the binding to
    // build.
    return (FragmentLeagueByIdBinding)bind(component, view, R.layout.fragment_league_by_id);
  }
}
