/*
 * Binds the item_card_channel layout: a CardView container, an ImageView cover, a TextView title
 * and one view typed only as View. Callers use the non-deprecated inflate and bind factories,
 * which add DataBindingUtil's default component and call the deprecated variants. Those variants
 * hand R.layout.item_card_channel to ViewDataBinding, which returns a concrete binding whose
 * constructor has already assigned all four final fields.
 */
package co.torvotro.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.torvotro.tv.R;

public abstract class ItemCardChannelBinding extends ViewDataBinding {
  @NonNull
  public final CardView container;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final TextView title;

  /**
   * Typed only as View, so callers get just the base View methods from this field.
   */
  @NonNull
  public final View view;

  /**
   * Field order here differs from the slot order used when the views are found; the subclass maps
   * slots to these parameters.
   */
  protected ItemCardChannelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView container, ImageView cover, TextView title, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.cover = cover;
    this.title = title;
    this.view = view;
  }

  @NonNull
  public static ItemCardChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new view to root; false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static ItemCardChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCardChannelBinding>inflateInternal(inflater, R.layout.item_card_channel, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCardChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use {@link #inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static ItemCardChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, so the inflated view has no parent and no parent layout parameters.
    return ViewDataBinding.<ItemCardChannelBinding>inflateInternal(inflater, R.layout.item_card_channel, null, false, component);
  }

  @NonNull
  public static ItemCardChannelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use {@link #bind(View)} instead.
   */
  @Deprecated
  @NonNull
  public static ItemCardChannelBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the general binding that ViewDataBinding returns for this layout id.
    return (ItemCardChannelBinding)bind(component, view, R.layout.item_card_channel);
  }
}
