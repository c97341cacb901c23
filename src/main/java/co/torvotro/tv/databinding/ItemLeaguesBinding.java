/*
 * Exposes the views of the item_leagues layout as final fields and supplies static factories that
 * either inflate the layout or wrap a view that is already inflated. Every factory ends in one of
 * two ViewDataBinding entry points, inflateInternal or bind, always with R.layout.item_leagues.
 * The short overloads fill in DataBindingUtil.getDefaultComponent() for the component.
 * ItemLeaguesBindingImpl passes the looked-up views into the constructor, so the fields are set
 * once and never change.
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

/**
 * Binding for item_leagues: one field per view with an id, in alphabetical order.
 */
public abstract class ItemLeaguesBinding extends ViewDataBinding {
  /**
   * The layout root: ItemLeaguesBindingImpl fills it from bindings[0], while the other three views
   * come from id lookups.
   */
  @NonNull
  public final CardView container;

  @NonNull
  public final ImageView flagCover;

  @NonNull
  public final ImageView leagueCover;

  @NonNull
  public final TextView title;

  /**
   * _localFieldCount is the number of observable fields the binding tracks, and the Impl passes 0.
   * The view arguments follow the alphabetical field order, so swapping flagCover and leagueCover,
   * which share a type, would still compile but mix the two images up.
   */
  protected ItemLeaguesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView container, ImageView flagCover, ImageView leagueCover, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.flagCover = flagCover;
    this.leagueCover = leagueCover;
    this.title = title;
  }

  /**
   * root supplies layout params and, when attachToRoot is true, also receives the inflated view,
   * as with LayoutInflater.inflate.
   */
  @NonNull
  public static ItemLeaguesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static ItemLeaguesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The three-argument overload ends here, and the layout id is fixed to item_leagues.
    return ViewDataBinding.<ItemLeaguesBinding>inflateInternal(inflater, R.layout.item_leagues, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLeaguesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the view comes back detached and without parent-derived layout
    // params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use {@link #inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static ItemLeaguesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same entry point as the parent overload, with root null and attachToRoot false.
    return ViewDataBinding.<ItemLeaguesBinding>inflateInternal(inflater, R.layout.item_leagues, null, false, component);
  }

  @NonNull
  public static ItemLeaguesBinding bind(@NonNull View view) {
    // Wraps a view already inflated from item_leagues; nothing is inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use {@link #bind(View)} instead.
   */
  @Deprecated
  @NonNull
  public static ItemLeaguesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning this layout's binding type for
    // R.layout.item_leagues.
    return (ItemLeaguesBinding)bind(component, view, R.layout.item_leagues);
  }
}
