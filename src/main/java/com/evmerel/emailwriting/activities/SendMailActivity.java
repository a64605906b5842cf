/*
 * Screen for composing one email, prefilled either from a stored mail passed in the launching
 * intent or from a subcategory template read from EmailDatabase. init wires everything in a fixed
 * order: ads, database, intent arguments, toolbar, click and focus listeners, field text, text
 * watchers, then the undo/redo helper and its watcher. Text watchers and focus listeners keep each
 * field's error view and background current, and validateAndSend treats any visible error view as
 * a reason not to send. Sending hands the message to an email app through a chooser and records it
 * as sent. Leaving with edits stores the fields as a draft, and the hasChanges and mailSent flags,
 * shared by the watchers, sendEmail and onBackPressed, decide whether that happens.
 */
package com.evmerel.emailwriting.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import app.binding.SendMailBinding;
import app.ui.ActivityResultCodes;
import app.ui.ActivityUtils;
import app.ui.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.text.StringsKt;

import com.evmerel.emailwriting.R;
import com.evmerel.emailwriting.datalayers.database.EmailDatabase;
import com.evmerel.emailwriting.datalayers.database.dao.EmailDao;
import com.evmerel.emailwriting.datalayers.database.model.MailModel;
import com.evmerel.emailwriting.datalayers.database.model.SubcategoryModel;

import app.base.BaseActivity;
import app.callbacks.ActivityViewContract;

import edit.DescriptionHelper;

/**
 * Binds to SendMailBinding through BindingInflater and acts as its own click listener and
 * ActivityViewContract, so every toolbar tap lands in onClick below.
 */
public final class SendMailActivity extends BaseActivity<SendMailBinding> implements ActivityViewContract, View.OnClickListener {

    /**
     * Toolbar title, taken from the stored mail's subject or from the SUB_CATEGORY_NAME extra.
     */
    private String subjectName = "";
    /**
     * Template row to load when no stored mail is passed; stays 0 if the extra is absent.
     */
    private int subCategoryId;
    /**
     * Undo/redo history for the body field. It is created in init only after the body text is set,
     * and the body watcher reads it, so it must exist before addDescriptionWatcher runs.
     */
    private DescriptionHelper helper;
    private EmailDatabase database;
    /**
     * Non-null when an existing mail was reopened; sendEmail and onBackPressed overwrite its
     * fields in place before writing it back.
     */
    private MailModel mailModel;
    private ActivityResultLauncher<Intent> emailLauncher;
    /**
     * Set by any text change in the four fields and cleared by sendEmail; onBackPressed writes a
     * draft only while it is true.
     */
    private boolean hasChanges;
    /**
     * Set when a send starts and not reset anywhere in this class.
     */
    private boolean mailSent;

