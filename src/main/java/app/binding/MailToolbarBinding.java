/*
 * Binds an included Toolbar that holds back, title, action text, undo, redo and send views.
 * SendMailBinding and ActivitySentDraftSavedPreviewBinding find that toolbar under tbMain and pass
 * it to bind. A screen therefore reaches these views through its own binding's toolbar field. bind
 * checks the six children in order and throws with the first missing id.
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
 * Binds the toolbar of the compose and preview screens. There is no inflate, so the caller
 * supplies the included view.
 */
public final class MailToolbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  @NonNull
  public final AppCompatTextView actionText;

  @NonNull
  public final AppCompatImageView undoButton;

  @NonNull
  public final AppCompatImageView redoButton;

  @NonNull
  public final AppCompatImageView sendButton;

  private MailToolbarBinding(@NonNull Toolbar rootView, @NonNull AppCompatImageView backButton,
      @NonNull AppCompatTextView toolbarTitle, @NonNull AppCompatTextView actionText,
      @NonNull AppCompatImageView undoButton, @NonNull AppCompatImageView redoButton,
      @NonNull AppCompatImageView sendButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.toolbarTitle = toolbarTitle;
    this.actionText = actionText;
    this.undoButton = undoButton;
    this.redoButton = redoButton;
    this.sendButton = sendButton;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    // Returns the Toolbar passed to bind, the same view the parent binding found under tbMain.
    return rootView;
  }

  @NonNull
  public static MailToolbarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    missingId: {
      id = R.id.backButton;
      // Lookups run under the given toolbar, so these ids only need to be unique inside it for the
      // right view to be found.
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      AppCompatTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.actionText;
      AppCompatTextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.undoButton;
      AppCompatImageView undoButton = ViewBindings.findChildViewById(rootView, id);
      if (undoButton == null) {
        break missingId;
      }

      id = R.id.redoButton;
      AppCompatImageView redoButton = ViewBindings.findChildViewById(rootView, id);
      if (redoButton == null) {
        break missingId;
      }

      id = R.id.sendButton;
      AppCompatImageView sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      // The cast requires the included view to be an androidx Toolbar; a platform Toolbar or any
      // other view throws ClassCastException.
      return new MailToolbarBinding((Toolbar) rootView, backButton, toolbarTitle, actionText,
          undoButton, redoButton, sendButton);
    }
    // Because this runs inside the parent's bind, a missing sendButton surfaces there as this
    // exception, naming sendButton rather than tbMain.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
