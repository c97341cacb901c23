/*
 * A typed handle on the item_subheader_league_byid layout, whose only id'd view is the groupName
 * TextView. Each inflate overload reaches ViewDataBinding.inflateInternal with
 * R.layout.item_subheader_league_byid, and each bind overload reaches ViewDataBinding.bind with
 * the same id. The component-free forms fill in DataBindingUtil's default component. The subclass
 * passes the located view through the protected constructor.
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
 * Binding for item_subheader_league_byid: one field per view with an id, in alphabetical order.
 */
public abstract class ItemSubheaderLeagueByidBinding extends ViewDataBinding {
  @NonNull
  public final TextView groupName;

  /**
   * _localFieldCount is the number of observable fields the base will track. The subclass passes
   * zero.
   */
  protected ItemSubheaderLeagueByidBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView groupName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupName = groupName;
  }

  @NonNull
  public static ItemSubheaderLeagueByidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is true, the inflated view is added to root. Otherwise root only shapes its
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static ItemSubheaderLeagueByidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSubheaderLeagueByidBinding>inflateInternal(inflater, R.layout.item_subheader_league_byid, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSubheaderLeagueByidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use {@link #inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static ItemSubheaderLeagueByidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is created with no parent, so it has no layout params from the root's layout_
    // attributes until it is attached.
    return ViewDataBinding.<ItemSubheaderLeagueByidBinding>inflateInternal(inflater, R.layout.item_subheader_league_byid, null, false, component);
  }

  @NonNull
  public static ItemSubheaderLeagueByidBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use {@link #bind(View)} instead.
   */
  @Deprecated
  @NonNull
  public static ItemSubheaderLeagueByidBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of an item_subheader_league_byid layout, because the layout id
    // decides the binding class produced.
    return (ItemSubheaderLeagueByidBinding)bind(component, view, R.layout.item_subheader_league_byid);
  }
}
