/*
 * Exposes the two views of fragment_category_sections, a LoadingAnimationView and a RecyclerView,
 * as final fields. Static factories either inflate that layout or attach to a view already
 * inflated from it. Every factory ends in ViewDataBinding's inflateInternal or bind with this
 * layout's id, and the concrete subclass that comes back fills both fields through the protected
 * constructor.
 */
package co.torvotro.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.torvotro.tv.R;
import co.torvotro.tv.customViews.LoadingAnimationView;

public abstract class FragmentCategorySectionsBinding extends ViewDataBinding {
  @NonNull
  public final LoadingAnimationView loadingAnimation;

  @NonNull
  public final RecyclerView rvSectionsContainer;

  /**
   * Stores the views a subclass has already found. Both are assigned once, so callers can keep the
   * references for the life of the binding.
   */
  protected FragmentCategorySectionsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LoadingAnimationView loadingAnimation,
      RecyclerView rvSectionsContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingAnimation = loadingAnimation;
    this.rvSectionsContainer = rvSectionsContainer;
  }

  /**
   * Default-component overload. With attachToRoot false, the parent only supplies layout params
   * and the root stays unattached.
   */
  @NonNull
  public static FragmentCategorySectionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCategorySectionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCategorySectionsBinding>inflateInternal(inflater, R.layout.fragment_category_sections, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the root gets no layout params from one and the caller must attach it.
   */
  @NonNull
  public static FragmentCategorySectionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCategorySectionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCategorySectionsBinding>inflateInternal(inflater, R.layout.fragment_category_sections, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_category_sections, using the default component.
   */
  public static FragmentCategorySectionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCategorySectionsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having come from fragment_category_sections, whose id is passed
    // so the matching binding is built.
    return (FragmentCategorySectionsBinding)bind(component, view, R.layout.fragment_category_sections);
  }
}
