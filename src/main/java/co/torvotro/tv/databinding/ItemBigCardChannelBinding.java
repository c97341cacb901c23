/*
 * Wraps the item_big_card_channel layout, exposing only its CardView container and ImageView cover
 * as final fields. Each public inflate or bind overload supplies
 * DataBindingUtil.getDefaultComponent() and delegates to a deprecated overload. That overload
 * passes R.layout.item_big_card_channel to ViewDataBinding, which builds the concrete binding and
 * fills both fields once.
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

public abstract class ItemBigCardChannelBinding extends ViewDataBinding {
  @NonNull
  public final CardView container;

  @NonNull
  public final ImageView cover;

  /**
   * Takes both views from the subclass that found them in the inflated hierarchy; the base class
   * receives the root and the local field count.
   */
  protected ItemBigCardChannelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView container, ImageView cover) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.cover = cover;
  }

  @NonNull
  public static ItemBigCardChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default component is looked up on every call, so a component set later through
    // DataBindingUtil is picked up by new bindings.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static ItemBigCardChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBigCardChannelBinding>inflateInternal(inflater, R.layout.item_big_card_channel, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBigCardChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use {@link #inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static ItemBigCardChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means no parent layout parameters are applied to the returned root view.
    return ViewDataBinding.<ItemBigCardChannelBinding>inflateInternal(inflater, R.layout.item_big_card_channel, null, false, component);
  }

  @NonNull
  public static ItemBigCardChannelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use {@link #bind(View)} instead.
   */
  @Deprecated
  @NonNull
  public static ItemBigCardChannelBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding by layout id, so the view passed in must belong to
    // item_big_card_channel for the cast to hold.
    return (ItemBigCardChannelBinding)bind(component, view, R.layout.item_big_card_channel);
  }
}
