/*
 * Typed holder for the two id'd views of fragment_leagues, a LoadingAnimationView and a
 * RecyclerView. Static inflate and bind factories load or attach the layout through
 * ViewDataBinding, each overload without a component forwarding DataBindingUtil's default one.
 * FragmentLeaguesBindingImpl fills the two final fields through the protected constructor after
 * mapping the views from the layout.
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

/**
 * Binding for fragment_leagues: one field per view with an id, in alphabetical order.
 */
public abstract class FragmentLeaguesBinding extends ViewDataBinding {
  @NonNull
  public final LoadingAnimationView loadingAnimation;

  @NonNull
  public final RecyclerView rvLeagues;

  /**
   * Stores the views as received; FragmentLeaguesBindingImpl passes slot 2 as loadingAnimation and
   * slot 1 as rvLeagues, so this parameter order must not change.
   */
  protected FragmentLeaguesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoadingAnimationView loadingAnimation, RecyclerView rvLeagues) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingAnimation = loadingAnimation;
    this.rvLeagues = rvLeagues;
  }

  /**
   * Forwards DataBindingUtil's default component; root may be null, and the view joins root only
   * when attachToRoot is true.
   */
  @NonNull
  public static FragmentLeaguesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static FragmentLeaguesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLeaguesBinding>inflateInternal(inflater, R.layout.fragment_leagues, root, attachToRoot, component);
  }

  /**
   * Parentless inflation: the result's root view is not attached anywhere.
   */
  @NonNull
  public static FragmentLeaguesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use {@link #inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static FragmentLeaguesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLeaguesBinding>inflateInternal(inflater, R.layout.fragment_leagues, null, false, component);
  }

  /**
   * Binds an already inflated fragment_leagues view through the default component, casting the
   * result to this type.
   */
  @NonNull
  public static FragmentLeaguesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use {@link #bind(View)} instead.
   */
  @Deprecated
  @NonNull
  public static FragmentLeaguesBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentLeaguesBinding)bind(component, view, R.layout.fragment_leagues);
  }
}
