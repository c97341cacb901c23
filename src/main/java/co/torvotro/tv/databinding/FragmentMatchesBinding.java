/*
 * Gives typed, non-null access to the five views with ids in fragment_matches: two LinearLayouts,
 * a RecyclerView, a SwipyRefreshLayout and a LoadingAnimationView. It also provides static
 * factories that inflate the layout or attach to an existing tree. Each inflate overload leads to
 * ViewDataBinding.inflateInternal with R.layout.fragment_matches, and bind leads to
 * ViewDataBinding.bind with the same id. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The fields are final and set once by the protected
 * constructor that a concrete subclass calls.
 */
package co.torvotro.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.torvotro.tv.R;
import co.torvotro.tv.customViews.LoadingAnimationView;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

/**
 * Binding for fragment_matches: one field per view with an id, in alphabetical order.
 */
public abstract class FragmentMatchesBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final LoadingAnimationView loadingAnimation;

  @NonNull
  public final RecyclerView rvMatches;

  /**
   * Typed by the concrete class from the pull-to-refresh library, so callers can use its refresh
   * API without a cast.
   */
  @NonNull
  public final SwipyRefreshLayout swipeToRefresh;

  @NonNull
  public final LinearLayout topContainer;

  /**
   * The views arrive in alphabetical field order; the subclass reads them from slots in layout
   * order, so for example topContainer is the last argument but comes from slot 3.
   */
  protected FragmentMatchesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomContainer, LoadingAnimationView loadingAnimation, RecyclerView rvMatches,
      SwipyRefreshLayout swipeToRefresh, LinearLayout topContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomContainer = bottomContainer;
    this.loadingAnimation = loadingAnimation;
    this.rvMatches = rvMatches;
    this.swipeToRefresh = swipeToRefresh;
    this.topContainer = topContainer;
  }

  @NonNull
  public static FragmentMatchesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the caller's parent and attach flag; with attachToRoot true, the tree is added to
    // root, and root supplies its layout params either way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static FragmentMatchesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component may be null and is passed to the library as given.
    return ViewDataBinding.<FragmentMatchesBinding>inflateInternal(inflater, R.layout.fragment_matches, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMatchesBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the caller must add the returned root to a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use {@link #inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static FragmentMatchesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root and the false attach flag are fixed here.
    return ViewDataBinding.<FragmentMatchesBinding>inflateInternal(inflater, R.layout.fragment_matches, null, false, component);
  }

  @NonNull
  public static FragmentMatchesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use {@link #bind(View)} instead.
   */
  @Deprecated
  @NonNull
  public static FragmentMatchesBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from fragment_matches; the result is cast, so a binding of another type
    // would throw ClassCastException.
    return (FragmentMatchesBinding)bind(component, view, R.layout.fragment_matches);
  }
}