    /**
     * Passes the binding inflater to BaseActivity and registers the chooser launcher during
     * construction, because the AndroidX result API requires registration before the activity is
     * started.
     */
    public SendMailActivity() {
        super(BindingInflater.INSTANCE);
        this.emailLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> onExitResult(result)
        );
    }

    /**
     * Supplies this activity as the ActivityViewContract that BaseActivity asks for.
     */
    @Override
    public ActivityViewContract getCallback() {
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    /**
     * Order matters. The database must be set before populateFields reads it, and loadArguments
     * must run before setUpToolbar uses subjectName. populateFields runs before addTextWatchers,
     * so filling the fields does not set hasChanges. The body watcher is added after helper is
     * built because it calls helper on every edit.
     */
    private void init() {
        setupAds();
        database = EmailDatabase.Companion.getInstance(SendMailActivity.this);
        loadArguments();
        setUpToolbar();
        setClickListeners();
        setFocusListeners();
        populateFields();
        addTextWatchers();
        helper = new DescriptionHelper(getBinding().edtDescription);
        addDescriptionWatcher();

    }

    /**
     * Sets the undo and redo buttons to half opacity when the helper has nothing to undo or redo,
     * and to full opacity otherwise. Taps still reach onClick, where undoDescription and
     * redoDescription check the same conditions.
     */
    private void addDescriptionWatcher() {
        getBinding().edtDescription.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (helper.canUndo()) {
                    getBinding().toolbar.undoButton.setAlpha(1f);
                } else {
                    getBinding().toolbar.undoButton.setAlpha(.5f);
                }
                if (helper.canRedo()) {
                    getBinding().toolbar.redoButton.setAlpha(1f);
                } else {
                    getBinding().toolbar.redoButton.setAlpha(.5f);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
    }

    /**
     * Guarded by canUndo, so a tap on a dimmed button does nothing.
     */
    private void undoDescription() {
        if (helper.canUndo()) {
            helper.undo();
        }
    }

    /**
     * Reads the four fields trimmed, then re-runs the address checks as if both address fields had
     * just lost focus. Only after that does it look at subject and body. The mail is sent only
     * when none of the four error views is visible, so errors left by the watchers, such as the
     * same-address error, also block sending.
     */
    private void validateAndSend() {
        Editable subjectEdit = getBinding().edtSubject.getText();
        String subject = String.valueOf(subjectEdit != null ? StringsKt.trim(subjectEdit) : null);
        Editable bodyEdit = getBinding().edtDescription.getText();
        String emailBody = String.valueOf(bodyEdit != null ? StringsKt.trim(bodyEdit) : null);
        Editable fromEdit = getBinding().edtFrom.getText();
        String from = String.valueOf(fromEdit != null ? StringsKt.trim(fromEdit) : null);
        Editable toEdit = getBinding().edtTo.getText();
        String to = String.valueOf(toEdit != null ? StringsKt.trim(toEdit) : null);
        validateEmailField(getBinding().llFrom, getBinding().ivFromEmail, getBinding().tvFromError, false, getBinding().edtFrom);
        validateEmailField(getBinding().llTo, getBinding().ivToEmail, getBinding().tvToError, false, getBinding().edtTo);
        // Subject is checked before body. When both are blank, only the subject error is set here,
        // although the body error may already be visible from its watcher or focus handler.
        if (TextUtils.isEmpty(subject)) {
            showEmptyFieldError(subject, getBinding().tvSubjectError, R.string.subjectError);
        } else if (TextUtils.isEmpty(emailBody)) {
            showEmptyFieldError(emailBody, getBinding().tvDescriptoinError, R.string.descriptionError);
        } else {
            if (getBinding().tvDescriptoinError.getVisibility() != View.VISIBLE) {
                if (getBinding().tvFromError.getVisibility() != View.VISIBLE) {
                    if (getBinding().tvToError.getVisibility() != View.VISIBLE) {
                        if (getBinding().tvSubjectError.getVisibility() != View.VISIBLE) {
                            AppUtils.hideKeyboard(SendMailActivity.this);
                            sendEmail(from, to, subject, emailBody);
                        }
                    }
                }
            }
        }
    }

    /**
     * A MAIL_MODEL extra means an existing mail is being reopened, and it wins over the template
     * extras. Otherwise the subcategory id and name are read, and the id defaults to 0 when no
     * extras were passed.
     */
    private void loadArguments() {
        Bundle extras = getIntent().getExtras();
        mailModel = (MailModel) (extras != null ? extras.get("MAIL_MODEL") : null);
        if (mailModel != null) {
            subjectName = String.valueOf(mailModel.getSubjectname());
        } else {
            subCategoryId = extras != null ? extras.getInt("SUB_CATEGORYID") : 0;
            subjectName = String.valueOf(extras != null ? extras.getString("SUB_CATEGORY_NAME") : null);
        }
    }

    /**
     * A reopened mail fills all four fields, while a template fills only subject and body and
     * leaves both addresses blank. The template lookup runs synchronously inside this call.
     */
    private void populateFields() {
        MailModel saved = mailModel;
        if (saved != null) {
            getBinding().edtSubject.setText(saved.getSubjectname());
            setDescriptionText(String.valueOf(saved.getBody()));
            getBinding().edtFrom.setText(saved.getFrommail());
            getBinding().edtTo.setText(saved.getTomail());
        } else {
            EmailDatabase db = database;
            if (db != null) {
                EmailDao emailDao = db.emailDao();
                SubcategoryModel subCategoryData = emailDao.getSubCategoryData(subCategoryId);
                getBinding().edtSubject.setText(subCategoryData.getSubjectname());
                setDescriptionText(subCategoryData.getBody());
            }
        }
    }

    // Colors the whole body, then highlights every "[...]" placeholder
    private void setDescriptionText(String body) {
        // Starts with one span over the whole text in the title color; the placeholder spans added
        // afterwards cover parts of that range.
        SpannableString spannableString = new SpannableString(body);
        applyBlackColor(spannableString);

        // index and start advance together, so start is just the current position. At each '[' the
        // inner loop scans forward to the first ']' and colors the range including both brackets;
        // with no later ']' nothing is colored. Example: in "Hi [Name], see [Date]" the spans
        // cover 3..9 and 15..21, end exclusive. In "[a [b]" both '[' get spans that end at the
        // same ']'.
        int length = spannableString.length();
        int index = 0;
        int start = 0;
        while (index < length) {
            if (spannableString.charAt(start) == '[') {
                int end = start;
                int length2 = spannableString.length();
                while (true) {
                    if (end >= length2) {
                        break;
                    } else if (spannableString.charAt(end) == ']') {
                        applyHighlightColor(spannableString, start, end + 1);
                        break;
                    } else {
                        end++;
                    }
                }
            }
            start++;
            index++;
        }

        getBinding().edtDescription.setText(spannableString);
    }

    /**
     * The end index is exclusive, so the caller's end + 1 keeps the closing bracket inside the
     * span.
     */
    private void applyHighlightColor(SpannableString spannableString, int start, int end) {
        spannableString.setSpan(new ForegroundColorSpan(getColor(R.color.edtActiveColor)), start, end, 0);
    }

    private void applyBlackColor(SpannableString spannableString) {
        spannableString.setSpan(
                new ForegroundColorSpan(getColor(R.color.title_color)),
                0,
                spannableString.length(),
                0
        );
    }

    /**
     * Titles the toolbar with subjectName, so loadArguments must have run first, and makes the
     * send, undo and redo buttons visible on this screen.
     */
    private void setUpToolbar() {
        getBinding().toolbar.toolbarTitle.setText(subjectName);
        getBinding().toolbar.sendButton.setVisibility(View.VISIBLE);
        getBinding().toolbar.undoButton.setVisibility(View.VISIBLE);
        getBinding().toolbar.redoButton.setVisibility(View.VISIBLE);
    }

    /**
     * Loads the banner into the layout's ad container and prepares an interstitial that
     * onBackPressed shows on exit. onComplete also calls this.
     */
    private void setupAds() {
        ActivityUtils.loadBannerAd(SendMailActivity.this, getBinding().adView.container);
        ActivityUtils.loadInterstitialAd(SendMailActivity.this);
    }

    /**
     * Every watcher sets hasChanges on each text change. The address watchers restyle their field
     * and compare the two addresses. The subject and body watchers show or hide their empty-field
     * error as the user types.
     */
    private void addTextWatchers() {
        getBinding().edtFrom.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                hasChanges = true;
                // true marks From as the field being edited, so a same-address error appears under
                // From.
                updateEmailState(getBinding().llFrom, getBinding().ivFromEmail, String.valueOf(s), true);
            }
        });
        getBinding().edtTo.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                hasChanges = true;
                // false marks To as the field that shows a same-address error.
                updateEmailState(getBinding().llTo, getBinding().ivToEmail, String.valueOf(s), false);
            }
        });
        getBinding().edtSubject.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                hasChanges = true;
                String subject = String.valueOf(s != null ? StringsKt.trim(s) : null);
                showEmptyFieldError(subject, getBinding().tvSubjectError, R.string.subjectError);
            }
        });
        getBinding().edtDescription.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                hasChanges = true;
                String emailBody = String.valueOf(s != null ? StringsKt.trim(s) : null);
                showEmptyFieldError(emailBody, getBinding().tvDescriptoinError, R.string.descriptionError);
            }
        });
    }

    /**
     * Trims the text first, so whitespace-only input such as "   " shows the error with the given
     * message, and any visible character hides it.
     */
    private void showEmptyFieldError(String text, AppCompatTextView errorTextView, int messageRes) {
        if (!TextUtils.isEmpty(StringsKt.trim(text).toString())) {
            errorTextView.setVisibility(View.GONE);
            return;
        }
        errorTextView.setVisibility(View.VISIBLE);
        errorTextView.setText(getString(messageRes));
    }

    /**
     * Called on each address keystroke with the untrimmed text. Empty input gets the normal
     * background and the inactive icon and skips the comparison. Otherwise the trimmed From and To
     * are compared. A match puts the same-address error under the field being edited, with the
     * invalid background. A mismatch hides both address error views, including any empty or format
     * error from validateEmailField, and resets the other field's background.
     */
    private void updateEmailState(LinearLayout layout, AppCompatImageView emailIcon, String text, boolean isFromField) {
        if (TextUtils.isEmpty(text)) {
            layout.setBackground(ContextCompat.getDrawable(this, R.drawable.drawable_active_edittext_bg));
            emailIcon.setImageResource(R.drawable.ic_mail_inactive);
            return;
        }
        layout.setBackground(ContextCompat.getDrawable(this, R.drawable.drawable_active_edittext_bg));
        emailIcon.setImageResource(R.drawable.ic_mail_active);
        Editable fromEditable = getBinding().edtFrom.getText();
        String from = String.valueOf(fromEditable != null ? StringsKt.trim(fromEditable) : null);
        Editable toEditable = getBinding().edtTo.getText();
        String to = String.valueOf(toEditable != null ? StringsKt.trim(toEditable) : null);
        if (from.equals(to)) {
            AppCompatTextView emailError;
            if (isFromField) {
                getBinding().tvFromError.setText(getString(R.string.mailCantBeSame));
                emailError = getBinding().tvFromError;
            } else {
                getBinding().tvToError.setText(getString(R.string.mailCantBeSame));
                emailError = getBinding().tvToError;
            }
            emailError.setVisibility(View.VISIBLE);
            layout.setBackground(ContextCompat.getDrawable(this, R.drawable.drawable_invalid_edittext_bg));
            emailIcon.setImageResource(R.drawable.ic_mail_active);
            return;
        }
        getBinding().tvFromError.setVisibility(View.GONE);
        getBinding().tvToError.setVisibility(View.GONE);
        // Clears the error look of the other address field
        LinearLayout otherLayout = isFromField ? getBinding().llTo : getBinding().llFrom;
        otherLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.drawable_active_edittext_bg));
    }

    /**
     * ACTION_SENDTO with a bare mailto: URI limits the chooser to apps that handle mailto links.
     * The To address, subject and body go in as extras. The From value is stored in the database
     * but not put in the intent.
     */
    private void sendEmail(String from, String to, String subject, String emailBody) {
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
        emailIntent.setData(Uri.parse("mailto:"));
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{to});
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        emailIntent.putExtra(Intent.EXTRA_TEXT, emailBody);

        // These flags are set before saving and launching, so a back press right after sending
        // writes no draft. Any later edit sets hasChanges again.
        mailSent = true;
        hasChanges = false;

        MailModel mailmodelDraft = mailModel;

        // A reopened mail is updated in place as sent, with the current time in milliseconds as
        // its timestamp. The return below skips the insert, so sending a reopened mail keeps a
        // single row.
        if (mailmodelDraft != null) {
            mailmodelDraft.setFrommail(from);
            mailmodelDraft.setSubjectname(subject);
            mailmodelDraft.setBody(emailBody);
            mailmodelDraft.setTomail(to);
            mailmodelDraft.setTime(String.valueOf(System.currentTimeMillis()));
            mailmodelDraft.setIssentmail(1);
            mailmodelDraft.setIssavedmail(0);
            Unit dbUnit = null;
            EmailDatabase emailDatabase = database;
            if (emailDatabase != null) {
                EmailDao emailDao = emailDatabase.emailDao();
                if (emailDao != null) {
                    emailDao.updateMail(mailmodelDraft);
                    dbUnit = Unit.INSTANCE;
                }

            }
            // dbUnit stays null when the database or DAO is missing. Control then falls through to
            // the insert path, which makes the same checks before launching the chooser.
            if (dbUnit != null) {
                emailLauncher.launch(Intent.createChooser(emailIntent, "Choose Email App"));
                return;
            }
        }

        EmailDatabase emailDatabase = database;
        if (emailDatabase != null) {
            EmailDao emailDao = emailDatabase.emailDao();
            if (emailDao != null) {
                // New sent row. The constructor arguments match the draft rows in onBackPressed
                // except the second, which is 1 here and 0 there.
                MailModel sentMail = new MailModel(0, 1, 0, subject, emailBody, from, to, String.valueOf(System.currentTimeMillis()), false);
                emailDao.insertEmail(sentMail);
            }
        }
        // onExitResult handles what comes back from the chooser.
        emailLauncher.launch(Intent.createChooser(emailIntent, "Choose Email App"));
    }

    /**
     * Used on focus changes and before sending. Gaining focus only resets the background and hides
     * the error. Losing focus checks in order: empty, then AppUtils.isValidEmail, then whether
     * From and To match after trimming. The first failing check sets its error text and the
     * invalid background. Every branch except focus gain sets the icon active, even for an empty
     * field.
     */
    private void validateEmailField(LinearLayout layout, AppCompatImageView emailIcon, AppCompatTextView emailError, boolean hasFocus, AppCompatEditText emailField) {
        Editable text = emailField.getText();
        String email = String.valueOf(text != null ? StringsKt.trim(text) : null);
        if (hasFocus) {
            layout.setBackground(ContextCompat.getDrawable(this, R.drawable.drawable_active_edittext_bg));
            emailError.setVisibility(View.GONE);
        } else if (TextUtils.isEmpty(email)) {
            emailError.setText(getString(R.string.enterEmail));
            emailError.setVisibility(View.VISIBLE);
            layout.setBackground(ContextCompat.getDrawable(this, R.drawable.drawable_invalid_edittext_bg));
            emailIcon.setImageResource(R.drawable.ic_mail_active);
        } else if (!AppUtils.isValidEmail(email)) {
            emailError.setVisibility(View.VISIBLE);
            emailError.setText(getString(R.string.enterValidEmail));
            layout.setBackground(ContextCompat.getDrawable(this, R.drawable.drawable_invalid_edittext_bg));
            emailIcon.setImageResource(R.drawable.ic_mail_active);
        } else {
            emailError.setVisibility(View.GONE);
            layout.setBackground(ContextCompat.getDrawable(this, R.drawable.drawable_active_edittext_bg));
            emailIcon.setImageResource(R.drawable.ic_mail_active);
            Editable fromEditable = getBinding().edtFrom.getText();
            String from = String.valueOf(fromEditable != null ? StringsKt.trim(fromEditable) : null);
            Editable toEditable = getBinding().edtTo.getText();
            String to = String.valueOf(toEditable != null ? StringsKt.trim(toEditable) : null);
            // The id comparison picks which error view gets the same-address message. The callers
            // shown pass only edtFrom or edtTo, so the first half of the condition holds for them.
            if ((emailField.getId() == getBinding().edtFrom.getId() || emailField.getId() == getBinding().edtTo.getId()) && from.equals(to)) {
                AppCompatTextView emailErrorView;
                if (emailField.getId() == getBinding().edtFrom.getId()) {
                    getBinding().tvFromError.setText(getString(R.string.mailCantBeSame));
                    emailErrorView = getBinding().tvFromError;
                } else {
                    getBinding().tvToError.setText(getString(R.string.mailCantBeSame));
                    emailErrorView = getBinding().tvToError;
                }
                emailErrorView.setVisibility(View.VISIBLE);
                layout.setBackground(ContextCompat.getDrawable(this, R.drawable.drawable_invalid_edittext_bg));
                emailIcon.setImageResource(R.drawable.ic_mail_active);
            }
        }
    }

    /**
     * All four toolbar buttons are routed to onClick.
     */
    private void setClickListeners() {
        getBinding().toolbar.backButton.setOnClickListener(this);
        getBinding().toolbar.sendButton.setOnClickListener(this);
        getBinding().toolbar.redoButton.setOnClickListener(this);
        getBinding().toolbar.undoButton.setOnClickListener(this);
    }

    /**
     * Each listener forwards to a static handler together with this activity, which then
     * re-validates its field or toggles the matching error view.
     */
    private void setFocusListeners() {
        final SendMailActivity activity = this;
        getBinding().edtFrom.setOnFocusChangeListener((view, hasFocus) -> onFromFocusChange(activity, view, hasFocus));

        getBinding().edtTo.setOnFocusChangeListener((view, hasFocus) -> onToFocusChange(activity, view, hasFocus));

        getBinding().edtSubject.setOnFocusChangeListener((view, hasFocus) -> onSubjectFocusChange(activity, view, hasFocus));

        getBinding().edtDescription.setOnFocusChangeListener((view, hasFocus) -> onDescriptionFocusChange(activity, view, hasFocus));
    }


    /**
     * Writes a draft when at least one field has trimmed text and hasChanges is set; the mailSent
     * parts of the condition reduce it to hasChanges alone. It then sets the result, finishes
     * through the superclass and shows the interstitial ad.
     */
    @Override
    public void onBackPressed() {

        Editable subjectEdit = getBinding().edtSubject.getText();
        String subject = String.valueOf(subjectEdit != null ? StringsKt.trim(subjectEdit) : null);
        Editable fromEdit = getBinding().edtFrom.getText();
        String from = String.valueOf(fromEdit != null ? StringsKt.trim(fromEdit) : null);
        Editable bodyEdit = getBinding().edtDescription.getText();
        String emailBody = String.valueOf(bodyEdit != null ? StringsKt.trim(bodyEdit) : null);
        Editable toEdit = getBinding().edtTo.getText();
        String to = String.valueOf(toEdit != null ? StringsKt.trim(toEdit) : null);


        if (!TextUtils.isEmpty(from) || !TextUtils.isEmpty(subject) || !TextUtils.isEmpty(emailBody) || !TextUtils.isEmpty(to)) {
            if ((mailSent && hasChanges) || (!mailSent && hasChanges)) {
                // Save the email as a draft
                MailModel mailmodelDraft = mailModel;
                Unit dbUnit = null;
                if (mailmodelDraft != null) {
                    mailmodelDraft.setFrommail(from);
                    mailmodelDraft.setSubjectname(subject);
                    mailmodelDraft.setBody(emailBody);
                    mailmodelDraft.setTomail(to);
                    mailmodelDraft.setTime(String.valueOf(System.currentTimeMillis()));

                    // issentmail is 1 when the reopened mail was stored that way or sendEmail has
                    // just marked it. In that case editing after sending inserts a separate draft
                    // row and leaves the sent row as it was. A reopened draft is updated in place
                    // instead.
                    if (mailmodelDraft.getIssentmail() == 1) {


                        EmailDatabase emailDatabase = database;
                        if (emailDatabase != null) {
                            EmailDao emailDao = emailDatabase.emailDao();
                            if (emailDao != null) {
                                MailModel newmailModel = new MailModel(0, 0, 0, subject, emailBody, from, to, String.valueOf(System.currentTimeMillis()), false);
                                emailDao.insertEmail(newmailModel);

                                dbUnit = Unit.INSTANCE;
                            }
                        }

                    } else {


                        EmailDatabase emailDatabase = database;
                        if (emailDatabase != null) {
                            EmailDao emailDao = emailDatabase.emailDao();
                            if (emailDao != null) {
                                emailDao.updateMail(mailmodelDraft);
                                dbUnit = Unit.INSTANCE;
                            }

                        }
                    }

                    // Reached when neither write ran because the database or DAO was missing; it
                    // attempts the same insert behind the same checks.
                    if (dbUnit == null) {
                        EmailDatabase emailDatabase = database;
                        if (emailDatabase != null) {
                            EmailDao emailDao = emailDatabase.emailDao();
                            if (emailDao != null) {
                                MailModel newmailModel = new MailModel(0, 0, 0, subject, emailBody, from, to, String.valueOf(System.currentTimeMillis()), false);
                                emailDao.insertEmail(newmailModel);
                            }
                        }
                    }

                } else {
                    // Nothing was reopened, so the draft always becomes a new row, including after
                    // a new mail was sent in this session.
                    EmailDatabase emailDatabase = database;
                    if (emailDatabase != null) {

                        EmailDao emailDao = emailDatabase.emailDao();
                        if (emailDao != null) {
                            MailModel noDraftMailModel =
                                    new MailModel(0, 0, 0, subject, emailBody, from, to, String.valueOf(System.currentTimeMillis()), false);
                            emailDao.insertEmail(noDraftMailModel);
                        }
                    }
                }
            }
        }

        // The result intent carries no extras; the code comes from ActivityResultCodes.
        Intent intent = new Intent();
        setResult(ActivityResultCodes.getResultCode(), intent);

        // The interstitial is requested after super.onBackPressed has started finishing this
        // activity.
        super.onBackPressed();
        ActivityUtils.showInterstitialAd(SendMailActivity.this);
    }

    @Override
    public void onClick(View view) {
        // Compares the clicked view against the toolbar buttons by identity.
        if (view == getBinding().toolbar.backButton) {
            // The toolbar back button takes the same draft-saving path as the system back key.
            onBackPressed();
        } else if (view == getBinding().toolbar.sendButton) {
            validateAndSend();
        } else if (view == getBinding().toolbar.redoButton) {
            redoDescription();
        } else if (view == getBinding().toolbar.undoButton) {
            undoDescription();
        }
    }

    private void redoDescription() {
        if (helper.canRedo()) {
            helper.redo();
        }
    }

    /**
     * Requests the banner and interstitial again when the contract's completion callback fires.
     */
    @Override
    public void onComplete() {
        setupAds();

    }

    /**
     * Ignores the chooser result and sets the shared adState's ad-showing flag to false when
     * control returns from the email app.
     */
    private static final void onExitResult(ActivityResult activityResult) {
        adState.setAdShowing(false);
    }

    /**
     * Both branches pick the To views and differ only in the focus flag. Focus gain clears the To
     * error, and focus loss re-validates the address.
     */
    private static final void onToFocusChange(SendMailActivity activity, View view, boolean hasFocus) {
        LinearLayout layout;

        AppCompatImageView emailIcon;

        AppCompatTextView emailError;

        boolean focused;

        if (hasFocus) {
            layout = activity.getBinding().llTo;
            emailIcon = activity.getBinding().ivToEmail;
            emailError = activity.getBinding().tvToError;
            focused = true;
        } else {
            layout = activity.getBinding().llTo;
            emailIcon = activity.getBinding().ivToEmail;
            emailError = activity.getBinding().tvToError;
            focused = false;
        }

        activity.validateEmailField(layout, emailIcon, emailError, focused, activity.getBinding().edtTo);

    }

    /**
     * Gaining focus hides the subject error. Losing it shows the error only if the subject is
     * blank after trimming.
     */
    private static final void onSubjectFocusChange(SendMailActivity activity, View view, boolean hasFocus) {
        String subject;
        if (hasFocus) {
            activity.getBinding().tvSubjectError.setVisibility(View.GONE);
            return;
        }
        subject = String.valueOf(activity.getBinding().edtSubject.getText());
        AppCompatTextView errorSubject = activity.getBinding().tvSubjectError;
        activity.showEmptyFieldError(subject, errorSubject, R.string.subjectError);

    }

    /**
     * Same rule as the subject handler, applied to the body and its error view.
     */
    private static final void onDescriptionFocusChange(SendMailActivity activity, View view, boolean hasFocus) {
        String emailBody;
        if (hasFocus) {
            activity.getBinding().tvDescriptoinError.setVisibility(View.GONE);
        } else {
            emailBody = String.valueOf(activity.getBinding().edtDescription.getText());
            AppCompatTextView errorBody = activity.getBinding().tvDescriptoinError;
            activity.showEmptyFieldError(emailBody, errorBody, R.string.descriptionError);
        }

    }

    /**
     * Mirror of onToFocusChange for the From field and its views.
     */
    private static final void onFromFocusChange(SendMailActivity activity, View view, boolean hasFocus) {
        LinearLayout layout;

        AppCompatImageView emailIcon;

        AppCompatTextView emailError;

        boolean focused;

        if (hasFocus) {
            layout = activity.getBinding().llFrom;
            emailIcon = activity.getBinding().ivFromEmail;
            emailError = activity.getBinding().tvFromError;
            focused = true;
        } else {
            layout = activity.getBinding().llFrom;
            emailIcon = activity.getBinding().ivFromEmail;
            emailError = activity.getBinding().tvFromError;
            focused = false;
        }

        activity.validateEmailField(layout, emailIcon, emailError, focused, activity.getBinding().edtFrom);

    }

    /**
     * Kotlin function reference to SendMailBinding.inflate, which this activity's constructor
     * passes to BaseActivity. The super arguments give arity 1, the owner class, the method name
     * and its JVM signature.
     */
    static final class BindingInflater extends FunctionReferenceImpl implements Function1 {
        public static final BindingInflater INSTANCE = new BindingInflater();

        BindingInflater() {
            super(1, SendMailBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lapp/binding/SendMailBinding;", 0);
        }

        /**
         * Casts the single argument to LayoutInflater, so an argument of any other type throws
         * ClassCastException.
         */
        @Override
        public final SendMailBinding invoke(Object layoutInflater) {
            return SendMailBinding.inflate((LayoutInflater) layoutInflater);
        }
    }
}
