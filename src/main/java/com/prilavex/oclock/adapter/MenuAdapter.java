/*
 * Backs the navigation drawer list, with a header view at position 0 followed by one row per
 * string in the menu array resource. Each row gets an icon, and two entries also get an ads badge,
 * chosen by comparing the row's text with localized menu strings. Tapping a row hands that text to
 * the OnMenuClickListener.
 */
package com.prilavex.oclock.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prilavex.oclock.R;

import java.util.ArrayList;
import java.util.Arrays;

public class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.MenuViewHolder> {

    private Context context;
    private OnMenuClickListener listener;
    private ArrayList<String> items;

    public MenuAdapter(Context context, OnMenuClickListener listener) {
        this.context = context;
        this.listener = listener;
        String[] menus = context.getResources().getStringArray(R.array.array_menus);
        items = new ArrayList<>();
        items.addAll(Arrays.asList(menus));
        // Position 0 is reserved for the navigation header
        items.add(0, null);
    }

    @Override
    public MenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = null;
        if (viewType == 1) {
            v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.nav_header_main, parent, false);
        } else {
            v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_menu_item, parent, false);
        }
        return new MenuViewHolder(v, viewType);
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the header, so with five array strings the list holds six items and
        // positions 1–5 are rows.
        if (position == 0) {
            return 1;
        }
        return 2;
    }

    @Override
    public void onBindViewHolder(MenuViewHolder holder, int position) {

        // Nothing is bound for the header, which also keeps the null placeholder at index 0 from
        // being read.
        if (position == 0) {

        } else {
            final String name = items.get(position);
            holder.nameView.setText(name);

            // Rows are matched by their displayed text against the localized menu strings,
            // ignoring case. An array entry that matches none of these gets no icon. A recycled
            // holder may come from another row, so the badge and icon are cleared first.
            holder.adsView.setVisibility(View.GONE);
            holder.iconView.setImageDrawable(null);
            if (name.equalsIgnoreCase(context.getString(R.string.menu_moreapp))) {
                holder.adsView.setVisibility(View.VISIBLE);
                holder.iconView.setImageResource(R.drawable.ic_more_app);
            } else if (name.equalsIgnoreCase(context.getString(R.string.menu_support_to_developer))) {
                holder.adsView.setVisibility(View.VISIBLE);
                holder.iconView.setImageResource(R.drawable.ic_support);
            } else if (name.equalsIgnoreCase(context.getString(R.string.menu_feedback))) {
                holder.iconView.setImageResource(R.drawable.ic_feedback);
            } else if (name.equalsIgnoreCase(context.getString(R.string.menu_contactus))) {
                holder.iconView.setImageResource(R.drawable.ic_contact_us);
            } else if (name.equalsIgnoreCase(context.getString(R.string.menu_share))) {
                holder.iconView.setImageResource(R.drawable.ic_share);
            }

            // The click listener is set again on every bind, so a recycled row reports its current
            // name rather than the one it showed before.
            holder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener receives the displayed text, not a position, so callers must
                    // match it against the same localized strings.
                    listener.onItemClick(name);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Includes the header, so the count is one more than the number of menu strings.
        return items.size();
    }


    /**
     * Implemented by the drawer's owner to act on the chosen menu entry.
     */
    public interface OnMenuClickListener {
        void onItemClick(String name);
    }

    /**
     * For the header (view type 1) no child views are looked up and every field stays null.
     * onBindViewHolder never touches them at position 0.
     */
    public class MenuViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout container;
        private TextView nameView, adsView;
        private ImageView iconView;


        public MenuViewHolder(View itemView, int viewType) {
            super(itemView);
            if (viewType == 2) {
                container = itemView.findViewById(R.id.row_menu_item_llDrawerItem);
                nameView = itemView.findViewById(R.id.row_menu_item_tvDrawerItemName);
                adsView = itemView.findViewById(R.id.tvAds);
                iconView = itemView.findViewById(R.id.row_menu_item_ivDrawerItem);
            }
        }
    }
}
