/*
 * Exposes the twelve views of item_league_byid as final public fields: a LinearLayout container,
 * the teamLogo image and ten text views. Instances come from inflating R.layout.item_league_byid
 * or from binding an existing tree of that layout. The overloads that are not deprecated pass the
 * default component to the deprecated ones, which call into ViewDataBinding. The protected
 * constructor is the only place the fields are set, so a subclass must locate all twelve views
 * before calling it.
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

/**
 * Binding for item_league_byid: one field per view with an id, in alphabetical order.
 */
public abstract class ItemLeagueByidBinding extends ViewDataBinding {
  @NonNull
  public final TextView acceptedGoals;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView counter;

  @NonNull
  public final TextView draw;

  @NonNull
  public final TextView goalsDifference;

  @NonNull
  public final TextView lost;

  @NonNull
  public final TextView played;

  @NonNull
  public final TextView points;

  @NonNull
  public final TextView scoredGoals;

  @NonNull
  public final ImageView teamLogo;

  @NonNull
  public final TextView teamName;

  @NonNull
  public final TextView win;

  protected ItemLeagueByidBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView acceptedGoals, LinearLayout container, TextView counter, TextView draw,
      TextView goalsDifference, TextView lost, TextView played, TextView points,
      TextView scoredGoals, ImageView teamLogo, TextView teamName, TextView win) {
    // _localFieldCount is the number of observable fields the base class watches;
    // ItemLeagueByidBindingImpl gives 0.
    super(_bindingComponent, _root, _localFieldCount);
    // Parameters are alphabetical, acceptedGoals first and win last, and a subclass must match
    // that order even though the views occupy other slots in its bindings array.
    this.acceptedGoals = acceptedGoals;
    this.container = container;
    this.counter = counter;
    this.draw = draw;
    this.goalsDifference = goalsDifference;
    this.lost = lost;
    this.played = played;
    this.points = points;
    this.scoredGoals = scoredGoals;
    this.teamLogo = teamLogo;
    this.teamName = teamName;
    this.win = win;
  }

  @NonNull
  public static ItemLeagueByidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so that callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static ItemLeagueByidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root; false only borrows root's layout parameters.
    return ViewDataBinding.<ItemLeagueByidBinding>inflateInternal(inflater, R.layout.item_league_byid, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLeagueByidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use {@link #inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static ItemLeagueByidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false return a detached tree with no parent layout parameters.
    return ViewDataBinding.<ItemLeagueByidBinding>inflateInternal(inflater, R.layout.item_league_byid, null, false, component);
  }

  @NonNull
  public static ItemLeagueByidBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated instead of creating a new tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use {@link #bind(View)} instead.
   */
  @Deprecated
  @NonNull
  public static ItemLeagueByidBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when view roots an item_league_byid tree.
    return (ItemLeagueByidBinding)bind(component, view, R.layout.item_league_byid);
  }
}
