package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.module.view.CustomRecyclerView;
import com.evmerel.emailwriting.R;

public final class DialogNewCategoryAddBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView container;

  @NonNull
  public final AppCompatEditText edtCategory;

  @NonNull
  public final AppCompatImageView ivCatIcon;

  @NonNull
  public final CustomRecyclerView rvCatIcon;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvError;

  @NonNull
  public final AppCompatTextView tvSave;

  @NonNull
  public final AppCompatTextView tvTitle;

  private DialogNewCategoryAddBinding(@NonNull CardView rootView, @NonNull CardView container,
      @NonNull AppCompatEditText edtCategory, @NonNull AppCompatImageView ivCatIcon,
      @NonNull CustomRecyclerView rvCatIcon, @NonNull AppCompatTextView tvCancel,
      @NonNull AppCompatTextView tvError, @NonNull AppCompatTextView tvSave,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.container = container;
    this.edtCategory = edtCategory;
    this.ivCatIcon = ivCatIcon;
    this.rvCatIcon = rvCatIcon;
    this.tvCancel = tvCancel;
    this.tvError = tvError;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewCategoryAddBinding inflate(@NonNull LayoutInflater inflater) {
    // One-argument form for use without a container; the root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewCategoryAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the code below, so the returned root is the layout's CardView and not
    // the parent.
    View root = inflater.inflate(R.layout.dialog_newcategory_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewCategoryAddBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    missingId: {
      // The cast runs first, so a root that is not a CardView throws ClassCastException before any
      // child lookup.
      CardView container = (CardView) rootView;

      // id is reassigned before each lookup so that, when a lookup returns null, the labelled
      // break leaves it holding that view's id. Example: if edtCategory exists but ivCatIcon does
      // not, id ends as R.id.ivCatIcon and tvSave is never searched.
      id = R.id.edtCategory;
      AppCompatEditText edtCategory = ViewBindings.findChildViewById(rootView, id);
      if (edtCategory == null) {
        break missingId;
      }

      id = R.id.ivCatIcon;
      AppCompatImageView ivCatIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCatIcon == null) {
        break missingId;
      }

      id = R.id.rvCatIcon;
      CustomRecyclerView rvCatIcon = ViewBindings.findChildViewById(rootView, id);
      if (rvCatIcon == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvError;
      AppCompatTextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvSave;
      AppCompatTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogNewCategoryAddBinding((CardView) rootView, container, edtCategory, ivCatIcon,
          rvCatIcon, tvCancel, tvError, tvSave, tvTitle);
    }
    // The numeric id is turned back into its resource name only on this failure path, for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
