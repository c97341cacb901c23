/*
 * Exposes the views of fragment_channels, a LoadingAnimationView and a RecyclerView, as final
 * fields. Static factories either inflate the layout or wrap a view already inflated from it. All
 * paths end in ViewDataBinding's inflateInternal or bind with R.layout.fragment_channels, and the
 * subclass that comes back sets both fields once through the protected constructor.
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

public abstract class FragmentChannelsBinding extends ViewDataBinding {
  @NonNull
  public final LoadingAnimationView loadingAnimation;

  @NonNull
  public final RecyclerView rvCategories;

  /**
   * Takes views the subclass has already resolved. The observed-field count goes to
   * ViewDataBinding, and each view is stored once.
   */
  protected FragmentChannelsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoadingAnimationView loadingAnimation, RecyclerView rvCategories) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingAnimation = loadingAnimation;
    this.rvCategories = rvCategories;
  }

  /**
   * Uses the default component. With attachToRoot false, the parent lends only layout params and
   * the root is not added to it.
   */
  @NonNull
  public static FragmentChannelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentChannelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentChannelsBinding>inflateInternal(inflater, R.layout.fragment_channels, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent through the overload below, so attaching the root is left to the
   * caller.
   */
  @NonNull
  public static FragmentChannelsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentChannelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentChannelsBinding>inflateInternal(inflater, R.layout.fragment_channels, null, false, component);
  }

  /**
   * Attaches to an existing view from fragment_channels instead of inflating a new one.
   */
  public static FragmentChannelsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChannelsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from fragment_channels.
    return (FragmentChannelsBinding)bind(component, view, R.layout.fragment_channels);
  }
}
