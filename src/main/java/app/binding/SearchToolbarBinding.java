/*
 * Binds the included toolbar that ActivitySubCategoryBinding and SentSaveDraftMailBinding find
 * under tbMain and pass here. bind requires all seven children and checks them in field order. Any
 * absent child makes bind throw with its id, and that exception propagates out of the parent's
 * bind, so neither list screen gets a binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evmerel.emailwriting.R;

/**
 * Binds the toolbar of the list screens: title, search field and the search, select-all and
 * delete icons. There is no inflate, so the caller supplies the included view.
 */
public final class SearchToolbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatTextView tvToolbarTitle;

  /**
   * The only editable view here; both list screens share it under the same id.
   */
  @NonNull
  public final AppCompatEditText edtSearchSubCategory;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final AppCompatImageView ivCloseSearch;

  @NonNull
  public final AppCompatImageView ivSelectAll;

  @NonNull
  public final AppCompatImageView ivDelete;

  /**
   * Private: instances come only from bind, which guarantees every field is non-null.
   */
  private SearchToolbarBinding(@NonNull Toolbar rootView, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatTextView tvToolbarTitle, @NonNull AppCompatEditText edtSearchSubCategory,
      @NonNull AppCompatImageView ivSearch, @NonNull AppCompatImageView ivCloseSearch,
      @NonNull AppCompatImageView ivSelectAll, @NonNull AppCompatImageView ivDelete) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvToolbarTitle = tvToolbarTitle;
    this.edtSearchSubCategory = edtSearchSubCategory;
    this.ivSearch = ivSearch;
    this.ivCloseSearch = ivCloseSearch;
    this.ivSelectAll = ivSelectAll;
    this.ivDelete = ivDelete;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchToolbarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    missingId: {
      // Every check runs below the given toolbar, so ids reused elsewhere on the screen do not
      // interfere.
      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvToolbarTitle;
      AppCompatTextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      id = R.id.edtSearchSubCategory;
      // The view under edtSearchSubCategory must be an AppCompatEditText; a plain TextView there
      // throws ClassCastException on assignment rather than breaking out.
      AppCompatEditText edtSearchSubCategory = ViewBindings.findChildViewById(rootView, id);
      if (edtSearchSubCategory == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      AppCompatImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ivCloseSearch;
      AppCompatImageView ivCloseSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseSearch == null) {
        break missingId;
      }

      id = R.id.ivSelectAll;
      AppCompatImageView ivSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectAll == null) {
        break missingId;
      }

      // Example: if only ivDelete is absent, six lookups succeed and the message names ivDelete.
      id = R.id.ivDelete;
      AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      // The root must be an androidx.appcompat Toolbar for this cast to succeed.
      return new SearchToolbarBinding((Toolbar) rootView, ivBack, tvToolbarTitle,
          edtSearchSubCategory, ivSearch, ivCloseSearch, ivSelectAll, ivDelete);
    }
    // The message carries the full resource name, for example one ending in id/ivSearch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
