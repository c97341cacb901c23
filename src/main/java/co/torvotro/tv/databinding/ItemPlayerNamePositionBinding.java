/*
 * A typed handle on the item_player_name_position layout, exposing its single id'd TextView plus
 * static factories that inflate the layout or bind an existing view. Every inflate overload ends
 * in ViewDataBinding.inflateInternal with this layout's resource id, and both bind overloads end
 * in ViewDataBinding.bind. The shorter forms only fill in DataBindingUtil's default component. A
 * subclass supplies the view through the protected constructor after it has located it in the
 * tree.
 */
package co.torvotro.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.torvotro.tv.R;

/**
 * Binding for item_player_name_position: one field per view with an id, in alphabetical order.
 */
public abstract class ItemPlayerNamePositionBinding extends ViewDataBinding {
  @NonNull
  public final TextView playerPositionName;

  /**
   * The caller passes a view already found in the inflated tree. _localFieldCount tells the base
   * class how many observable fields to track.
   */
  protected ItemPlayerNamePositionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView playerPositionName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playerPositionName = playerPositionName;
  }

  @NonNull
  public static ItemPlayerNamePositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params for the new view. With true, the
    // view is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static ItemPlayerNamePositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPlayerNamePositionBinding>inflateInternal(inflater, R.layout.item_player_name_position, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPlayerNamePositionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use {@link #inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static ItemPlayerNamePositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root element's layout_ attributes do not become layout params
    // until the caller attaches the view somewhere.
    return ViewDataBinding.<ItemPlayerNamePositionBinding>inflateInternal(inflater, R.layout.item_player_name_position, null, false, component);
  }

  @NonNull
  public static ItemPlayerNamePositionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use {@link #bind(View)} instead.
   */
  @Deprecated
  @NonNull
  public static ItemPlayerNamePositionBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id chooses which binding class is built for view, so view should be the root of
    // an inflated item_player_name_position layout.
    return (ItemPlayerNamePositionBinding)bind(component, view, R.layout.item_player_name_position);
  }
}
