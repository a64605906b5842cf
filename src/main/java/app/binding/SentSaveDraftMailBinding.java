/*
 * Binds activity_sent_save_draft_mail for the mail list screens. inflate builds the layout, and
 * bind finds the ad container, the search toolbar and the list in that order, handing the first
 * two to RootOnlyBinding and SearchToolbarBinding. bind returns only when all three exist.
 * Otherwise it throws with the first missing id, or lets the toolbar's own exception propagate.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.module.view.CustomRecyclerView;
import com.evmerel.emailwriting.R;

/**
 * Binding for the sent, saved and draft mail lists: the search toolbar, the list and the ad
 * container.
 */
public final class SentSaveDraftMailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * layoutBanner is the view under rlAds, the same id the other screens bind as adLayout or
   * adView.
   */
  @NonNull
  public final RootOnlyBinding layoutBanner;

  @NonNull
  public final SearchToolbarBinding tbMain;

  @NonNull
  public final CustomRecyclerView rvSentMail;

  private SentSaveDraftMailBinding(@NonNull RelativeLayout rootView,
      @NonNull RootOnlyBinding layoutBanner, @NonNull SearchToolbarBinding tbMain,
      @NonNull CustomRecyclerView rvSentMail) {
    this.rootView = rootView;
    this.layoutBanner = layoutBanner;
    this.tbMain = tbMain;
    this.rvSentMail = rvSentMail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SentSaveDraftMailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SentSaveDraftMailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached during inflation; attaching, when asked, happens in the next step
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_sent_save_draft_mail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SentSaveDraftMailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    missingId: {
      id = R.id.rlAds;
      View layoutBannerView = ViewBindings.findChildViewById(rootView, id);
      if (layoutBannerView == null) {
        break missingId;
      }
      RootOnlyBinding layoutBanner = RootOnlyBinding.bind(layoutBannerView);

      id = R.id.tbMain;
      View tbMainView = ViewBindings.findChildViewById(rootView, id);
      if (tbMainView == null) {
        break missingId;
      }
      SearchToolbarBinding tbMain = SearchToolbarBinding.bind(tbMainView);

      id = R.id.rvSentMail;
      // The view under rvSentMail must be a CustomRecyclerView; another type throws
      // ClassCastException on assignment.
      CustomRecyclerView rvSentMail = ViewBindings.findChildViewById(rootView, id);
      if (rvSentMail == null) {
        break missingId;
      }

      // All three lookups succeeded when this line runs; the root must be a RelativeLayout for the
      // cast to succeed.
      return new SentSaveDraftMailBinding((RelativeLayout) rootView, layoutBanner, tbMain,
          rvSentMail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
