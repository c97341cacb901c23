/*
 * Gives final-field access to the item_circled_channels layout's LinearLayout container, ImageView
 * cover and TextView title. The non-deprecated inflate and bind methods fetch DataBindingUtil's
 * default component and delegate to deprecated variants. Those variants pass
 * R.layout.item_circled_channels to ViewDataBinding, which returns a concrete binding with all
 * three fields already set by its constructor.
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

public abstract class ItemCircledChannelsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final TextView title;

  /**
   * Assigns the three views as received; ViewDataBinding keeps the root and the local field count.
   */
  protected ItemCircledChannelsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, ImageView cover, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.cover = cover;
    this.title = title;
  }

  @NonNull
  public static ItemCircledChannelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the view joins root; when false root only shapes its layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static ItemCircledChannelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCircledChannelsBinding>inflateInternal(inflater, R.layout.item_circled_channels, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCircledChannelsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use {@link #inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static ItemCircledChannelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Calls inflateInternal with a null parent and false, leaving the new view unattached.
    return ViewDataBinding.<ItemCircledChannelsBinding>inflateInternal(inflater, R.layout.item_circled_channels, null, false, component);
  }

  @NonNull
  public static ItemCircledChannelsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use {@link #bind(View)} instead.
   */
  @Deprecated
  @NonNull
  public static ItemCircledChannelsBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses the layout id to get the binding for an existing view, then casts it to this type.
    return (ItemCircledChannelsBinding)bind(component, view, R.layout.item_circled_channels);
  }
}
