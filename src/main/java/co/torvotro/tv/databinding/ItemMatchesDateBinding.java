/*
 * Exposes the three item_matches_date views as final fields, with static factories that inflate
 * the layout or wrap an existing view. Each factory calls ViewDataBinding.inflateInternal or bind
 * with R.layout.item_matches_date, and the short overloads add
 * DataBindingUtil.getDefaultComponent(). ItemMatchesDateBindingImpl fills the fields once through
 * the constructor.
 */
package co.torvotro.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.torvotro.tv.R;

/**
 * Binding for item_matches_date: one field per view with an id, in alphabetical order.
 */
public abstract class ItemMatchesDateBinding extends ViewDataBinding {
  /**
   * The layout root, taken from bindings[0].
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView matchesCounter;

  /**
   * date and matchesCounter are both TextViews, so their order can only be checked by reading the
   * call site. _localFieldCount is 0 from the Impl.
   */
  protected ItemMatchesDateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, TextView date, TextView matchesCounter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.date = date;
    this.matchesCounter = matchesCounter;
  }

  /**
   * root supplies layout params and, if attachToRoot is true, becomes the parent.
   */
  @NonNull
  public static ItemMatchesDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static ItemMatchesDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent-aware path ends here with item_matches_date as the layout.
    return ViewDataBinding.<ItemMatchesDateBinding>inflateInternal(inflater, R.layout.item_matches_date, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMatchesDateBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use {@link #inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static ItemMatchesDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // inflateInternal with null root and attachToRoot false.
    return ViewDataBinding.<ItemMatchesDateBinding>inflateInternal(inflater, R.layout.item_matches_date, null, false, component);
  }

  @NonNull
  public static ItemMatchesDateBinding bind(@NonNull View view) {
    // Wraps an existing item_matches_date view instead of inflating.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use {@link #bind(View)} instead.
   */
  @Deprecated
  @NonNull
  public static ItemMatchesDateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning this type for R.layout.item_matches_date.
    return (ItemMatchesDateBinding)bind(component, view, R.layout.item_matches_date);
  }
}
