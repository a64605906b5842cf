/*
 * Holds typed references to the views of the activity_main layout. Its root is a DrawerLayout
 * holding a navigation view, an included toolbar, an included ads area and a set of image and text
 * views. inflate and inflateAndAttach inflate the layout without attaching it, add it to a parent
 * on request, and pass the root to bind. bind finds each required child by ID in a fixed order,
 * wraps the two included layouts in their own bindings, and returns an instance only when every
 * lookup succeeds. Otherwise it throws, naming the first ID it did not find. The root must be a
 * DrawerLayout, since bind casts it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.evmerel.emailwriting.R;

public final class MainBinding implements ViewBinding {
    /**
     * Found under clNewMail; it is the first lookup in bind, so a layout without it fails before
     * any other view is checked.
     */
    @NonNull
    public final ConstraintLayout newMailLayout;
    /**
     * The same object as rootLayout; bind fills both by casting the root view, so this field needs
     * no lookup of its own.
     */
    @NonNull
    public final DrawerLayout drawerLayout;
    /**
     * The three background images are found under ivBgDraft, ivBgSaved and ivBgSent, and are
     * checked one after another in that order.
     */
    @NonNull
    public final AppCompatImageView draftBackground;
    @NonNull
    public final AppCompatImageView savedBackground;
    @NonNull
    public final AppCompatImageView sentBackground;
    /**
     * The icon and arrow image fields each map to one ivXxx ID in bind. For example, greenArrow
     * comes from ivGreenArrow and nameIcon from ivName.
     */
    @NonNull
    public final AppCompatImageView draftIcon;
    @NonNull
    public final AppCompatImageView emailIcon;
    @NonNull
    public final AppCompatImageView greenArrow;
    @NonNull
    public final AppCompatImageView nameIcon;
    @NonNull
    public final AppCompatImageView orangeArrow;
    @NonNull
    public final AppCompatImageView redArrow;
    @NonNull
    public final AppCompatImageView rightArrow;
    @NonNull
    public final AppCompatImageView savedIcon;
    @NonNull
    public final AppCompatImageView sentIcon;
    /**
     * Found under nvHome and cast to the Material NavigationView, so that view in the layout must
     * be that class or a subclass.
     */
    @NonNull
    public final NavigationView navigationView;
    /**
     * The view under rlAds is wrapped in RootOnlyBinding, as in the other bindings here. Callers
     * reach the ads area through that binding rather than through a raw view.
     */
    @NonNull
    public final RootOnlyBinding adsBinding;
    /**
     * Built with ToolbarBinding from the view whose ID comes from com.module resources, the same
     * binding type CategoryBinding uses for that ID.
     */
    @NonNull
    public final ToolbarBinding toolbarBinding;
    /**
     * Each count and title text pairs with one tv ID in bind. For example, draftCountText comes
     * from tvDraftCount and savedTitleText from tvSavedTitle.
     */
    @NonNull
    public final AppCompatTextView draftCountText;
    @NonNull
    public final AppCompatTextView draftTitleText;
    @NonNull
    public final AppCompatTextView newMailText;
    @NonNull
    public final AppCompatTextView savedCountText;
    @NonNull
    public final AppCompatTextView savedTitleText;
    @NonNull
    public final AppCompatTextView sentCountText;
    @NonNull
    public final AppCompatTextView sentMailText;
    /**
     * Kept as a plain View, without a cast, so any view type under vwCenter is accepted as long as
     * it exists.
     */
    @NonNull
    public final View centerView;
    /**
     * Holds the root cast to DrawerLayout; getRoot returns it with that type, so callers need no
     * cast to use drawer methods on the root.
     */
    @NonNull
    private final DrawerLayout rootLayout;

    /**
     * The constructor takes 26 parameters in a fixed order that bind's call must match. Adding a
     * view means changing the fields, this list, the assignments and that call together.
     */
    private MainBinding(@NonNull DrawerLayout rootLayout, @NonNull ConstraintLayout newMailLayout, @NonNull DrawerLayout drawerLayout,
                        @NonNull AppCompatImageView draftBackground, @NonNull AppCompatImageView savedBackground,
                        @NonNull AppCompatImageView sentBackground,
                        @NonNull AppCompatImageView draftIcon, @NonNull AppCompatImageView emailIcon,
                        @NonNull AppCompatImageView greenArrow, @NonNull AppCompatImageView nameIcon,
                        @NonNull AppCompatImageView orangeArrow,
                        @NonNull AppCompatImageView redArrow, @NonNull AppCompatImageView rightArrow, @NonNull AppCompatImageView savedIcon,
                        @NonNull AppCompatImageView sentIcon, @NonNull NavigationView navigationView, @NonNull RootOnlyBinding adsBinding,
                        @NonNull ToolbarBinding toolbarBinding, @NonNull AppCompatTextView draftCountText, @NonNull AppCompatTextView draftTitleText,
                        @NonNull AppCompatTextView newMailText, @NonNull AppCompatTextView savedCountText, @NonNull AppCompatTextView savedTitleText,
                        @NonNull AppCompatTextView sentCountText, @NonNull AppCompatTextView sentMailText, @NonNull View centerView) {
        this.rootLayout = rootLayout;
        this.newMailLayout = newMailLayout;
        this.drawerLayout = drawerLayout;
        this.draftBackground = draftBackground;
        this.savedBackground = savedBackground;
        this.sentBackground = sentBackground;
        this.draftIcon = draftIcon;
        this.emailIcon = emailIcon;
        this.greenArrow = greenArrow;
        this.nameIcon = nameIcon;
        this.orangeArrow = orangeArrow;
        this.redArrow = redArrow;
        this.rightArrow = rightArrow;
        this.savedIcon = savedIcon;
        this.sentIcon = sentIcon;
        this.navigationView = navigationView;
        this.adsBinding = adsBinding;
        this.toolbarBinding = toolbarBinding;
        this.draftCountText = draftCountText;
        this.draftTitleText = draftTitleText;
        this.newMailText = newMailText;
        this.savedCountText = savedCountText;
        this.savedTitleText = savedTitleText;
        this.sentCountText = sentCountText;
        this.sentMailText = sentMailText;
        this.centerView = centerView;
    }

    @NonNull
    public static MainBinding bind(@NonNull View rootView) {
        int id;
        // Every step sets id before its lookup and nests the next step inside its null check.
        // Falling out of this block therefore leaves id holding the ID of the first missing view,
        // and the code after the block turns it into the exception message.
        missingId:
        {
            id = R.id.clNewMail;
            ConstraintLayout newMailLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (newMailLayout != null) {
                // Taken by a cast, not a lookup, so this step never fails the null checks; a root
                // of another type throws ClassCastException here instead of the missing-view
                // exception.
                DrawerLayout drawerLayout = (DrawerLayout) rootView;
                // The eleven image lookups that follow run in a fixed order: backgrounds, then
                // icons and arrows. If several images are missing, only the first in this order is
                // named.
                id = R.id.ivBgDraft;
                AppCompatImageView draftBackground = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                if (draftBackground != null) {
                    id = R.id.ivBgSaved;
                    AppCompatImageView savedBackground = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                    if (savedBackground != null) {
                        id = R.id.ivBgSent;
                        AppCompatImageView sentBackground = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                        if (sentBackground != null) {
                            id = R.id.ivDraft;
                            AppCompatImageView draftIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                            if (draftIcon != null) {
                                id = R.id.ivEmail;
                                AppCompatImageView emailIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                if (emailIcon != null) {
                                    id = R.id.ivGreenArrow;
                                    AppCompatImageView greenArrow = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                    if (greenArrow != null) {
                                        id = R.id.ivName;
                                        AppCompatImageView nameIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                        if (nameIcon != null) {
                                            id = R.id.ivOrangeArrow;
                                            AppCompatImageView orangeArrow = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                            if (orangeArrow != null) {
                                                id = R.id.ivRedArrow;
                                                AppCompatImageView redArrow = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                                if (redArrow != null) {
                                                    id = R.id.ivRightArrow;
                                                    AppCompatImageView rightArrow = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                                    if (rightArrow != null) {
                                                        id = R.id.ivSaved;
                                                        AppCompatImageView savedIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                                        if (savedIcon != null) {
                                                            id = R.id.ivSent;
                                                            AppCompatImageView sentIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                                            if (sentIcon != null) {
                                                                id = R.id.nvHome;
                                                                // The lookup returns a View, and the cast throws
                                                                // ClassCastException if the view under nvHome is not
                                                                // a NavigationView.
                                                                NavigationView navigationView = (NavigationView) ViewBindings.findChildViewById(rootView, id);
                                                                if (navigationView != null) {
                                                                    id = R.id.rlAds;
                                                                    // The ads container is checked for null before
                                                                    // RootOnlyBinding.bind, so that method is never
                                                                    // handed null from here.
                                                                    View ads_binding = ViewBindings.findChildViewById(rootView, id);
                                                                    if (ads_binding != null) {
                                                                        RootOnlyBinding adsBinding = RootOnlyBinding.bind(ads_binding);
                                                                        // Looked up with the com.module resource ID rather
                                                                        // than this app's R, so the toolbar included in
                                                                        // activity_main must keep that module's ID.
                                                                        id = com.module.R.id.tbMain;
                                                                        View tb_main = ViewBindings.findChildViewById(rootView, id);
                                                                        if (tb_main != null) {
                                                                            ToolbarBinding toolbarBinding = ToolbarBinding.bind(tb_main);
                                                                            // The seven text lookups run after both included
                                                                            // layouts are bound, so a missing text is reported
                                                                            // only when the ads area and toolbar were found.
                                                                            id = R.id.tvDraftCount;
                                                                            AppCompatTextView draftCountText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                            if (draftCountText != null) {
                                                                                id = R.id.tvDraftTitle;
                                                                                AppCompatTextView draftTitleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                if (draftTitleText != null) {
                                                                                    id = R.id.tvNewMail;
                                                                                    AppCompatTextView newMailText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (newMailText != null) {
                                                                                        id = R.id.tvSavedCount;
                                                                                        AppCompatTextView savedCountText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                        if (savedCountText != null) {
                                                                                            id = R.id.tvSavedTitle;
                                                                                            AppCompatTextView savedTitleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                            if (savedTitleText != null) {
                                                                                                id = R.id.tvSentCount;
                                                                                                AppCompatTextView sentCountText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (sentCountText != null) {
                                                                                                    id = R.id.tvSentMail;
                                                                                                    AppCompatTextView sentMailText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (sentMailText != null) {
                                                                                                        // The last check: vwCenter is required like the
                                                                                                        // others, even though it is kept as a plain View.
                                                                                                        id = R.id.vwCenter;
                                                                                                        View centerView = ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (centerView != null) {
                                                                                                            // Reached only after all 24 lookups and both
                                                                                                            // included bindings have succeeded, so each NonNull
                                                                                                            // field of the result holds a found object.
                                                                                                            return new MainBinding((DrawerLayout) rootView, newMailLayout,
                                                                                                                    drawerLayout, draftBackground, savedBackground, sentBackground, draftIcon,
                                                                                                                    emailIcon, greenArrow, nameIcon, orangeArrow, redArrow, rightArrow,
                                                                                                                    savedIcon, sentIcon, navigationView, adsBinding, toolbarBinding, draftCountText,
                                                                                                                    draftTitleText, newMailText, savedCountText, savedTitleText, sentCountText, sentMailText,
                                                                                                                    centerView);
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns id into its
        // "package:type/name" form, and a NullPointerException carrying that text is thrown.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static MainBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent and no attach step, so the caller must place the returned
        // root itself, for example with setContentView(binding.getRoot()).
        return inflateAndAttach(inflater, null, false);
    }

    @NonNull
    public static MainBinding inflateAndAttach(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false lets a non-null parent supply layout params. The
        // view is added only through the addView call, and only when the flag is set.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public DrawerLayout getRoot() {
        return rootLayout;
    }
}
