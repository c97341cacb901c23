/*
 * Binds the item_daily_matches layout, exposing a LinearLayout container, a result TextView, and
 * for each of two teams an ImageView logo and a TextView name. Every public factory adds
 * DataBindingUtil's default component and calls a deprecated overload that passes
 * R.layout.item_daily_matches to ViewDataBinding. ViewDataBinding returns a concrete binding whose
 * constructor fills all six final fields, so they point at the same views for the binding's
 * lifetime.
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

public abstract class ItemDailyMatchesBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView result;

  @NonNull
  public final ImageView team1Logo;

  @NonNull
  public final TextView team1Name;

  @NonNull
  public final ImageView team2Logo;

  @NonNull
  public final TextView team2Name;

  /**
   * Parameters come in alphabetical field order, not layout order; the subclass maps each found
   * view to its parameter.
   */
  protected ItemDailyMatchesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, TextView result, ImageView team1Logo, TextView team1Name,
      ImageView team2Logo, TextView team2Name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.result = result;
    this.team1Logo = team1Logo;
    this.team1Name = team1Name;
    this.team2Logo = team2Logo;
    this.team2Name = team2Name;
  }

  @NonNull
  public static ItemDailyMatchesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root; false keeps root just for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static ItemDailyMatchesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDailyMatchesBinding>inflateInternal(inflater, R.layout.item_daily_matches, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDailyMatchesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use {@link #inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static ItemDailyMatchesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false return a detached view.
    return ViewDataBinding.<ItemDailyMatchesBinding>inflateInternal(inflater, R.layout.item_daily_matches, null, false, component);
  }

  @NonNull
  public static ItemDailyMatchesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use {@link #bind(View)} instead.
   */
  @Deprecated
  @NonNull
  public static ItemDailyMatchesBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding ViewDataBinding produces for the view; the cast narrows
    // the result.
    return (ItemDailyMatchesBinding)bind(component, view, R.layout.item_daily_matches);
  }
}
