/*
 * Wraps a toolbar view the caller already holds and exposes its back button, title and action text
 * as typed fields. bind is the only way in: it looks up each child by id, then either builds the
 * binding or throws with the name of the first child it could not find. getRoot returns the same
 * Toolbar, for the caller to attach or show.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evmerel.emailwriting.R;

/**
 * Binds the toolbar of the new template screen: back, title and a text action. There is no
 * inflate, so the caller supplies the included view.
 */
public final class SubCategoryToolbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final AppCompatTextView tvToolbarTitle;

  @NonNull
  public final AppCompatTextView tvToolbarAction;

  private SubCategoryToolbarBinding(@NonNull Toolbar rootView, @NonNull AppCompatImageView btnBack,
      @NonNull AppCompatTextView tvToolbarTitle, @NonNull AppCompatTextView tvToolbarAction) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.tvToolbarTitle = tvToolbarTitle;
    this.tvToolbarAction = tvToolbarAction;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  /**
   * The passed view must itself be the Toolbar, because it is cast at the end. The children are
   * looked up in the order btnBack, title, action, so when several are missing only the first
   * one's id is reported.
   */
  @NonNull
  public static SubCategoryToolbarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    missingId: {
      id = R.id.btnBack;
      AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.tvToolbarTitle;
      AppCompatTextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      id = R.id.tvToolbarAction;
      AppCompatTextView tvToolbarAction = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarAction == null) {
        break missingId;
      }

      return new SubCategoryToolbarBinding((Toolbar) rootView, btnBack, tvToolbarTitle,
          tvToolbarAction);
    }
    // getResourceName turns the int id into its package:type/name form, so the message names the
    // view instead of showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
