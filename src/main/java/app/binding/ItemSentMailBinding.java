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
import com.evmerel.emailwriting.utils.view.SwipeLayout;

public final class ItemSentMailBinding implements ViewBinding {
  /**
   * getRoot returns this typed as SwipeLayout, so callers need no cast.
   */
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final ConstraintLayout clDelete;

  @NonNull
  public final ConstraintLayout clSentMail;

  @NonNull
  public final AppCompatImageView dummy;

  @NonNull
  public final AppCompatImageView ivRedLine;

  @NonNull
  public final AppCompatImageView ivSaved;

  @NonNull
  public final AppCompatImageView ivSelect;

  /**
   * Looked up by the id right_view; the field name and the id differ only in naming style.
   */
  @NonNull
  public final AppCompatImageView rightView;

  @NonNull
  public final SwipeLayout container;

  @NonNull
  public final AppCompatTextView tvSubject;

  @NonNull
  public final AppCompatTextView tvSubjectTitle;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final AppCompatTextView tvToMail;

  private ItemSentMailBinding(@NonNull SwipeLayout rootView, @NonNull ConstraintLayout clDelete,
      @NonNull ConstraintLayout clSentMail, @NonNull AppCompatImageView dummy,
      @NonNull AppCompatImageView ivRedLine, @NonNull AppCompatImageView ivSaved,
      @NonNull AppCompatImageView ivSelect, @NonNull AppCompatImageView rightView,
      @NonNull SwipeLayout container, @NonNull AppCompatTextView tvSubject,
      @NonNull AppCompatTextView tvSubjectTitle, @NonNull AppCompatTextView tvTime,
      @NonNull AppCompatTextView tvToMail) {
    this.rootView = rootView;
    this.clDelete = clDelete;
    this.clSentMail = clSentMail;
    this.dummy = dummy;
    this.ivRedLine = ivRedLine;
    this.ivSaved = ivSaved;
    this.ivSelect = ivSelect;
    this.rightView = rightView;
    this.container = container;
    this.tvSubject = tvSubject;
    this.tvSubjectTitle = tvSubjectTitle;
    this.tvTime = tvTime;
    this.tvToMail = tvToMail;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSentMailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false lets the inflater build layout params for that parent while
    // returning the root itself. With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.item_sent_mail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSentMailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    missingId: {
      // Lookups run in field declaration order, so the exception names the earliest missing id in
      // that order. Example: with tvTime and tvToMail both absent, the message names tvTime.
      id = R.id.clDelete;
      ConstraintLayout clDelete = ViewBindings.findChildViewById(rootView, id);
      if (clDelete == null) {
        break missingId;
      }

      id = R.id.clSentMail;
      ConstraintLayout clSentMail = ViewBindings.findChildViewById(rootView, id);
      if (clSentMail == null) {
        break missingId;
      }

      id = R.id.dummy;
      AppCompatImageView dummy = ViewBindings.findChildViewById(rootView, id);
      if (dummy == null) {
        break missingId;
      }

      id = R.id.ivRedLine;
      AppCompatImageView ivRedLine = ViewBindings.findChildViewById(rootView, id);
      if (ivRedLine == null) {
        break missingId;
      }

      id = R.id.ivSaved;
      AppCompatImageView ivSaved = ViewBindings.findChildViewById(rootView, id);
      if (ivSaved == null) {
        break missingId;
      }

      id = R.id.ivSelect;
      AppCompatImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.right_view;
      AppCompatImageView rightView = ViewBindings.findChildViewById(rootView, id);
      if (rightView == null) {
        break missingId;
      }

      // The root cast sits between lookups. A root that is not a SwipeLayout passes the first
      // seven checks and then throws ClassCastException, while a missing id among those seven is
      // reported first.
      SwipeLayout container = (SwipeLayout) rootView;

      id = R.id.tvSubject;
      AppCompatTextView tvSubject = ViewBindings.findChildViewById(rootView, id);
      if (tvSubject == null) {
        break missingId;
      }

      id = R.id.tvSubjectTitle;
      AppCompatTextView tvSubjectTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubjectTitle == null) {
        break missingId;
      }

      id = R.id.tvTime;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvToMail;
      AppCompatTextView tvToMail = ViewBindings.findChildViewById(rootView, id);
      if (tvToMail == null) {
        break missingId;
      }

      return new ItemSentMailBinding((SwipeLayout) rootView, clDelete, clSentMail, dummy, ivRedLine,
          ivSaved, ivSelect, rightView, container, tvSubject, tvSubjectTitle, tvTime, tvToMail);
    }
    // Reached only by a break; id still holds the constant assigned just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
