/*
 * Holds typed handles for the eight views of item_hot_schedules: a CardView, a LinearLayout, two
 * team logos, two team names, a result text and an arena text. Callers get an instance either by
 * inflating R.layout.item_hot_schedules or by binding an existing view. Each overload without a
 * component argument forwards DataBindingUtil.getDefaultComponent() to a deprecated overload that
 * does the work. A subclass supplies the views through the protected constructor, which stores
 * each one in a final field, so the handles never change after construction.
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
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.torvotro.tv.R;

/**
 * Binding for item_hot_schedules: one field per view with an id, in alphabetical order.
 */
public abstract class ItemHotSchedulesBinding extends ViewDataBinding {
  @NonNull
  public final TextView arena;

  @NonNull
  public final CardView container;

  @NonNull
  public final LinearLayout containerLayout;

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

  protected ItemHotSchedulesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView arena, CardView container, LinearLayout containerLayout, TextView result,
      ImageView team1Logo, TextView team1Name, ImageView team2Logo, TextView team2Name) {
    // _localFieldCount sets how many observable fields the base class watches;
    // ItemHotSchedulesBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    // The assignments follow the alphabetical parameter list, so a subclass must pass its views in
    // that order, arena first and team2Name last.
    this.arena = arena;
    this.container = container;
    this.containerLayout = containerLayout;
    this.result = result;
    this.team1Logo = team1Logo;
    this.team1Name = team1Name;
    this.team2Logo = team2Logo;
    this.team2Name = team2Name;
  }

  @NonNull
  public static ItemHotSchedulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static ItemHotSchedulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new tree to root; false uses root only for layout parameters.
    return ViewDataBinding.<ItemHotSchedulesBinding>inflateInternal(inflater, R.layout.item_hot_schedules, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHotSchedulesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use {@link #inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static ItemHotSchedulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must add the returned root to a
    // container itself.
    return ViewDataBinding.<ItemHotSchedulesBinding>inflateInternal(inflater, R.layout.item_hot_schedules, null, false, component);
  }

  @NonNull
  public static ItemHotSchedulesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use {@link #bind(View)} instead.
   */
  @Deprecated
  @NonNull
  public static ItemHotSchedulesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an item_hot_schedules tree.
    return (ItemHotSchedulesBinding)bind(component, view, R.layout.item_hot_schedules);
  }
}
