/*
 * Binds activity_send_mail, the compose screen, in one pass and keeps its fourteen required views
 * as final fields. The ad container and toolbar are found first and handed to RootOnlyBinding and
 * MailToolbarBinding. The From group, the To group, subject and body follow, each field paired
 * with its error text. bind returns only a fully populated binding; otherwise it throws with the
 * first id it failed to find, and the nested toolbar bind can throw for its own children.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evmerel.emailwriting.R;

/**
 * Binding for the compose screen: From and To fields with their icons and errors, subject and
 * body with their errors, the toolbar and the ad container.
 */
public final class SendMailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Named adView here, but it is the view under rlAds, the same id the other screens bind as
   * adLayout or layoutBanner.
   */
  @NonNull
  public final RootOnlyBinding adView;

  @NonNull
  public final MailToolbarBinding toolbar;

  /**
   * llFrom is required in addition to ivFromEmail, edtFrom and tvFromError; the lookups all start
   * from the root and do not check that those three sit inside it.
   */
  @NonNull
  public final LinearLayout llFrom;

  @NonNull
  public final AppCompatImageView ivFromEmail;

  @NonNull
  public final AppCompatEditText edtFrom;

  @NonNull
  public final AppCompatTextView tvFromError;

  @NonNull
  public final LinearLayout llTo;

  @NonNull
  public final AppCompatImageView ivToEmail;

  @NonNull
  public final AppCompatEditText edtTo;

  @NonNull
  public final AppCompatTextView tvToError;

  @NonNull
  public final AppCompatEditText edtSubject;

  @NonNull
  public final AppCompatTextView tvSubjectError;

  @NonNull
  public final AppCompatEditText edtDescription;

  @NonNull
  public final AppCompatTextView tvDescriptoinError;

  private SendMailBinding(@NonNull RelativeLayout rootView, @NonNull RootOnlyBinding adView,
      @NonNull MailToolbarBinding toolbar, @NonNull LinearLayout llFrom,
      @NonNull AppCompatImageView ivFromEmail, @NonNull AppCompatEditText edtFrom,
      @NonNull AppCompatTextView tvFromError, @NonNull LinearLayout llTo,
      @NonNull AppCompatImageView ivToEmail, @NonNull AppCompatEditText edtTo,
      @NonNull AppCompatTextView tvToError, @NonNull AppCompatEditText edtSubject,
      @NonNull AppCompatTextView tvSubjectError, @NonNull AppCompatEditText edtDescription,
      @NonNull AppCompatTextView tvDescriptoinError) {
    this.rootView = rootView;
    this.adView = adView;
    this.toolbar = toolbar;
    this.llFrom = llFrom;
    this.ivFromEmail = ivFromEmail;
    this.edtFrom = edtFrom;
    this.tvFromError = tvFromError;
    this.llTo = llTo;
    this.ivToEmail = ivToEmail;
    this.edtTo = edtTo;
    this.tvToError = tvToError;
    this.edtSubject = edtSubject;
    this.tvSubjectError = tvSubjectError;
    this.edtDescription = edtDescription;
    this.tvDescriptoinError = tvDescriptoinError;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SendMailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SendMailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout name differs from the class name: this class binds activity_send_mail.
    View root = inflater.inflate(R.layout.activity_send_mail, parent, false);
    if (attachToParent) {
      // addView is called on parent, so attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SendMailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    missingId: {
      // The ad container is checked first, so a layout missing both rlAds and an edit field
      // reports rlAds.
      id = R.id.rlAds;
      View adViewView = ViewBindings.findChildViewById(rootView, id);
      if (adViewView == null) {
        break missingId;
      }
      RootOnlyBinding adView = RootOnlyBinding.bind(adViewView);

      id = R.id.tbMain;
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      // MailToolbarBinding.bind runs before the remaining checks, so a missing toolbar child
      // throws from there even if later ids here are also missing.
      MailToolbarBinding toolbar = MailToolbarBinding.bind(toolbarView);

      id = R.id.llFrom;
      LinearLayout llFrom = ViewBindings.findChildViewById(rootView, id);
      if (llFrom == null) {
        break missingId;
      }

      id = R.id.ivFromEmail;
      AppCompatImageView ivFromEmail = ViewBindings.findChildViewById(rootView, id);
      if (ivFromEmail == null) {
        break missingId;
      }

      id = R.id.edtFrom;
      // Each field is cast to its declared type on assignment; a view of another class under
      // edtFrom throws ClassCastException instead of breaking out.
      AppCompatEditText edtFrom = ViewBindings.findChildViewById(rootView, id);
      if (edtFrom == null) {
        break missingId;
      }

      id = R.id.tvFromError;
      AppCompatTextView tvFromError = ViewBindings.findChildViewById(rootView, id);
      if (tvFromError == null) {
        break missingId;
      }

      id = R.id.llTo;
      LinearLayout llTo = ViewBindings.findChildViewById(rootView, id);
      if (llTo == null) {
        break missingId;
      }

      id = R.id.ivToEmail;
      AppCompatImageView ivToEmail = ViewBindings.findChildViewById(rootView, id);
      if (ivToEmail == null) {
        break missingId;
      }

      id = R.id.edtTo;
      AppCompatEditText edtTo = ViewBindings.findChildViewById(rootView, id);
      if (edtTo == null) {
        break missingId;
      }

      id = R.id.tvToError;
      AppCompatTextView tvToError = ViewBindings.findChildViewById(rootView, id);
      if (tvToError == null) {
        break missingId;
      }

      // Subject and body have no icon or container here, only a field and its error text.
      id = R.id.edtSubject;
      AppCompatEditText edtSubject = ViewBindings.findChildViewById(rootView, id);
      if (edtSubject == null) {
        break missingId;
      }

      id = R.id.tvSubjectError;
      AppCompatTextView tvSubjectError = ViewBindings.findChildViewById(rootView, id);
      if (tvSubjectError == null) {
        break missingId;
      }

      id = R.id.edtDescription;
      AppCompatEditText edtDescription = ViewBindings.findChildViewById(rootView, id);
      if (edtDescription == null) {
        break missingId;
      }

      // Last check: with only this view missing, thirteen lookups succeed and the message names
      // tvDescriptoinError.
      id = R.id.tvDescriptoinError;
      AppCompatTextView tvDescriptoinError = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptoinError == null) {
        break missingId;
      }

      // The arguments follow the constructor's order, which matches the field order; swapping two
      // views of the same type here would still compile.
      return new SendMailBinding((RelativeLayout) rootView, adView, toolbar, llFrom, ivFromEmail,
          edtFrom, tvFromError, llTo, ivToEmail, edtTo, tvToError, edtSubject, tvSubjectError,
          edtDescription, tvDescriptoinError);
    }
    // id holds the last value assigned, which is the first missing view in the order above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
