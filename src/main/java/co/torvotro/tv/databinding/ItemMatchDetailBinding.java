/*
 * Exposes the nine identified views of item_match_detail as final fields, plus static factories
 * that inflate the layout or wrap an existing view. Every factory goes through
 * ViewDataBinding.inflateInternal or bind with R.layout.item_match_detail. The short overloads
 * pass DataBindingUtil.getDefaultComponent(). ItemMatchDetailBindingImpl supplies every view
 * through the constructor, so the fields never change after construction.
 */
package co.torvotro.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.torvotro.tv.R;

/**
 * Binding for item_match_detail: one field per view with an id, in alphabetical order.
 */
public abstract class ItemMatchDetailBinding extends ViewDataBinding {
  /**
   * Filled from bindings[4] by ItemMatchDetailBindingImpl.
   */
  @NonNull
  public final ImageView centerImage;

  /**
   * The layout root, filled from bindings[0] rather than an id lookup.
   */
  @NonNull
  public final LinearLayout container;

  /**
   * Declared as plain View, so callers get only View methods without a cast.
   */
  @NonNull
  public final View downDots;

  @NonNull
  public final TextView gameEnds;

  @NonNull
  public final TextView leftBottomText;

  @NonNull
  public final TextView leftTopText;

  @NonNull
  public final TextView rightBottomText;

  @NonNull
  public final TextView rightTopText;

  /**
   * Also a plain View; it arrives as the last constructor argument.
   */
  @NonNull
  public final View upDots;

  /**
   * Nine views in alphabetical field order. Six are TextViews and two are plain Views, so the
   * compiler cannot catch a swapped pair such as leftTopText and rightTopText. The Impl passes 0
   * for _localFieldCount.
   */
  protected ItemMatchDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView centerImage, LinearLayout container, View downDots, TextView gameEnds,
      TextView leftBottomText, TextView leftTopText, TextView rightBottomText,
      TextView rightTopText, View upDots) {
    super(_bindingComponent, _root, _localFieldCount);
    this.centerImage = centerImage;
    this.container = container;
    this.downDots = downDots;
    this.gameEnds = gameEnds;
    this.leftBottomText = leftBottomText;
    this.leftTopText = leftTopText;
    this.rightBottomText = rightBottomText;
    this.rightTopText = rightTopText;
    this.upDots = upDots;
  }

  /**
   * root provides layout params, and with attachToRoot true it also becomes the parent.
   */
  @NonNull
  public static ItemMatchDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static ItemMatchDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent-aware overload ends here, with the layout id fixed to item_match_detail.
    return ViewDataBinding.<ItemMatchDetailBinding>inflateInternal(inflater, R.layout.item_match_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMatchDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use {@link #inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static ItemMatchDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Shares inflateInternal with the parent overload, passing null and false.
    return ViewDataBinding.<ItemMatchDetailBinding>inflateInternal(inflater, R.layout.item_match_detail, null, false, component);
  }

  @NonNull
  public static ItemMatchDetailBinding bind(@NonNull View view) {
    // Wraps an already inflated item_match_detail view rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use {@link #bind(View)} instead.
   */
  @Deprecated
  @NonNull
  public static ItemMatchDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the library resolving R.layout.item_match_detail to this binding class.
    return (ItemMatchDetailBinding)bind(component, view, R.layout.item_match_detail);
  }
}
