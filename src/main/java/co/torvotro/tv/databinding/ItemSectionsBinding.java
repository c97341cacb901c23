/*
 * A typed handle on the item_sections layout, exposing a root container, a section title and a
 * RecyclerView for the section's items. Every inflate overload resolves to
 * ViewDataBinding.inflateInternal with R.layout.item_sections, and every bind overload resolves to
 * ViewDataBinding.bind with the same id. The component-free forms use DataBindingUtil's default
 * component. The parameter order of the protected constructor follows the field order, not the
 * order in which views appear in the layout.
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
import androidx.recyclerview.widget.RecyclerView;

import co.torvotro.tv.R;

/**
 * Binding for item_sections: one field per view with an id, in alphabetical order.
 */
public abstract class ItemSectionsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView rvSection;

  @NonNull
  public final TextView sectionTitle;

  /**
   * Arguments run container, rvSection, sectionTitle. A subclass must match this order even where
   * its slot numbers run differently.
   */
  protected ItemSectionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, RecyclerView rvSection, TextView sectionTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.rvSection = rvSection;
    this.sectionTitle = sectionTitle;
  }

  @NonNull
  public static ItemSectionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated tree is added to root and the binding still refers to
    // the inflated layout's views.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static ItemSectionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSectionsBinding>inflateInternal(inflater, R.layout.item_sections, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSectionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use {@link #inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static ItemSectionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent means the root's layout_ attributes are not applied until the view is added to a
    // parent, for example by a RecyclerView.
    return ViewDataBinding.<ItemSectionsBinding>inflateInternal(inflater, R.layout.item_sections, null, false, component);
  }

  @NonNull
  public static ItemSectionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use {@link #bind(View)} instead.
   */
  @Deprecated
  @NonNull
  public static ItemSectionsBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of an inflated item_sections layout, because the layout id decides
    // which binding is created.
    return (ItemSectionsBinding)bind(component, view, R.layout.item_sections);
  }
}
