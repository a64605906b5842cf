/*
 * Holds the category screen's views, found once from activity_sub_category. inflate creates the
 * layout and defers to bind. bind looks up the ad container, the search toolbar, the list and the
 * add button in that order, and either returns them all or throws naming the first missing id. The
 * toolbar's own children are checked by SearchToolbarBinding.bind during the same call.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.module.view.CustomRecyclerView;
import com.evmerel.emailwriting.R;

/**
 * Binding for the templates of a category: the search toolbar, the list, the add button and
 * the ad container.
 */
public final class ActivitySubCategoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RootOnlyBinding adLayout;

  @NonNull
  public final SearchToolbarBinding tbMain;

  @NonNull
  public final CustomRecyclerView rvSubCategory;

  @NonNull
  public final AppCompatTextView btnAdd;

  private ActivitySubCategoryBinding(@NonNull RelativeLayout rootView,
      @NonNull RootOnlyBinding adLayout, @NonNull SearchToolbarBinding tbMain,
      @NonNull CustomRecyclerView rvSubCategory, @NonNull AppCompatTextView btnAdd) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.tbMain = tbMain;
    this.rvSubCategory = rvSubCategory;
    this.btnAdd = btnAdd;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take layout params from parent without
    // being added twice.
    View root = inflater.inflate(R.layout.activity_sub_category, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubCategoryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    missingId: {
      id = R.id.rlAds;
      View adLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (adLayoutView == null) {
        break missingId;
      }
      RootOnlyBinding adLayout = RootOnlyBinding.bind(adLayoutView);

      id = R.id.tbMain;
      View tbMainView = ViewBindings.findChildViewById(rootView, id);
      if (tbMainView == null) {
        break missingId;
      }
      // A view missing inside the toolbar throws from SearchToolbarBinding.bind, naming that
      // child's id rather than tbMain.
      SearchToolbarBinding tbMain = SearchToolbarBinding.bind(tbMainView);

      id = R.id.rvSubCategory;
      // The lookup result is cast to the declared type on assignment, so a view of another class
      // under this id throws ClassCastException instead of breaking out.
      CustomRecyclerView rvSubCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvSubCategory == null) {
        break missingId;
      }

      id = R.id.btnAdd;
      AppCompatTextView btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout, the type getRoot returns.
      return new ActivitySubCategoryBinding((RelativeLayout) rootView, adLayout, tbMain,
          rvSubCategory, btnAdd);
    }
    // id still holds the value set just before the failing check, for example btnAdd when only the
    // add button is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
