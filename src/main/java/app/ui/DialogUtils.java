/*
 * Builds and shows the app's dialogs and a category popup menu, each inflated from a view binding
 * and shown immediately. Every dialog gets the same window setup: transparent background,
 * wrap-content height and a width of nine tenths of the screen width. Results go back to the
 * caller either through the Context, which is cast to SaveCategoryListener or
 * CategoryItemCallback, or through a passed Kotlin Function2. The casts throw ClassCastException
 * if the caller's context does not implement those interfaces. The methods keep no state between
 * calls.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

import com.common.module.utils.CommonUtilsKt;
import com.evmerel.emailwriting.datalayers.database.model.CategoryModel;

import java.util.ArrayList;

import app.binding.DialogDeleteBinding;
import app.binding.DialogInfoBinding;
import app.binding.DialogInternetConnectionBinding;
import app.binding.DialogNewCategoryAddBinding;
import app.binding.DialogUpdateBinding;
import app.binding.LayoutEditPopupBinding;
import app.callbacks.CategoryItemCallback;
import app.callbacks.SaveCategoryListener;
import app.iconlist.CategoryIconAdapter;

/*
 *   Dialog utils
 */
public final class DialogUtils {

    /**
     * Shows the new-category or rename-category dialog; context must implement
     * SaveCategoryListener and model must be non-null when isEdit is true. Save does not dismiss
     * the dialog itself: it hands the trimmed name, chosen icon number, error TextView and dialog
     * to the listener, which decides whether to show an error or close.
     */
    public static void showCategoryDialog(Context context, CategoryModel model,
                                          boolean isEdit, ArrayList<Integer> lstIcon, int defaultCategoryCount) {

        // IntRef holds the selected icon number so both the IconSelector and the Save lambda can
        // change and read it; it starts at the model's icon when renaming and at 5 for a new
        // category.
        Ref.IntRef iconNumber = new Ref.IntRef();
        iconNumber.element = isEdit ? model.getCategoryicon() : 5; //for rename categoryicon
        final SaveCategoryListener saveCategoryClickListener = (SaveCategoryListener) context;
        final Dialog categoryDialog = new Dialog(context);
        DialogNewCategoryAddBinding binding = DialogNewCategoryAddBinding.inflate(LayoutInflater.from(context));

        categoryDialog.setContentView(binding.getRoot());
        categoryDialog.setCancelable(true);
        // Back key cancels the dialog, but a touch outside it does not.
        categoryDialog.setCanceledOnTouchOutside(false);

        Window window = categoryDialog.getWindow();
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();

        if (window != null) {
            layoutParams.copyFrom(window.getAttributes());
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            // Overwrites the MATCH_PARENT width set above: on a 1080 px wide screen this gives
            // 1080 - 108 = 972 px, using integer division.
            layoutParams.width = CommonUtilsKt.getSCREEN_WIDTH() - CommonUtilsKt.getSCREEN_WIDTH() / 10;
            window.setAttributes(layoutParams);
        }

        binding.tvTitle.setText(context.getString(isEdit ? com.module.R.string.renameCategory : com.module.R.string.newCategory));

        if (isEdit) {

            // Drawable is found by name "ic_category_" plus the icon number, with the resource
            // type read from a string resource; getIdentifier returns 0 when no such resource
            // exists.
            binding.ivCatIcon.setImageResource(context.getResources().getIdentifier("ic_category_" + model.getCategoryicon(),
                    context.getString(com.module.R.string.drawable), context.getPackageName()));

            binding.edtCategory.setText(model.getCategoryname());
            binding.edtCategory.setSelection(model.getCategoryname().length());

            // Both branches first set the plain icon image, then let AppUtils.setCategoryIcon
            // restyle the same view with the category background drawable.
            AppUtils.setCategoryIcon(binding.ivCatIcon, model.getCategoryicon(), context, com.evmerel.emailwriting.R.drawable.drawable_caticon_bg);

        } else {
            binding.ivCatIcon.setImageResource(com.evmerel.emailwriting.R.drawable.ic_category_5);

            AppUtils.setCategoryIcon(binding.ivCatIcon, 5, context, com.evmerel.emailwriting.R.drawable.drawable_caticon_bg);
        }

        // Kotlin Function1 handed to the icon adapter; invoke receives a drawable resource id as a
        // Number and applies it as the current selection.
        class IconSelector extends Lambda implements Function1 {
            IconSelector() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                applyIcon(((Number) o).intValue());
                return Unit.INSTANCE;
            }

            public final void applyIcon(int iconId) {
                String name = context.getResources().getResourceName(iconId);
                // icon number follows the last "_" of the resource name
                String number = name.substring(StringsKt.lastIndexOf(name, "_", name.length() - 1, false) + 1, name.length());
                // Stored here so the Save click sends the most recently tapped icon rather than
                // the initial one.
                iconNumber.element = Integer.parseInt(number);
                binding.ivCatIcon.setImageDrawable(ContextCompat.getDrawable(context, iconId));

                AppUtils.setCategoryIcon(binding.ivCatIcon, Integer.parseInt(number), context, com.evmerel.emailwriting.R.drawable.drawable_caticon_bg);
            }
        }
        IconSelector iconSelector = new IconSelector();


