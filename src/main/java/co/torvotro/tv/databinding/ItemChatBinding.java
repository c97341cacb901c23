/*
 * Exposes three TextViews of the item_chat layout, chatText, time and userName, as final fields.
 * Bindings are obtained only through the static inflate and bind methods: the public overloads
 * supply DataBindingUtil's default component and forward to deprecated overloads that pass
 * R.layout.item_chat to ViewDataBinding. The concrete binding returned there fills all three
 * fields in its constructor.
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

public abstract class ItemChatBinding extends ViewDataBinding {
  @NonNull
  public final TextView chatText;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView userName;

  /**
   * Stores the three text views in the order given; the base class gets the root and the local
   * field count.
   */
  protected ItemChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView chatText, TextView time, TextView userName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatText = chatText;
    this.time = time;
    this.userName = userName;
  }

  @NonNull
  public static ItemChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true attaches the inflated view to root; false uses root only to build layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static ItemChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemChatBinding>inflateInternal(inflater, R.layout.item_chat, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use {@link #inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static ItemChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a detached view with no parent layout parameters.
    return ViewDataBinding.<ItemChatBinding>inflateInternal(inflater, R.layout.item_chat, null, false, component);
  }

  @NonNull
  public static ItemChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use {@link #bind(View)} instead.
   */
  @Deprecated
  @NonNull
  public static ItemChatBinding bind(@NonNull View view, @Nullable Object component) {
    // Binding is chosen by layout id, so the view must come from item_chat for the cast to
    // succeed.
    return (ItemChatBinding)bind(component, view, R.layout.item_chat);
  }
}
