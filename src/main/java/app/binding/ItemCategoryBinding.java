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

public final class ItemCategoryBinding implements ViewBinding {
  /**
   * The root is reachable only through getRoot; this class keeps no public alias for it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clNewCategory;

  @NonNull
  public final AppCompatImageView ivAdd;

  @NonNull
  public final AppCompatImageView ivBgCategory;

  @NonNull
  public final AppCompatImageView ivBgNew;

  @NonNull
  public final AppCompatImageView ivCategory;

  @NonNull
  public final AppCompatImageView ivMore;

  @NonNull
  public final AppCompatTextView tvAddCategory;

  @NonNull
  public final AppCompatTextView tvCategoryName;

  private ItemCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clNewCategory, @NonNull AppCompatImageView ivAdd,
      @NonNull AppCompatImageView ivBgCategory, @NonNull AppCompatImageView ivBgNew,
      @NonNull AppCompatImageView ivCategory, @NonNull AppCompatImageView ivMore,
      @NonNull AppCompatTextView tvAddCategory, @NonNull AppCompatTextView tvCategoryName) {
    this.rootView = rootView;
    this.clNewCategory = clNewCategory;
    this.ivAdd = ivAdd;
    this.ivBgCategory = ivBgCategory;
    this.ivBgNew = ivBgNew;
    this.ivCategory = ivCategory;
    this.ivMore = ivMore;
    this.tvAddCategory = tvAddCategory;
    this.tvCategoryName = tvCategoryName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent without attaching, so it gets parent-specific layout
    // params while the method still returns the item view. Attaching only happens below, when
    // asked.
    View root = inflater.inflate(R.layout.item_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    missingId: {
      // No root cast happens before the lookups, so all eight ids are checked first.
      id = R.id.clNewCategory;
      ConstraintLayout clNewCategory = ViewBindings.findChildViewById(rootView, id);
      if (clNewCategory == null) {
        break missingId;
      }

      id = R.id.ivAdd;
      AppCompatImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.ivBgCategory;
      AppCompatImageView ivBgCategory = ViewBindings.findChildViewById(rootView, id);
      if (ivBgCategory == null) {
        break missingId;
      }

      id = R.id.ivBgNew;
      AppCompatImageView ivBgNew = ViewBindings.findChildViewById(rootView, id);
      if (ivBgNew == null) {
        break missingId;
      }

      id = R.id.ivCategory;
      AppCompatImageView ivCategory = ViewBindings.findChildViewById(rootView, id);
      if (ivCategory == null) {
        break missingId;
      }

      id = R.id.ivMore;
      AppCompatImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.tvAddCategory;
      AppCompatTextView tvAddCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvAddCategory == null) {
        break missingId;
      }

      id = R.id.tvCategoryName;
      AppCompatTextView tvCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryName == null) {
        break missingId;
      }

      // This cast is the only type check on the root; a root that is not a ConstraintLayout throws
      // ClassCastException here instead of the missing-view exception.
      return new ItemCategoryBinding((ConstraintLayout) rootView, clNewCategory, ivAdd,
          ivBgCategory, ivBgNew, ivCategory, ivMore, tvAddCategory, tvCategoryName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
