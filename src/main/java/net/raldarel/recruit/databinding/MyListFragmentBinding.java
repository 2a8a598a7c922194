/*
 * Binds a RelativeLayout root holding a ViewPager and a TabLayout so callers can reach both as
 * typed fields. Both inflate paths finish in bind, which fails fast with a NullPointerException
 * naming the first missing id.
 */
package net.raldarel.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import net.raldarel.recruit.R;

public final class MyListFragmentBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ViewPager keepHistoryViewpager;

  @NonNull
  public final TabLayout tabLayout;

  private MyListFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewPager keepHistoryViewpager, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.keepHistoryViewpager = keepHistoryViewpager;
    this.tabLayout = tabLayout;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attachment happens below, and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.my_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyListFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The pager is looked up before the tabs, so if both are missing the reported id is
    // keep_history_viewpager.
    missingId: {
      id = R.id.keep_history_viewpager;
      ViewPager keepHistoryViewpager = rootView.findViewById(id);
      if (keepHistoryViewpager == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException.
      return new MyListFragmentBinding((RelativeLayout) rootView, keepHistoryViewpager, tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
