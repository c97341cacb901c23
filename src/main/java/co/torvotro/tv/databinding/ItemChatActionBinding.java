/*
 * Binds the item_chat_action layout, whose only exposed view is the TextView actionText. The
 * public inflate and bind methods add DataBindingUtil's default component and call deprecated
 * overloads, which pass R.layout.item_chat_action to ViewDataBinding. ViewDataBinding returns a
 * concrete binding whose constructor has set actionText once.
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

public abstract class ItemChatActionBinding extends ViewDataBinding {
  @NonNull
  public final TextView actionText;

  /**
   * Receives the single view from the subclass and hands the rest to ViewDataBinding.
   */
  protected ItemChatActionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView actionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionText = actionText;
  }

  @NonNull
  public static ItemChatActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the view is added to root; with false root just supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static ItemChatActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemChatActionBinding>inflateInternal(inflater, R.layout.item_chat_action, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChatActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use {@link #inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static ItemChatActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and false, so no layout parameters from a parent are applied.
    return ViewDataBinding.<ItemChatActionBinding>inflateInternal(inflater, R.layout.item_chat_action, null, false, component);
  }

  @NonNull
  public static ItemChatActionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use {@link #bind(View)} instead.
   */
  @Deprecated
  @NonNull
  public static ItemChatActionBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets ViewDataBinding find or build the binding for the view; the cast narrows
    // the result.
    return (ItemChatActionBinding)bind(component, view, R.layout.item_chat_action);
  }
}