        // Without a model the adapter gets 0 as the current icon. defaultCategoryCount is passed to
        // it separately.
        binding.rvCatIcon.setAdapter(new CategoryIconAdapter(lstIcon,
                context, model != null ? model.getCategoryicon() : 0,
                iconSelector, defaultCategoryCount));


        binding.tvCancel.setOnClickListener(view -> {
            categoryDialog.dismiss();

        });

        binding.tvSave.setOnClickListener(view -> {

            Editable text = binding.edtCategory.getText();
            // Trims the typed text; a null Editable would become the string "null" through
            // String.valueOf.
            final String category = String.valueOf(text != null ? StringsKt.trim(text) : null);

            // The existing model is passed only when renaming, so the listener can tell an update
            // from an insert.
            saveCategoryClickListener.onSaveCategory(
                    category,
                    iconNumber.element,
                    binding.tvError, categoryDialog,
                    isEdit, isEdit ? model : null
            );
        });

        categoryDialog.show();
    }


    /**
     * Shows a confirmation dialog with the given title and description. Cancel only dismisses;
     * Delete invokes funDeleteClick with true and the dialog, and leaves dismissing the dialog to
     * that callback.
     */
    public static void showDeleteDialog(Context context, String title,
                                        String description,
                                        Function2<? super Boolean, ? super Dialog, Unit> funDeleteClick) {
        final Dialog deleteDialog = new Dialog(context);
        DialogDeleteBinding binding = DialogDeleteBinding.inflate(LayoutInflater.from(context));
        deleteDialog.setContentView(binding.getRoot());
        deleteDialog.setCancelable(true);
        deleteDialog.setCanceledOnTouchOutside(false);
        Window window = deleteDialog.getWindow();
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();

        if (window != null) {
            layoutParams.copyFrom(window.getAttributes());
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.width = CommonUtilsKt.getSCREEN_WIDTH() - CommonUtilsKt.getSCREEN_WIDTH() / 10;
            window.setAttributes(layoutParams);
        }

        binding.tvTitle.setText(title);
        binding.tvDescription.setText(description);
        binding.tvCancel.setOnClickListener(view ->
                deleteDialog.dismiss()
        );

        binding.tvDelete.setOnClickListener(view -> funDeleteClick.invoke(true, deleteDialog));
        deleteDialog.show();
    }


    /**
     * Shows a rename/delete popup anchored below view; context must implement
     * CategoryItemCallback. Each action dismisses the popup before calling the callback with
     * categoryModel.
     */
    public static void showCategoryPopup(View view,
                                         Context context,
                                         int ySize,
                                         CategoryModel categoryModel) {
        final CategoryItemCallback updateCatClickListener = ((CategoryItemCallback) context);

        final LayoutEditPopupBinding binding = LayoutEditPopupBinding.inflate(LayoutInflater.from(context));
        final PopupWindow popupWindow = new PopupWindow(
                binding.getRoot(), // Layout Resource
                ViewGroup.LayoutParams.WRAP_CONTENT, // Width
                ViewGroup.LayoutParams.WRAP_CONTENT // Height
        );

        binding.ivClose.setOnClickListener(v -> popupWindow.dismiss());
        binding.tvRename.setOnClickListener(v -> {
            popupWindow.dismiss();
            updateCatClickListener.onEditCategory(categoryModel);
        });

        binding.tvDelete.setOnClickListener(v -> {
            popupWindow.dismiss();
            updateCatClickListener.onDeleteCategory(categoryModel);
        }
        );

        popupWindow.setOutsideTouchable(true);
        // Focusable plus outside-touchable lets a tap outside or the back key close the popup.
        popupWindow.setFocusable(true);
        // If the root has not been laid out yet its width is 0, so with ySize 40 the popup shifts
        // 110 px left and 40 px up from the anchor; both offsets are always zero or negative
        // because of Math.abs.
        popupWindow.showAsDropDown(view,
                -Math.abs((int) (binding.getRoot().getWidth() - ySize * 2.75f)),
                -Math.abs(ySize));

        popupWindow.setOnDismissListener(
                new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        // Called when the popup window is dismissed
                    }
                }
        );
    }

    /**
     * Shows the info dialog; only the OK button closes it.
     */
    public static void showInfoDialog(Context context) {
        Dialog dialog = new Dialog(context);
        DialogInfoBinding binding = DialogInfoBinding.inflate(LayoutInflater.from(context));
        dialog.setContentView(binding.getRoot());
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();

        if (window != null) {
            layoutParams.copyFrom(window.getAttributes());
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.width = CommonUtilsKt.getSCREEN_WIDTH() - CommonUtilsKt.getSCREEN_WIDTH() / 10;
            window.setAttributes(layoutParams);
        }
        // Not cancelable, so neither the back key nor an outside touch dismisses it.
        dialog.setCancelable(false);

        binding.btnOk.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    /**
     * Shows the update prompt; Update opens the app store page through AppUtils and then cancels
     * the dialog, Later just cancels it.
     */
    public static void showUpdateDialog(Context context) {
        final Dialog dialog = new Dialog(context);
        DialogUpdateBinding binding = DialogUpdateBinding.inflate(LayoutInflater.from(context));
        dialog.setContentView(binding.getRoot());

        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        if (window != null) {
            layoutParams.copyFrom(window.getAttributes());
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.width = CommonUtilsKt.getSCREEN_WIDTH() - CommonUtilsKt.getSCREEN_WIDTH() / 10;
            window.setAttributes(layoutParams);
        }

        binding.btnUpdate.setOnClickListener(view -> {
            AppUtils.openAppStore(context);
            dialog.cancel();
        });

        binding.btnLater.setOnClickListener(view -> {
            dialog.cancel();
        });

        // Outside touches are ignored, but the dialog stays cancelable by the back key.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Shows the internet-connection notice built from DialogInternetConnectionBinding; the close
     * icon dismisses it, and the dialog keeps Dialog's default cancelable setting.
     */
    public static void showNoticeDialog(Context context) {
        final Dialog dialog = new Dialog(context);
        DialogInternetConnectionBinding binding
                = DialogInternetConnectionBinding.inflate(LayoutInflater.from(context));
        dialog.setContentView(binding.getRoot());
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();

        if (window != null) {
            layoutParams.copyFrom(window.getAttributes());
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.width = CommonUtilsKt.getSCREEN_WIDTH() - CommonUtilsKt.getSCREEN_WIDTH() / 10;
            window.setAttributes(layoutParams);
        }

        binding.ivClose.setOnClickListener(view -> dialog.dismiss());
        dialog.show();
    }
}
