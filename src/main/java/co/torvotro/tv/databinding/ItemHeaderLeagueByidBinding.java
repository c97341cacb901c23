/*
 * Holds the ImageView logo and the TextViews title and year of the item_header_league_byid layout
 * as final fields. Public inflate and bind overloads fetch DataBindingUtil's default component and
 * forward to deprecated ones, which give R.layout.item_header_league_byid to ViewDataBinding.
 * ViewDataBinding returns a concrete binding whose constructor has set all three fields.
 */
package co.torvotro.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.torvotro.tv.R;

public abstract class ItemHeaderLeagueByidBinding extends ViewDataBinding {
  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView year;

  /**
   * Keeps the three views as given; the root and the local field count go to ViewDataBinding.
   */
  protected ItemHeaderLeagueByidBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView logo, TextView title, TextView year) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logo = logo;
    this.title = title;
    this.year = year;
  }

  @NonNull
  public static ItemHeaderLeagueByidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true makes root the parent of the inflated view; false uses root only for
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static ItemHeaderLeagueByidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHeaderLeagueByidBinding>inflateInternal(inflater, R.layout.item_header_league_byid, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHeaderLeagueByidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use {@link #inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static ItemHeaderLeagueByidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false give a view with no parent and no parent layout parameters.
    return ViewDataBinding.<ItemHeaderLeagueByidBinding>inflateInternal(inflater, R.layout.item_header_league_byid, null, false, component);
  }

  @NonNull
  public static ItemHeaderLeagueByidBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use {@link #bind(View)} instead.
   */
  @Deprecated
  @NonNull
  public static ItemHeaderLeagueByidBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding for an existing view, and the cast narrows the general
    // result to this type.
    return (ItemHeaderLeagueByidBinding)bind(component, view, R.layout.item_header_league_byid);
  }
}
