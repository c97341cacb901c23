/*
 * Exposes five item_match_info views as final fields and provides static factories to inflate the
 * layout or wrap an existing view. Every factory reaches ViewDataBinding.inflateInternal or bind
 * with R.layout.item_match_info, and the short overloads add
 * DataBindingUtil.getDefaultComponent(). The layout root gets no field here.
 * ItemMatchInfoBindingImpl keeps the root privately and passes in only the five id views.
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

/**
 * Binding for item_match_info: one field per view with an id, in alphabetical order.
 */
public abstract class ItemMatchInfoBinding extends ViewDataBinding {
  /**
   * Filled from bindings[1], the first id slot.
   */
  @NonNull
  public final ImageView leagueAvatar;

  @NonNull
  public final TextView leagueName;

  /**
   * Read from bindings[5], the last id slot, despite being the third field.
   */
  @NonNull
  public final TextView refereeName;

  @NonNull
  public final TextView soccerFieldName;

  @NonNull
  public final TextView weeksNumber;

  /**
   * Four of the five views are TextViews, so the order leagueName, refereeName, soccerFieldName,
   * weeksNumber must match the fields; the compiler would accept any permutation of them. The Impl
   * passes 0 for _localFieldCount.
   */
  protected ItemMatchInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView leagueAvatar, TextView leagueName, TextView refereeName, TextView soccerFieldName,
      TextView weeksNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leagueAvatar = leagueAvatar;
    this.leagueName = leagueName;
    this.refereeName = refereeName;
    this.soccerFieldName = soccerFieldName;
    this.weeksNumber = weeksNumber;
  }

  /**
   * Inflates against root for layout params, and adds the view to root only when attachToRoot is
   * true.
   */
  @NonNull
  public static ItemMatchInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static ItemMatchInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent-aware path ends here, with item_match_info as the fixed layout id.
    return ViewDataBinding.<ItemMatchInfoBinding>inflateInternal(inflater, R.layout.item_match_info, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMatchInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the view is returned detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use {@link #inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static ItemMatchInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the parent overload, with root null and attachToRoot false.
    return ViewDataBinding.<ItemMatchInfoBinding>inflateInternal(inflater, R.layout.item_match_info, null, false, component);
  }

  @NonNull
  public static ItemMatchInfoBinding bind(@NonNull View view) {
    // Wraps an already inflated item_match_info view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use {@link #bind(View)} instead.
   */
  @Deprecated
  @NonNull
  public static ItemMatchInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the library to return this type for R.layout.item_match_info.
    return (ItemMatchInfoBinding)bind(component, view, R.layout.item_match_info);
  }
}
