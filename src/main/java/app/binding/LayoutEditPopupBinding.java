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

public final class LayoutEditPopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; both are set from the one cast in bind.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ConstraintLayout clUpdateView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final AppCompatImageView ivRename;

  @NonNull
  public final AppCompatTextView tvDelete;

  @NonNull
  public final AppCompatTextView tvRename;

  @NonNull
  public final View vwDivider;

  private LayoutEditPopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ConstraintLayout clUpdateView,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivDelete,
      @NonNull AppCompatImageView ivRename, @NonNull AppCompatTextView tvDelete,
      @NonNull AppCompatTextView tvRename, @NonNull View vwDivider) {
    this.rootView = rootView;
    this.container = container;
    this.clUpdateView = clUpdateView;
    this.ivClose = ivClose;
    this.ivDelete = ivDelete;
    this.ivRename = ivRename;
    this.tvDelete = tvDelete;
    this.tvRename = tvRename;
    this.vwDivider = vwDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEditPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root is not attached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEditPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the call returns the popup's own root. When
    // attachToParent is true, parent must be non-null for addView below.
    View root = inflater.inflate(R.layout.layout_edit_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEditPopupBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    missingId: {
      // The cast precedes all lookups, so a root of another type throws ClassCastException before
      // any id is checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.clUpdateView;
      ConstraintLayout clUpdateView = ViewBindings.findChildViewById(rootView, id);
      if (clUpdateView == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivRename;
      AppCompatImageView ivRename = ViewBindings.findChildViewById(rootView, id);
      if (ivRename == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      AppCompatTextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvRename;
      AppCompatTextView tvRename = ViewBindings.findChildViewById(rootView, id);
      if (tvRename == null) {
        break missingId;
      }

      id = R.id.vwDivider;
      // The lookup is generic, so its result takes the assigned type. A View target accepts any
      // widget with this id, whereas the typed lookups above throw ClassCastException if the found
      // view is of another class.
      View vwDivider = ViewBindings.findChildViewById(rootView, id);
      if (vwDivider == null) {
        break missingId;
      }

      return new LayoutEditPopupBinding((ConstraintLayout) rootView, container, clUpdateView, ivClose,
          ivDelete, ivRename, tvDelete, tvRename, vwDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
