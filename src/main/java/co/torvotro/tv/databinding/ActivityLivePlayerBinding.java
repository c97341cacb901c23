/*
 * Gives typed access to the views of the activity_live_player layout. Static factories either
 * inflate that layout or attach to a view already inflated from it. Every factory ends in one of
 * two ViewDataBinding entry points, inflateInternal or bind, and the concrete subclass that comes
 * back fills the final view fields through the protected constructor. Each field is assigned once
 * at construction, so callers read the views directly instead of looking them up by ID.
 */
package co.torvotro.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.torvotro.tv.R;
import co.torvotro.tv.customViews.DlnaView;
import co.torvotro.tv.customViews.ScaledPopupDialogView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public abstract class ActivityLivePlayerBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bottomContainer;

  @NonNull
  public final DlnaView dlnaController;

  @NonNull
  public final AppCompatEditText inputChatText;

  @NonNull
  public final LinearLayout inputChatTextCard;

  @NonNull
  public final ImageView liveChatIcon;

  @NonNull
  public final SpinKitView loadingProgress;

  @NonNull
  public final ImageView logout;

  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final ScaledPopupDialogView messageDialog;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final RecyclerView rvChat;

  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final ImageView send;

  @NonNull
  public final TextView showDlnaController;

  @NonNull
  public final SlidingUpPanelLayout slidingLayout;

  @NonNull
  public final LinearLayout textContainer;

  /**
   * A subclass passes views it has already resolved, along with the binding component, the root
   * and the count of observed fields, which go to ViewDataBinding. Several parameters share a type
   * (three ImageViews, two ConstraintLayouts, two LinearLayouts), so swapping two of them would
   * still compile but would store the wrong view.
   */
  protected ActivityLivePlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bottomContainer, DlnaView dlnaController, AppCompatEditText inputChatText,
      LinearLayout inputChatTextCard, ImageView liveChatIcon, SpinKitView loadingProgress,
      ImageView logout, ConstraintLayout mainContainer, ScaledPopupDialogView messageDialog,
      PlayerView playerView, RecyclerView rvChat, ScrollView scrollView2, ImageView send,
      TextView showDlnaController, SlidingUpPanelLayout slidingLayout, LinearLayout textContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomContainer = bottomContainer;
    this.dlnaController = dlnaController;
    this.inputChatText = inputChatText;
    this.inputChatTextCard = inputChatTextCard;
    this.liveChatIcon = liveChatIcon;
    this.loadingProgress = loadingProgress;
    this.logout = logout;
    this.mainContainer = mainContainer;
    this.messageDialog = messageDialog;
    this.playerView = playerView;
    this.rvChat = rvChat;
    this.scrollView2 = scrollView2;
    this.send = send;
    this.showDlnaController = showDlnaController;
    this.slidingLayout = slidingLayout;
    this.textContainer = textContainer;
  }

  /**
   * Uses the default binding component. With attachToRoot false, the parent only supplies layout
   * params and the inflated root is not added to it.
   */
  @NonNull
  public static ActivityLivePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that takes the component explicitly. The layout id is fixed to
   * activity_live_player, so the result always describes that layout.
   */
  @Deprecated
  @NonNull
  public static ActivityLivePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLivePlayerBinding>inflateInternal(inflater, R.layout.activity_live_player, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, through the two-argument overload below. The root gets no parent
   * layout params, and the caller must add it to a hierarchy.
   */
  @NonNull
  public static ActivityLivePlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLivePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLivePlayerBinding>inflateInternal(inflater, R.layout.activity_live_player, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_live_player instead of inflating a new one, again
   * using the default component.
   */
  public static ActivityLivePlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLivePlayerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view came from activity_live_player. The layout id passed here
    // tells ViewDataBinding which binding to build.
    return (ActivityLivePlayerBinding)bind(component, view, R.layout.activity_live_player);
  }
}
