/*
 * Binds R.layout.apply_fragment_stub_super_simple, a LinearLayout-rooted tree, to an address
 * EditText, a prefectures Button and a TextView named as the error message for each. The inflate
 * overloads create the tree and pass it to bind. bind checks four child ids in order and reuses
 * the root as applyFragmentOptional2. A binding is built only when all four lookups succeed;
 * otherwise a NullPointerException names the first missing id.
 */
package net.raldarel.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import net.raldarel.recruit.R;

public final class ApplyFragmentStubSuperSimpleBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText applyFragmentAddressEdittext2;

  @NonNull
  public final TextView applyFragmentAddressEdittext2ErrorMessage;

  /**
   * Holds the root LinearLayout itself rather than a looked-up child, so it is the same object
   * getRoot returns and can never be reported missing.
   */
  @NonNull
  public final LinearLayout applyFragmentOptional2;

  @NonNull
  public final Button applyFragmentPrefecturesPickerButton2;

  @NonNull
  public final TextView applyFragmentPrefecturesPickerButton2ErrorMessage;

  private ApplyFragmentStubSuperSimpleBinding(@NonNull LinearLayout rootView,
      @NonNull EditText applyFragmentAddressEdittext2,
      @NonNull TextView applyFragmentAddressEdittext2ErrorMessage,
      @NonNull LinearLayout applyFragmentOptional2,
      @NonNull Button applyFragmentPrefecturesPickerButton2,
      @NonNull TextView applyFragmentPrefecturesPickerButton2ErrorMessage) {
    this.rootView = rootView;
    this.applyFragmentAddressEdittext2 = applyFragmentAddressEdittext2;
    this.applyFragmentAddressEdittext2ErrorMessage = applyFragmentAddressEdittext2ErrorMessage;
    this.applyFragmentOptional2 = applyFragmentOptional2;
    this.applyFragmentPrefecturesPickerButton2 = applyFragmentPrefecturesPickerButton2;
    this.applyFragmentPrefecturesPickerButton2ErrorMessage = applyFragmentPrefecturesPickerButton2ErrorMessage;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApplyFragmentStubSuperSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApplyFragmentStubSuperSimpleBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and attaching is done by addView below. With
    // attachToParent true, parent must therefore be non-null.
    View root = inflater.inflate(R.layout.apply_fragment_stub_super_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApplyFragmentStubSuperSimpleBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first required view that is missing.
    int id;
    // Lookups run in the order address EditText, its error TextView, prefectures Button, its error
    // TextView. For example, if only the Button is absent, the first two succeed and the message
    // names R.id.apply_fragment_prefectures_picker_button2.
    missingId: {
      id = R.id.apply_fragment_address_edittext2;
      EditText applyFragmentAddressEdittext2 = rootView.findViewById(id);
      if (applyFragmentAddressEdittext2 == null) {
        break missingId;
      }

      id = R.id.apply_fragment_address_edittext2_error_message;
      TextView applyFragmentAddressEdittext2ErrorMessage = rootView.findViewById(id);
      if (applyFragmentAddressEdittext2ErrorMessage == null) {
        break missingId;
      }

      // The cast sits between the second and third lookups. A root that is not a LinearLayout
      // throws ClassCastException there, before the prefectures views are checked.
      LinearLayout applyFragmentOptional2 = (LinearLayout) rootView;

      id = R.id.apply_fragment_prefectures_picker_button2;
      Button applyFragmentPrefecturesPickerButton2 = rootView.findViewById(id);
      if (applyFragmentPrefecturesPickerButton2 == null) {
        break missingId;
      }

      id = R.id.apply_fragment_prefectures_picker_button2_error_message;
      TextView applyFragmentPrefecturesPickerButton2ErrorMessage = rootView.findViewById(id);
      if (applyFragmentPrefecturesPickerButton2ErrorMessage == null) {
        break missingId;
      }

      // The root is cast a second time for the private field; it yields the same object already
      // stored as applyFragmentOptional2.
      return new ApplyFragmentStubSuperSimpleBinding((LinearLayout) rootView,
          applyFragmentAddressEdittext2, applyFragmentAddressEdittext2ErrorMessage,
          applyFragmentOptional2, applyFragmentPrefecturesPickerButton2,
          applyFragmentPrefecturesPickerButton2ErrorMessage);
    }
    // Resolves the failing id to its resource name so that the exception message identifies the
    // view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
