/*
 * Declares typed handles for the views of item_category and the static ways to get them. The
 * inflate overloads build a new tree from R.layout.item_category, and the bind overloads wrap a
 * tree that already exists. Each overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() to its deprecated twin, so both paths reach
 * inflateInternal or bind with the same layout id. The fields are final and are set once, in the
 * constructor that subclasses call with the views they have located.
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
 * Binding for item_category: one field per view with an id, in alphabetical order.
 */
public abstract class ItemCategoryBinding extends ViewDataBinding {
  @NonNull
  public final CardView container;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final TextView title;

  protected ItemCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView container, ImageView cover, TextView title) {
    // _localFieldCount tells the base class how many observable fields to track;
    // ItemCategoryBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    // The parameters arrive in alphabetical order, container then cover then title, and a subclass
    // must pass its views in that order.
    this.container = container;
    this.cover = cover;
    this.title = title;
  }

  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new tree is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ItemCategoryBinding>inflateInternal(inflater, R.layout.item_category, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use {@link #inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false returns a detached tree whose root gets no layout parameters from a
    // parent.
    return ViewDataBinding.<ItemCategoryBinding>inflateInternal(inflater, R.layout.item_category, null, false, component);
  }

  @NonNull
  public static ItemCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use {@link #bind(View)} instead.
   */
  @Deprecated
  @NonNull
  public static ItemCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that view is the root of an item_category layout.
    return (ItemCategoryBinding)bind(component, view, R.layout.item_category);
  }
}
