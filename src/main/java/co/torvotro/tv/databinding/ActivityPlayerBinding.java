/*
 * Exposes the six views of the activity_player layout as final fields. Static factories either
 * inflate that layout or attach to a view already inflated from it. Every factory ends in
 * ViewDataBinding's inflateInternal or bind with R.layout.activity_player, and the concrete
 * subclass that comes back fills the fields through the protected constructor.
 */
package co.torvotro.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.torvotro.tv.R;
import co.torvotro.tv.customViews.DlnaView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public abstract class ActivityPlayerBinding extends ViewDataBinding {
  @NonNull
  public final DlnaView dlnaController;

  @NonNull
  public final SpinKitView loadingProgress;

  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final TextView showDlnaController;

  @NonNull
  public final SlidingUpPanelLayout slidingLayout;

  /**
   * A subclass passes the views it has already resolved, and the count of observed fields goes to
   * ViewDataBinding. Each view is stored once, so the fields never change for the life of the
   * binding.
   */
  protected ActivityPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DlnaView dlnaController, SpinKitView loadingProgress, ConstraintLayout mainContainer,
      PlayerView playerView, TextView showDlnaController, SlidingUpPanelLayout slidingLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dlnaController = dlnaController;
    this.loadingProgress = loadingProgress;
    this.mainContainer = mainContainer;
    this.playerView = playerView;
    this.showDlnaController = showDlnaController;
    this.slidingLayout = slidingLayout;
  }

  /**
   * Uses the default binding component. When attachToRoot is false, the parent only supplies
   * layout params.
   */
  @NonNull
  public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPlayerBinding>inflateInternal(inflater, R.layout.activity_player, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, through the overload below, so the caller must add the root to a
   * hierarchy.
   */
  @NonNull
  public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPlayerBinding>inflateInternal(inflater, R.layout.activity_player, null, false, component);
  }

  /**
   * Binds a view already inflated from activity_player instead of inflating a new one.
   */
  public static ActivityPlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPlayerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from activity_player. Its id is passed so
    // ViewDataBinding builds the matching binding.
    return (ActivityPlayerBinding)bind(component, view, R.layout.activity_player);
  }
}
