/*
 * Gives typed access to six views of the item_ad layout through public final fields: two
 * ImageViews, two TextViews, a CardView and a ConstraintLayout. Instances come only from the
 * static inflate and bind methods. The shorter overloads fetch DataBindingUtil's default component
 * and forward to the deprecated ones, which pass R.layout.item_ad to ViewDataBinding.
 * ViewDataBinding returns a concrete subclass whose constructor fills the fields, so the view
 * references never change afterwards.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.torvotro.tv.R;

public abstract class ItemAdBinding extends ViewDataBinding {
  @NonNull
  public final ImageView background;

  @NonNull
  public final CardView container;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView title;

  /**
   * Stores each view as the subclass hands it in; _bindingComponent, _root and _localFieldCount go
   * to ViewDataBinding unchanged.
   */
  protected ItemAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView background, CardView container, ConstraintLayout containerLayout,
      TextView description, ImageView logo, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.container = container;
    this.containerLayout = containerLayout;
    this.description = description;
    this.logo = logo;
    this.title = title;
  }

  @NonNull
  public static ItemAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters for the new view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static ItemAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAdBinding>inflateInternal(inflater, R.layout.item_ad, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use {@link #inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static ItemAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the three-argument form called with a null parent and false, so the new view is not
    // attached anywhere.
    return ViewDataBinding.<ItemAdBinding>inflateInternal(inflater, R.layout.item_ad, null, false, component);
  }

  @NonNull
  public static ItemAdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use {@link #bind(View)} instead.
   */
  @Deprecated
  @NonNull
  public static ItemAdBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to create for a view that already exists;
    // the cast narrows its general return type.
    return (ItemAdBinding)bind(component, view, R.layout.item_ad);
  }
}
