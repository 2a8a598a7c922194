/*
 * Holds typed references to the views of the large_area_unit_fragment layout, so callers need not
 * look them up by ID. Either inflate overload inflates the layout, optionally adds it to a parent,
 * and hands the root to bind. bind looks up 22 child views by ID in field order and passes them,
 * with the root, to the private constructor. The references are final fields, set once at
 * construction. A missing view ends binding with a NullPointerException naming its ID, and a root
 * that is not a RelativeLayout fails the cast in bind.
 */
package net.raldarel.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.raldarel.recruit.R;

/**
 * Implements ViewBinding, so code that only knows that interface can still reach the layout root
 * through getRoot.
 */
public final class LargeAreaUnitFragmentBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is typed RelativeLayout because bind casts the view it
   * receives to that type, and only getRoot exposes it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Ten area entries follow, each a LinearLayout and TextView pair. They are ordered
   * alphabetically by area name, and each was found by bind under the matching
   * large_area_unit_fragment_*_layout or *_text ID.
   */
  @NonNull
  public final LinearLayout largeAreaUnitFragmentChugokuLayout;

  @NonNull
  public final TextView largeAreaUnitFragmentChugokuText;

  @NonNull
  public final LinearLayout largeAreaUnitFragmentHokaidoLayout;

  @NonNull
  public final TextView largeAreaUnitFragmentHokaidoText;

  @NonNull
  public final LinearLayout largeAreaUnitFragmentHokurikuLayout;

  @NonNull
  public final TextView largeAreaUnitFragmentHokurikuText;

  @NonNull
  public final LinearLayout largeAreaUnitFragmentKantoLayout;

  @NonNull
  public final TextView largeAreaUnitFragmentKantoText;

  @NonNull
  public final LinearLayout largeAreaUnitFragmentKinkiLayout;

  @NonNull
  public final TextView largeAreaUnitFragmentKinkiText;

  @NonNull
  public final LinearLayout largeAreaUnitFragmentKoshinetsuLayout;

  @NonNull
  public final TextView largeAreaUnitFragmentKoshinetsuText;

  @NonNull
  public final LinearLayout largeAreaUnitFragmentKyusyuOkinawaLayout;

  @NonNull
  public final TextView largeAreaUnitFragmentKyusyuOkinawaText;

  @NonNull
  public final LinearLayout largeAreaUnitFragmentShikokuLayout;

  @NonNull
  public final TextView largeAreaUnitFragmentShikokuText;

  @NonNull
  public final LinearLayout largeAreaUnitFragmentTohokuLayout;

  @NonNull
  public final TextView largeAreaUnitFragmentTohokuText;

  @NonNull
  public final LinearLayout largeAreaUnitFragmentTokaiLayout;

  @NonNull
  public final TextView largeAreaUnitFragmentTokaiText;

  /**
   * Separate from the ten area pairs; bind looks it up under large_area_unit_layout after all of
   * them.
   */
  @NonNull
  public final LinearLayout largeAreaUnitLayout;

  /**
   * Looked up last in bind, so a layout missing both this view and an earlier one reports the
   * earlier one.
   */
  @NonNull
  public final ImageView largeAreaUnitLoadingImage;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, so no field ever
   * holds null. Many arguments share the LinearLayout or TextView type, so the argument order must
   * match the call in bind; a swap would still compile but bind the wrong views.
   */
  private LargeAreaUnitFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout largeAreaUnitFragmentChugokuLayout,
      @NonNull TextView largeAreaUnitFragmentChugokuText,
      @NonNull LinearLayout largeAreaUnitFragmentHokaidoLayout,
      @NonNull TextView largeAreaUnitFragmentHokaidoText,
      @NonNull LinearLayout largeAreaUnitFragmentHokurikuLayout,
      @NonNull TextView largeAreaUnitFragmentHokurikuText,
      @NonNull LinearLayout largeAreaUnitFragmentKantoLayout,
      @NonNull TextView largeAreaUnitFragmentKantoText,
      @NonNull LinearLayout largeAreaUnitFragmentKinkiLayout,
      @NonNull TextView largeAreaUnitFragmentKinkiText,
      @NonNull LinearLayout largeAreaUnitFragmentKoshinetsuLayout,
      @NonNull TextView largeAreaUnitFragmentKoshinetsuText,
      @NonNull LinearLayout largeAreaUnitFragmentKyusyuOkinawaLayout,
      @NonNull TextView largeAreaUnitFragmentKyusyuOkinawaText,
      @NonNull LinearLayout largeAreaUnitFragmentShikokuLayout,
      @NonNull TextView largeAreaUnitFragmentShikokuText,
      @NonNull LinearLayout largeAreaUnitFragmentTohokuLayout,
      @NonNull TextView largeAreaUnitFragmentTohokuText,
      @NonNull LinearLayout largeAreaUnitFragmentTokaiLayout,
      @NonNull TextView largeAreaUnitFragmentTokaiText, @NonNull LinearLayout largeAreaUnitLayout,
      @NonNull ImageView largeAreaUnitLoadingImage) {
    this.rootView = rootView;
    this.largeAreaUnitFragmentChugokuLayout = largeAreaUnitFragmentChugokuLayout;
    this.largeAreaUnitFragmentChugokuText = largeAreaUnitFragmentChugokuText;
    this.largeAreaUnitFragmentHokaidoLayout = largeAreaUnitFragmentHokaidoLayout;
    this.largeAreaUnitFragmentHokaidoText = largeAreaUnitFragmentHokaidoText;
    this.largeAreaUnitFragmentHokurikuLayout = largeAreaUnitFragmentHokurikuLayout;
    this.largeAreaUnitFragmentHokurikuText = largeAreaUnitFragmentHokurikuText;
    this.largeAreaUnitFragmentKantoLayout = largeAreaUnitFragmentKantoLayout;
    this.largeAreaUnitFragmentKantoText = largeAreaUnitFragmentKantoText;
    this.largeAreaUnitFragmentKinkiLayout = largeAreaUnitFragmentKinkiLayout;
    this.largeAreaUnitFragmentKinkiText = largeAreaUnitFragmentKinkiText;
    this.largeAreaUnitFragmentKoshinetsuLayout = largeAreaUnitFragmentKoshinetsuLayout;
    this.largeAreaUnitFragmentKoshinetsuText = largeAreaUnitFragmentKoshinetsuText;
    this.largeAreaUnitFragmentKyusyuOkinawaLayout = largeAreaUnitFragmentKyusyuOkinawaLayout;
    this.largeAreaUnitFragmentKyusyuOkinawaText = largeAreaUnitFragmentKyusyuOkinawaText;
    this.largeAreaUnitFragmentShikokuLayout = largeAreaUnitFragmentShikokuLayout;
    this.largeAreaUnitFragmentShikokuText = largeAreaUnitFragmentShikokuText;
    this.largeAreaUnitFragmentTohokuLayout = largeAreaUnitFragmentTohokuLayout;
    this.largeAreaUnitFragmentTohokuText = largeAreaUnitFragmentTohokuText;
    this.largeAreaUnitFragmentTokaiLayout = largeAreaUnitFragmentTokaiLayout;
    this.largeAreaUnitFragmentTokaiText = largeAreaUnitFragmentTokaiText;
    this.largeAreaUnitLayout = largeAreaUnitLayout;
    this.largeAreaUnitLoadingImage = largeAreaUnitLoadingImage;
  }

  /**
   * Returns the same view that was passed to bind, typed as RelativeLayout instead of View so
   * callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes are not turned into layout params,
   * and the view stays detached until the caller adds it somewhere.
   */
  @NonNull
  public static LargeAreaUnitFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only so it can build layout params for the root. When
   * attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static LargeAreaUnitFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, and bind needs
    // that root.
    View root = inflater.inflate(R.layout.large_area_unit_fragment, parent, false);
    // Attaching happens before bind runs, so if a lookup then fails, the view has already been
    // added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each required view is found with findViewById, which searches rootView and its descendants.
   * For example, if the hokaido text view is absent, the first three lookups succeed and id is
   * left at R.id.large_area_unit_fragment_hokaido_text. The break then skips the return, and the
   * exception message ends with that ID's resource name in package:id/entry form.
   */
  @NonNull
  public static LargeAreaUnitFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds the ID to report.
    int id;
    // The throw below is reached only by breaking out of this labeled block; a run in which every
    // view is found returns from inside it.
    missingId: {
      id = R.id.large_area_unit_fragment_chugoku_layout;
      LinearLayout largeAreaUnitFragmentChugokuLayout = rootView.findViewById(id);
      if (largeAreaUnitFragmentChugokuLayout == null) {
        break missingId;
      }

      id = R.id.large_area_unit_fragment_chugoku_text;
      TextView largeAreaUnitFragmentChugokuText = rootView.findViewById(id);
      if (largeAreaUnitFragmentChugokuText == null) {
        break missingId;
      }

      id = R.id.large_area_unit_fragment_hokaido_layout;
      LinearLayout largeAreaUnitFragmentHokaidoLayout = rootView.findViewById(id);
      if (largeAreaUnitFragmentHokaidoLayout == null) {
        break missingId;
      }

      id = R.id.large_area_unit_fragment_hokaido_text;
      TextView largeAreaUnitFragmentHokaidoText = rootView.findViewById(id);
      if (largeAreaUnitFragmentHokaidoText == null) {
        break missingId;
      }

      id = R.id.large_area_unit_fragment_hokuriku_layout;
      LinearLayout largeAreaUnitFragmentHokurikuLayout = rootView.findViewById(id);
      if (largeAreaUnitFragmentHokurikuLayout == null) {
        break missingId;
      }

      id = R.id.large_area_unit_fragment_hokuriku_text;
      TextView largeAreaUnitFragmentHokurikuText = rootView.findViewById(id);
      if (largeAreaUnitFragmentHokurikuText == null) {
        break missingId;
      }

      id = R.id.large_area_unit_fragment_kanto_layout;
      LinearLayout largeAreaUnitFragmentKantoLayout = rootView.findViewById(id);
      if (largeAreaUnitFragmentKantoLayout == null) {
        break missingId;
      }

      id = R.id.large_area_unit_fragment_kanto_text;
      TextView largeAreaUnitFragmentKantoText = rootView.findViewById(id);
      if (largeAreaUnitFragmentKantoText == null) {
        break missingId;
      }

      id = R.id.large_area_unit_fragment_kinki_layout;
      LinearLayout largeAreaUnitFragmentKinkiLayout = rootView.findViewById(id);
      if (largeAreaUnitFragmentKinkiLayout == null) {
        break missingId;
      }

      id = R.id.large_area_unit_fragment_kinki_text;
      TextView largeAreaUnitFragmentKinkiText = rootView.findViewById(id);
      if (largeAreaUnitFragmentKinkiText == null) {
        break missingId;
      }

      id = R.id.large_area_unit_fragment_koshinetsu_layout;
      LinearLayout largeAreaUnitFragmentKoshinetsuLayout = rootView.findViewById(id);
      if (largeAreaUnitFragmentKoshinetsuLayout == null) {
        break missingId;
      }

      id = R.id.large_area_unit_fragment_koshinetsu_text;
      TextView largeAreaUnitFragmentKoshinetsuText = rootView.findViewById(id);
      if (largeAreaUnitFragmentKoshinetsuText == null) {
        break missingId;
      }

      id = R.id.large_area_unit_fragment_kyusyu_okinawa_layout;
      LinearLayout largeAreaUnitFragmentKyusyuOkinawaLayout = rootView.findViewById(id);
      if (largeAreaUnitFragmentKyusyuOkinawaLayout == null) {
        break missingId;
      }

      id = R.id.large_area_unit_fragment_kyusyu_okinawa_text;
      TextView largeAreaUnitFragmentKyusyuOkinawaText = rootView.findViewById(id);
      if (largeAreaUnitFragmentKyusyuOkinawaText == null) {
        break missingId;
      }

      id = R.id.large_area_unit_fragment_shikoku_layout;
      LinearLayout largeAreaUnitFragmentShikokuLayout = rootView.findViewById(id);
      if (largeAreaUnitFragmentShikokuLayout == null) {
        break missingId;
      }

      id = R.id.large_area_unit_fragment_shikoku_text;
      TextView largeAreaUnitFragmentShikokuText = rootView.findViewById(id);
      if (largeAreaUnitFragmentShikokuText == null) {
        break missingId;
      }

      id = R.id.large_area_unit_fragment_tohoku_layout;
      LinearLayout largeAreaUnitFragmentTohokuLayout = rootView.findViewById(id);
      if (largeAreaUnitFragmentTohokuLayout == null) {
        break missingId;
      }

      id = R.id.large_area_unit_fragment_tohoku_text;
      TextView largeAreaUnitFragmentTohokuText = rootView.findViewById(id);
      if (largeAreaUnitFragmentTohokuText == null) {
        break missingId;
      }

      id = R.id.large_area_unit_fragment_tokai_layout;
      LinearLayout largeAreaUnitFragmentTokaiLayout = rootView.findViewById(id);
      if (largeAreaUnitFragmentTokaiLayout == null) {
        break missingId;
      }

      id = R.id.large_area_unit_fragment_tokai_text;
      TextView largeAreaUnitFragmentTokaiText = rootView.findViewById(id);
      if (largeAreaUnitFragmentTokaiText == null) {
        break missingId;
      }

      id = R.id.large_area_unit_layout;
      LinearLayout largeAreaUnitLayout = rootView.findViewById(id);
      if (largeAreaUnitLayout == null) {
        break missingId;
      }

      id = R.id.large_area_unit_loading_image;
      ImageView largeAreaUnitLoadingImage = rootView.findViewById(id);
      if (largeAreaUnitLoadingImage == null) {
        break missingId;
      }

      // The cast needs the layout root to be a RelativeLayout. Any other root type throws
      // ClassCastException here, even after every lookup has passed.
      return new LargeAreaUnitFragmentBinding((RelativeLayout) rootView,
          largeAreaUnitFragmentChugokuLayout, largeAreaUnitFragmentChugokuText,
          largeAreaUnitFragmentHokaidoLayout, largeAreaUnitFragmentHokaidoText,
          largeAreaUnitFragmentHokurikuLayout, largeAreaUnitFragmentHokurikuText,
          largeAreaUnitFragmentKantoLayout, largeAreaUnitFragmentKantoText,
          largeAreaUnitFragmentKinkiLayout, largeAreaUnitFragmentKinkiText,
          largeAreaUnitFragmentKoshinetsuLayout, largeAreaUnitFragmentKoshinetsuText,
          largeAreaUnitFragmentKyusyuOkinawaLayout, largeAreaUnitFragmentKyusyuOkinawaText,
          largeAreaUnitFragmentShikokuLayout, largeAreaUnitFragmentShikokuText,
          largeAreaUnitFragmentTohokuLayout, largeAreaUnitFragmentTohokuText,
          largeAreaUnitFragmentTokaiLayout, largeAreaUnitFragmentTokaiText, largeAreaUnitLayout,
          largeAreaUnitLoadingImage);
    }
    // getResourceName turns the numeric ID back into its resource name for the message; an ID
    // unknown to these resources would make it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers get either a binding with every field set
    // or no binding at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
