/*
 * Binds the main_activity layout, giving typed access to its LinearLayout root and four children:
 * two FrameLayouts, an ImageView and a BottomNavigationView from the Material Components library.
 * inflate creates the tree and passes the root to bind. bind looks the children up in field order
 * and builds the binding only if all four are found. Otherwise it throws a NullPointerException
 * naming the first missing ID, so callers never receive a partly filled binding.
 */
package net.raldarel.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import net.raldarel.recruit.R;

public final class MainActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under R.id.main_activity_bottom_navigation. It is a FrameLayout, distinct from the
   * BottomNavigationView held in navigation.
   */
  @NonNull
  public final FrameLayout mainActivityBottomNavigation;

  @NonNull
  public final ImageView mainActivityChatBalloon;

  @NonNull
  public final FrameLayout mainContent;

  @NonNull
  public final BottomNavigationView navigation;

  /**
   * Two arguments are FrameLayouts, so their order must match the call in bind; a swap would still
   * compile and bind the wrong views.
   */
  private MainActivityBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout mainActivityBottomNavigation,
      @NonNull ImageView mainActivityChatBalloon, @NonNull FrameLayout mainContent,
      @NonNull BottomNavigationView navigation) {
    this.rootView = rootView;
    this.mainActivityBottomNavigation = mainActivityBottomNavigation;
    this.mainActivityChatBalloon = mainActivityChatBalloon;
    this.mainContent = mainContent;
    this.navigation = navigation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params to the inflater. When attachToParent is true, parent
   * must be non-null, and the root is added to it before bind checks the children.
   */
  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds the ID to report.
    int id;
    missingId: {
      id = R.id.main_activity_bottom_navigation;
      FrameLayout mainActivityBottomNavigation = rootView.findViewById(id);
      if (mainActivityBottomNavigation == null) {
        break missingId;
      }

      id = R.id.main_activity_chat_balloon;
      ImageView mainActivityChatBalloon = rootView.findViewById(id);
      if (mainActivityChatBalloon == null) {
        break missingId;
      }

      id = R.id.main_content;
      FrameLayout mainContent = rootView.findViewById(id);
      if (mainContent == null) {
        break missingId;
      }

      // findViewById returns this view typed as BottomNavigationView, so the element under this ID
      // must be that class or a subclass, or the assignment throws ClassCastException.
      id = R.id.navigation;
      BottomNavigationView navigation = rootView.findViewById(id);
      if (navigation == null) {
        break missingId;
      }

      // The root cast requires the layout root to be a LinearLayout.
      return new MainActivityBinding((LinearLayout) rootView, mainActivityBottomNavigation,
          mainActivityChatBalloon, mainContent, navigation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
