/*
 * Binds a FrameLayout-rooted layout that holds a password EditText and an ImageView. inflate
 * builds the tree from R.layout.incremental_password_edittext and passes it to bind. bind looks up
 * both children by id and fails with a NullPointerException naming the first id it cannot find.
 */
package net.raldarel.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.raldarel.recruit.R;

public final class IncrementalPasswordEdittextBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText passwordEdittext;

  @NonNull
  public final ImageView visibleButton;

  private IncrementalPasswordEdittextBinding(@NonNull FrameLayout rootView,
      @NonNull EditText passwordEdittext, @NonNull ImageView visibleButton) {
    this.rootView = rootView;
    this.passwordEdittext = passwordEdittext;
    this.visibleButton = visibleButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncrementalPasswordEdittextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncrementalPasswordEdittextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.incremental_password_edittext, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncrementalPasswordEdittextBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The labelled block runs the lookups in field order. Each miss breaks out with id still set
    // to that view's id, and the return inside the block runs only when every lookup succeeds.
    missingId: {
      id = R.id.password_edittext;
      EditText passwordEdittext = rootView.findViewById(id);
      if (passwordEdittext == null) {
        break missingId;
      }

      id = R.id.visible_button;
      ImageView visibleButton = rootView.findViewById(id);
      if (visibleButton == null) {
        break missingId;
      }

      return new IncrementalPasswordEdittextBinding((FrameLayout) rootView, passwordEdittext,
          visibleButton);
    }
    // For example, if the edit text is found but visible_button is not, id equals
    // R.id.visible_button here. The message then ends in the package:id/visible_button resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
