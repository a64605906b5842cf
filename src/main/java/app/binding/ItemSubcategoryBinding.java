package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evmerel.emailwriting.R;
import com.evmerel.emailwriting.utils.view.SwipeLayout;

public final class ItemSubcategoryBinding implements ViewBinding {
  /**
   * Private root; container holds the same SwipeLayout publicly.
   */
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final ConstraintLayout clDelete;

  @NonNull
  public final ConstraintLayout clSubCategory;

  @NonNull
  public final AppCompatImageView ivMove;

  @NonNull
  public final AppCompatImageView ivRedLine;

  @NonNull
  public final AppCompatImageView ivSelect;

  @NonNull
  public final AppCompatImageView rightView;

  @NonNull
  public final SwipeLayout container;

  @NonNull
  public final AppCompatTextView tvSubCategoryName;

  private ItemSubcategoryBinding(@NonNull SwipeLayout rootView, @NonNull ConstraintLayout clDelete,
      @NonNull ConstraintLayout clSubCategory, @NonNull AppCompatImageView ivMove,
      @NonNull AppCompatImageView ivRedLine, @NonNull AppCompatImageView ivSelect,
      @NonNull AppCompatImageView rightView, @NonNull SwipeLayout container,
      @NonNull AppCompatTextView tvSubCategoryName) {
    this.rootView = rootView;
    this.clDelete = clDelete;
    this.clSubCategory = clSubCategory;
    this.ivMove = ivMove;
    this.ivRedLine = ivRedLine;
    this.ivSelect = ivSelect;
    this.rightView = rightView;
    this.container = container;
    this.tvSubCategoryName = tvSubCategoryName;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubcategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching, so the item's own root comes back. A true
    // attachToParent with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.item_subcategory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubcategoryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    missingId: {
      // Each lookup sets id first, so the break leaves the missing view's id in it. Example: if
      // clDelete and clSubCategory exist but ivMove does not, id is R.id.ivMove and the remaining
      // four lookups are skipped.
      id = R.id.clDelete;
      ConstraintLayout clDelete = ViewBindings.findChildViewById(rootView, id);
      if (clDelete == null) {
        break missingId;
      }

      id = R.id.clSubCategory;
      ConstraintLayout clSubCategory = ViewBindings.findChildViewById(rootView, id);
      if (clSubCategory == null) {
        break missingId;
      }

      id = R.id.ivMove;
      AppCompatImageView ivMove = ViewBindings.findChildViewById(rootView, id);
      if (ivMove == null) {
        break missingId;
      }

      id = R.id.ivRedLine;
      AppCompatImageView ivRedLine = ViewBindings.findChildViewById(rootView, id);
      if (ivRedLine == null) {
        break missingId;
      }

      id = R.id.ivSelect;
      AppCompatImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.right_view;
      AppCompatImageView rightView = ViewBindings.findChildViewById(rootView, id);
      if (rightView == null) {
        break missingId;
      }

      // A root that is not a SwipeLayout throws ClassCastException here, but only once the six
      // earlier lookups have all succeeded.
      SwipeLayout container = (SwipeLayout) rootView;

      id = R.id.tvSubCategoryName;
      AppCompatTextView tvSubCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvSubCategoryName == null) {
        break missingId;
      }

      return new ItemSubcategoryBinding((SwipeLayout) rootView, clDelete, clSubCategory, ivMove,
          ivRedLine, ivSelect, rightView, container, tvSubCategoryName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
