/*
 * A typed handle on the item_soccer_field layout, exposing a button row, two team text views, a
 * formation label and a SoccerFieldView. The static factories inflate R.layout.item_soccer_field
 * through ViewDataBinding.inflateInternal or bind an existing view through ViewDataBinding.bind.
 * The short overloads pass DataBindingUtil's default component. Neither the root layout nor any
 * other view without an id is exposed here.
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
import co.torvotro.tv.customViews.SoccerFieldView;

/**
 * Binding for item_soccer_field: one field per view with an id, in alphabetical order.
 */
public abstract class ItemSoccerFieldBinding extends ViewDataBinding {
  /**
   * This is a container inside the layout, not its root, which has no id.
   */
  @NonNull
  public final LinearLayout buttonsContainer;

  /**
   * This is the project's own view type. The layout must declare the same class, or the cast in
   * the subclass fails.
   */
  @NonNull
  public final SoccerFieldView soccerFieldAvatar;

  @NonNull
  public final TextView team1Button;

  @NonNull
  public final TextView team2Button;

  @NonNull
  public final TextView teamFormation;

  /**
   * Views are taken in field order: buttonsContainer, soccerFieldAvatar, team1Button, team2Button,
   * teamFormation.
   */
  protected ItemSoccerFieldBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout buttonsContainer, SoccerFieldView soccerFieldAvatar, TextView team1Button,
      TextView team2Button, TextView teamFormation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonsContainer = buttonsContainer;
    this.soccerFieldAvatar = soccerFieldAvatar;
    this.team1Button = team1Button;
    this.team2Button = team2Button;
    this.teamFormation = teamFormation;
  }

  @NonNull
  public static ItemSoccerFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root only provides layout params unless attachToRoot is true, in which case the view is also
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static ItemSoccerFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSoccerFieldBinding>inflateInternal(inflater, R.layout.item_soccer_field, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSoccerFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use {@link #inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static ItemSoccerFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the root's layout_ attributes wait until the view is attached elsewhere.
    return ViewDataBinding.<ItemSoccerFieldBinding>inflateInternal(inflater, R.layout.item_soccer_field, null, false, component);
  }

  @NonNull
  public static ItemSoccerFieldBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use {@link #bind(View)} instead.
   */
  @Deprecated
  @NonNull
  public static ItemSoccerFieldBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding that is built for view, so view should be the root of an
    // inflated item_soccer_field layout.
    return (ItemSoccerFieldBinding)bind(component, view, R.layout.item_soccer_field);
  }
}
