/*
 * Exposes the views of item_live_card as final fields, with static factories that inflate the
 * layout or wrap an existing view. Each factory reaches ViewDataBinding.inflateInternal or bind
 * with R.layout.item_live_card. The non-deprecated overloads supply
 * DataBindingUtil.getDefaultComponent() as the component. ItemLiveCardBindingImpl calls the
 * constructor once with the views it found, and the fields are final after that.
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
 * Binding for item_live_card: one field per view with an id, in alphabetical order.
 */
public abstract class ItemLiveCardBinding extends ViewDataBinding {
  /**
   * The card at the layout root, which ItemLiveCardBindingImpl takes from bindings[0].
   */
  @NonNull
  public final CardView container;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final TextView teams;

  @NonNull
  public final TextView title;

  /**
   * Views must arrive in field order; teams and title are both TextViews, so passing them swapped
   * would compile and silently exchange them. _localFieldCount is 0 from the Impl.
   */
  protected ItemLiveCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView container, ImageView cover, TextView teams, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.cover = cover;
    this.teams = teams;
    this.title = title;
  }

  /**
   * When attachToRoot is true the inflated view is added to root; in either case root only shapes
   * its layout params.
   */
  @NonNull
  public static ItemLiveCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static ItemLiveCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Only the three-argument path reaches this line, and the layout is always item_live_card.
    return ViewDataBinding.<ItemLiveCardBinding>inflateInternal(inflater, R.layout.item_live_card, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLiveCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use {@link #inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static ItemLiveCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same call as above with root null and attachToRoot false.
    return ViewDataBinding.<ItemLiveCardBinding>inflateInternal(inflater, R.layout.item_live_card, null, false, component);
  }

  @NonNull
  public static ItemLiveCardBinding bind(@NonNull View view) {
    // Binds to a view already inflated from item_live_card instead of creating one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use {@link #bind(View)} instead.
   */
  @Deprecated
  @NonNull
  public static ItemLiveCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The downcast assumes the library maps R.layout.item_live_card to this binding type.
    return (ItemLiveCardBinding)bind(component, view, R.layout.item_live_card);
  }
}
