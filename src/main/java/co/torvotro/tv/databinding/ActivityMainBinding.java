/*
 * Typed view holder for the activity_main layout: each @NonNull field is one view from it,
 * assigned once by the protected constructor. The static factories come in pairs: each overload
 * without a component forwards to its component-taking twin with DataBindingUtil's default
 * component. Those twins pass R.layout.activity_main to ViewDataBinding, which inflates or maps
 * the views, and cast the result back to this type.
 */
package co.torvotro.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.torvotro.tv.R;
import co.torvotro.tv.customViews.DlnaView;
import co.torvotro.tv.customViews.HeaderView;
import co.torvotro.tv.customViews.ScaledPopupDialogView;

import com.roughike.bottombar.BottomBar;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

/**
 * Binding for activity_main: one field per view with an id, in alphabetical order.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final BottomBar bottomBar;

  @NonNull
  public final DlnaView dlnaController;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final ScaledPopupDialogView messageDialog;

  @NonNull
  public final SlidingUpPanelLayout slidingLayout;

  /**
   * The view arguments arrive already cast and are stored in the same order as the fields; the
   * component, root and field count go straight up to ViewDataBinding.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomBar bottomBar, DlnaView dlnaController, FrameLayout fragmentContainer,
      HeaderView headerView, ConstraintLayout mainContainer, ScaledPopupDialogView messageDialog,
      SlidingUpPanelLayout slidingLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBar = bottomBar;
    this.dlnaController = dlnaController;
    this.fragmentContainer = fragmentContainer;
    this.headerView = headerView;
    this.mainContainer = mainContainer;
    this.messageDialog = messageDialog;
    this.slidingLayout = slidingLayout;
  }

  /**
   * Root may be null; the inflated layout is added to root only when attachToRoot is true,
   * otherwise root only supplies layout parameters.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller adds the binding's root view to a
   * hierarchy itself.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use {@link #inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  /**
   * For a view already inflated from activity_main, such as the one set as content; no new views
   * are created, only mapped.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use {@link #bind(View)} instead.
   */
  @Deprecated
  @NonNull
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
