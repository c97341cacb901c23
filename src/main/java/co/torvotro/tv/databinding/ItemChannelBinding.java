/*
 * Holds the CardView container and ImageView cover of the item_channel layout as final fields.
 * Each public factory takes DataBindingUtil's default component and passes it to a deprecated
 * overload, which gives R.layout.item_channel to ViewDataBinding for inflation or for binding an
 * existing view. The returned binding has both fields set by its constructor and never reassigns
 * them.
 */
package co.torvotro.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.torvotro.tv.R;

public abstract class ItemChannelBinding extends ViewDataBinding {
  @NonNull
  public final CardView container;

  @NonNull
  public final ImageView cover;

  /**
   * Only stores the two views; the root and the local field count are kept by ViewDataBinding.
   */
  protected ItemChannelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView container, ImageView cover) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.cover = cover;
  }

  @NonNull
  public static ItemChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true inserts the new view into root; false leaves root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static ItemChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemChannelBinding>inflateInternal(inflater, R.layout.item_channel, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use {@link #inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static ItemChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the result stands alone until a caller adds it to a hierarchy.
    return ViewDataBinding.<ItemChannelBinding>inflateInternal(inflater, R.layout.item_channel, null, false, component);
  }

  @NonNull
  public static ItemChannelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use {@link #bind(View)} instead.
   */
  @Deprecated
  @NonNull
  public static ItemChannelBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding for an existing view; the cast turns the general result
    // into ItemChannelBinding.
    return (ItemChannelBinding)bind(component, view, R.layout.item_channel);
  }
}
