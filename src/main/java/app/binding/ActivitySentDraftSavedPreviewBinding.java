/*
 * Looks up the preview screen's views once and keeps them as final fields. inflate builds
 * activity_sent_draft_saved_preview and passes the root to bind. bind checks every required view
 * in a fixed order and hands the ad and toolbar containers to their own bindings. It then either
 * returns a complete binding or throws, naming the first view it could not find, so a binding
 * never exists with a missing view.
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

import com.evmerel.emailwriting.R;

/**
 * Binding for the mail preview: from, to, subject, body and time, the toolbar and the ad
 * container.
 */
public final class ActivitySentDraftSavedPreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RootOnlyBinding adLayout;

  @NonNull
  public final MailToolbarBinding toolbar;

  @NonNull
  public final AppCompatTextView fromMailText;

  @NonNull
  public final AppCompatTextView toMailText;

  @NonNull
  public final AppCompatTextView subjectText;

  @NonNull
  public final AppCompatTextView bodyText;

  @NonNull
  public final AppCompatTextView timeText;

  private ActivitySentDraftSavedPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull RootOnlyBinding adLayout, @NonNull MailToolbarBinding toolbar,
      @NonNull AppCompatTextView fromMailText, @NonNull AppCompatTextView toMailText,
      @NonNull AppCompatTextView subjectText, @NonNull AppCompatTextView bodyText,
      @NonNull AppCompatTextView timeText) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.toolbar = toolbar;
    this.fromMailText = fromMailText;
    this.toMailText = toMailText;
    this.subjectText = subjectText;
    this.bodyText = bodyText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySentDraftSavedPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySentDraftSavedPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that parent only supplies the root's layout params;
    // attaching happens separately below, and when attachToParent is true parent is dereferenced,
    // so it must be given.
    View root = inflater.inflate(R.layout.activity_sent_draft_saved_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySentDraftSavedPreviewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it holds the id that failed; with both
      // tvSubject and tvBody missing, the message names tvSubject because it is checked first.
      id = R.id.rlAds;
      // findChildViewById searches below rootView, not rootView itself.
      View adLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (adLayoutView == null) {
        break missingId;
      }
      // The view found under rlAds gets its own binding as the adLayout field.
      RootOnlyBinding adLayout = RootOnlyBinding.bind(adLayoutView);

      id = R.id.tbMain;
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      // The toolbar's children are checked by MailToolbarBinding.bind, so a missing toolbar button
      // throws from there with that button's id rather than tbMain.
      MailToolbarBinding toolbar = MailToolbarBinding.bind(toolbarView);

      id = R.id.tvFromMail;
      AppCompatTextView fromMailText = ViewBindings.findChildViewById(rootView, id);
      if (fromMailText == null) {
        break missingId;
      }

      id = R.id.tvToMail;
      AppCompatTextView toMailText = ViewBindings.findChildViewById(rootView, id);
      if (toMailText == null) {
        break missingId;
      }

      id = R.id.tvSubject;
      AppCompatTextView subjectText = ViewBindings.findChildViewById(rootView, id);
      if (subjectText == null) {
        break missingId;
      }

      id = R.id.tvBody;
      AppCompatTextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = R.id.tvTime;
      AppCompatTextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new ActivitySentDraftSavedPreviewBinding((RelativeLayout) rootView, adLayout, toolbar,
          fromMailText, toMailText, subjectText, bodyText, timeText);
    }
    // Example: a missing tvTime yields a message ending in id/tvTime, since getResourceName
    // returns the package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
