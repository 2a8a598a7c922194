/*
 * Binds the joboob_tab_fragment layout, a RelativeLayout root holding a ViewPager and a TabLayout,
 * into final fields. inflate creates the hierarchy and calls bind, which looks up both views by
 * ID. bind either builds the binding or throws naming the first missing view.
 */
package net.raldarel.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import net.raldarel.recruit.R;

public final class JoboobTabFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ViewPager keepHistoryViewpager;

  @NonNull
  public final TabLayout tabLayout;

  private JoboobTabFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewPager keepHistoryViewpager, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.keepHistoryViewpager = keepHistoryViewpager;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JoboobTabFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JoboobTabFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params; attaching happens separately, so bind receives the
    // layout root and not the parent.
    View root = inflater.inflate(R.layout.joboob_tab_fragment, parent, false);
    // Precondition: a null parent with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JoboobTabFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // The ViewPager is checked before the TabLayout, so when both are missing the error names
      // keep_history_viewpager.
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

      // The root cast requires the layout's top-level view to be a RelativeLayout.
      return new JoboobTabFragmentBinding((RelativeLayout) rootView, keepHistoryViewpager,
          tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
