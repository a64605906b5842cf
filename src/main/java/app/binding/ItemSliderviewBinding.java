package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evmerel.emailwriting.R;

public final class ItemSliderviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; both are taken from the single cast in bind.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatTextView tvBody;

  @NonNull
  public final AppCompatTextView tvCategoryTitle;

  @NonNull
  public final AppCompatTextView tvSubCategoryTitle;

  private ItemSliderviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull AppCompatTextView tvBody,
      @NonNull AppCompatTextView tvCategoryTitle, @NonNull AppCompatTextView tvSubCategoryTitle) {
    this.rootView = rootView;
    this.container = container;
    this.tvBody = tvBody;
    this.tvCategoryTitle = tvCategoryTitle;
    this.tvSubCategoryTitle = tvSubCategoryTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSliderviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the parent only supplies layout params. addView below does the
    // attaching, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_sliderview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSliderviewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type throws ClassCastException even
      // if all three texts exist.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.tvBody;
      AppCompatTextView tvBody = ViewBindings.findChildViewById(rootView, id);
      if (tvBody == null) {
        break missingId;
      }

      id = R.id.tvCategoryTitle;
      AppCompatTextView tvCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryTitle == null) {
        break missingId;
      }

      id = R.id.tvSubCategoryTitle;
      AppCompatTextView tvSubCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubCategoryTitle == null) {
        break missingId;
      }

      return new ItemSliderviewBinding((ConstraintLayout) rootView, container, tvBody,
          tvCategoryTitle, tvSubCategoryTitle);
    }
    // getResourceName maps the numeric id back to its full resource name, for example one ending
    // in id/tvBody when tvBody was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
