/*
 * Shows a list of category icon resource IDs as a RecyclerView grid and keeps one item highlighted
 * as the current selection. Each bound row draws its icon, gets a border if it matches the stored
 * selection, and gets a click handler. The handler moves the border, records the new selection and
 * reports the tapped resource ID through imageIdFun. The selection is kept as a number offset by
 * defaultCategoryCount + 1 instead of as a list position. onItemClick writes it that way and
 * onBindViewHolder reverses the offset, so the two must change together.
 */
package app.iconlist;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemCatIconBinding;
import app.ui.AppUtils;

import com.evmerel.emailwriting.R;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class CategoryIconAdapter extends RecyclerView.Adapter<CategoryIconAdapter.IconViewHolder> {
    private Context context;
    /**
     * Each entry is a drawable resource ID, shown directly and also parsed by loadIconImage for
     * the number after the last "_" in its resource name.
     */
    private ArrayList<Integer> lstCatIcon;
    private Function1<? super Integer, Unit> imageIdFun;
    /**
     * Holds position + defaultCategoryCount + 1 for a tapped row; a value of 0 makes
     * onBindViewHolder highlight position 0.
     */
    private int selectedIcon;
    private int defaultCategoryCount;
    /**
     * The container that currently carries the border, kept so the next click can clear it. Each
     * bind that matches the selection also sets it.
     */
    private ConstraintLayout selectedContainer;

    public CategoryIconAdapter(ArrayList<Integer> lstCatIcon, Context context, int selectedIcon,
                               Function1<? super Integer, Unit> imageIdFun, int defaultCategoryCount) {
        this.lstCatIcon = lstCatIcon;
        this.context = context;
        this.selectedIcon = selectedIcon;
        this.imageIdFun = imageIdFun;
        this.defaultCategoryCount = defaultCategoryCount;
    }

    /**
     * Moves the highlight. It clears the border on the previously selected container, marks this
     * one and keeps its position for later binds, then calls imageIdFun with the tapped item's
     * resource id.
     */
    private static final void onItemClick(final CategoryIconAdapter adapter,
                                          final CategoryIconAdapter.IconViewHolder holder,
                                          final int imageId,
                                          final View view) {
        if (adapter.selectedContainer != null) {
            adapter.selectedContainer.setBackground(null);
        }
        adapter.selectedContainer = holder.getBinding().container;
        // For example, a tap on position 3 with defaultCategoryCount 4 stores 8, and a later bind
        // of position 3 matches because 8 - (4 + 1) = 3.
        adapter.selectedIcon = holder.getBindingAdapterPosition() + adapter.defaultCategoryCount + 1;
        holder.getBinding().container.setBackground(
                ContextCompat.getDrawable(adapter.context, R.drawable.drawable_selected_border));
        adapter.imageIdFun.invoke(imageId);
    }

    /**
     * The part of the resource name after its last "_" must be all digits, or parseInt
     * throws NumberFormatException. getResourceName throws Resources.NotFoundException for an
     * unknown id.
     */
    private final void loadIconImage(int iconResId, AppCompatImageView imageView) {
        String name = this.context.getResources().getResourceName(iconResId);
        // Takes the text after the last "_" up to the end. If there is no "_", lastIndexOf gives
        // -1 and the substring starts at 0, so the whole name is passed to parseInt.
        String number = name.substring(StringsKt.lastIndexOf(name, "_", name.length() - 1, false) + 1, name.length());
        AppUtils.setCategoryIcon(imageView, Integer.parseInt(number), this.context, R.drawable.drawable_caticon_bg);
    }

    @Override
    public void onBindViewHolder(IconViewHolder holder, int position) {
        final int iconResId = this.lstCatIcon.get(position);
        Drawable drawable = null;
        // The selected row is position 0 when selectedIcon is 0, otherwise selectedIcon minus
        // (defaultCategoryCount + 1). For example, selectedIcon 5 and defaultCategoryCount 2 select
        // position 2.
        if ((this.selectedIcon == 0 && position == 0) || position == this.selectedIcon - (this.defaultCategoryCount + 1)) {
            this.selectedContainer = holder.getBinding().container;
            drawable = ContextCompat.getDrawable(this.context,
                    R.drawable.drawable_selected_border);
        }
        // Sets the background on every bind, clearing it with null for rows that are not selected,
        // so a recycled view does not keep a border from its earlier position.
        holder.getBinding().container.setBackground(drawable);
        // The lambda captures this row's iconResId when it is bound, so a click reports the
        // resource that was bound most recently to this holder.
        holder.getBinding().container.setOnClickListener((View view) -> {
            onItemClick(CategoryIconAdapter.this, holder, iconResId, view);
        });
        // The image is set directly from the resource first, then passed with its parsed number to
        // AppUtils.setCategoryIcon along with the background drawable.
        holder.getBinding().ivCatIcon.setImageResource(iconResId);
        loadIconImage(iconResId, holder.getBinding().ivCatIcon);
    }

    @Override
    public IconViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemCatIconBinding binding = ItemCatIconBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        return new IconViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return this.lstCatIcon.size();
    }

    public final class IconViewHolder extends RecyclerView.ViewHolder {
        private final ItemCatIconBinding binding;

        public IconViewHolder(ItemCatIconBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final ItemCatIconBinding getBinding() {
            return this.binding;
        }
    }
}
