/*
 * Shows each modifier group of a combo as a header with its name, rule text and a selected/maximum
 * counter, above a nested list of the group's modifiers. Each bind builds the nested list with a
 * new SelectedModifierAdapter whose ModifierSelectionListener carries this adapter and the group's
 * position. Counts come from the selection handler, which must be a MenuPresenterImpl since it is
 * cast to one.
 */
package com.ixravel.menu.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorenzo.android.R;
import com.ixravel.solosdk.api.models.objects.ModifierGroup;

import menu.MenuPresenter;
import menu.MenuPresenterImpl;

import modifiers.ModifierSelectionListener;
import modifiers.SelectedModifierAdapter;

import j4.t_2;

import java.util.ArrayList;
import java.util.List;

import formatting.PriceFormatter;

import preferences.AppPreferences;
import settings.LocaleManager;

public final class ComboModifiersGroupAdapter extends RecyclerView.Adapter {
    public final t_2 optionListener;
    /**
     * Untyped list holding ModifierGroup objects; each bind casts its entry back.
     */
    public List items;
    public final MenuPresenter selectionHandler;
    public final Activity activity;


    public ComboModifiersGroupAdapter(Activity activity, ArrayList<ModifierGroup> items, MenuPresenter selectionHandler, t_2 optionListener) {
        this.items = items;
        this.activity = activity;
        this.selectionHandler = selectionHandler;
        this.optionListener = optionListener;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int idx) {
        final ModifierGroup group = (ModifierGroup) this.items.get(idx);
        ComboModifiersGroupListAdapter$ViewHolderData vh = (ComboModifiersGroupListAdapter$ViewHolderData)
                viewHolder;
        // Groups whose visibility config starts as "hidden" show neither name nor items
        boolean showContent = true;
        // Only an initial value of hidden, in any case, hides the group; a missing config, a
        // missing initial value or any other value shows it.
        if (group.getAttributes().getVisibilityConfig() != null &&
                group.getAttributes().getVisibilityConfig().getInitialValue() != null) {
            if (group.getAttributes().getVisibilityConfig() == null ||
                    group.getAttributes().getVisibilityConfig().getInitialValue()
                            .equalsIgnoreCase("hidden")) {
                vh.name.setVisibility(View.GONE);
                vh.recyclerView.setVisibility(View.GONE);
                showContent = false;
            } else {
                vh.name.setVisibility(View.VISIBLE);
                vh.recyclerView.setVisibility(View.VISIBLE);
                showContent = true;
            }
        } else {
            vh.name.setVisibility(View.VISIBLE);
            vh.recyclerView.setVisibility(View.VISIBLE);
            showContent = true;
        }
        vh.name.setText(group.getAttributes().getName());



        // Hidden groups also drop both rule labels, while the nested list below is still built.
        if (showContent) {

            // Example: minimum 1, maximum 3 and 2 selected show 2/3 and the select_atleast text
            // with 1; minimum 2 and maximum 2 show the select_x text with 2.
            if (group.getAttributes().getMinimum() > 0) {

                // "selected/maximum", with the separator mirrored for right-to-left layouts
                String minimum = LocaleManager.getInstance().isRightToLeft() ? "(x)\\(y)".replace("(x)", PriceFormatter.formatNumber(String.valueOf(((MenuPresenterImpl) selectionHandler).getSelectedCount(group)))).replace("(y)", PriceFormatter.formatNumber(String.valueOf(group.getAttributes().getMaximum()))) : "(x)/(y)".replace("(x)", PriceFormatter.formatNumber(String.valueOf(((MenuPresenterImpl) selectionHandler).getSelectedCount(group)))).replace("(y)", PriceFormatter.formatNumber(String.valueOf(group.getAttributes().getMaximum())));
                // Despite its name, this string is the selected/maximum counter; both numbers pass
                // through PriceFormatter.formatNumber first.
                vh.minimumMaximum.setText(minimum);
                vh.minimumMaximum.setVisibility(View.VISIBLE);

                if (group.getAttributes().getMaximum() > group.getAttributes().getMinimum()) {
                    // The (x) placeholder in the select_atleast translation is replaced by the
                    // formatted minimum.
                    vh.select.setText(AppPreferences.getInstance().getTranslation("select_atleast", "(Select at least (x))").replace("(x)", PriceFormatter.formatNumber(String.valueOf(group.getAttributes().getMinimum()))));
                    vh.select.setVisibility(View.VISIBLE);
                } else if (group.getAttributes().getMaximum() == group.getAttributes().getMinimum()) {
                    vh.select.setText(AppPreferences.getInstance().getTranslation("select_x", "(Select (x))").replace("(x)", PriceFormatter.formatNumber(String.valueOf(group.getAttributes().getMaximum()))));
                    vh.select.setVisibility(View.VISIBLE);
                } else {
                    // A minimum above the maximum leaves the rule text invisible but still taking
                    // its space.
                    vh.select.setVisibility(View.INVISIBLE);
                }
            } else if (group.getAttributes().getMinimum() == 0) {

                // With no minimum the counter is removed; example: maximum 4 gives the
                // select_up_to_x text with 4, while maximum 0 shows no rule text.
                vh.minimumMaximum.setVisibility(View.GONE);

                if (group.getAttributes().getMaximum() > 0) {
                    vh.select.setText(AppPreferences.getInstance().getTranslation("select_up_to_x", "(Select up to (x))").replace("(x)", PriceFormatter.formatNumber(String.valueOf(group.getAttributes().getMaximum()))));
                    vh.select.setVisibility(View.VISIBLE);
                } else {
                    vh.select.setVisibility(View.INVISIBLE);
                }
            } else {
                // A negative minimum hides only the rule text.
                vh.select.setVisibility(View.INVISIBLE);
            }
        } else {
            vh.minimumMaximum.setVisibility(View.GONE);
            vh.select.setVisibility(View.GONE);
        }

        // A new layout manager and adapter are made on every bind, so the nested list always
        // reflects the group now at this position.
        vh.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        SelectedModifierAdapter adapter = new SelectedModifierAdapter(activity, this.selectionHandler, group);
        // Set before setAdapter, so the nested adapter has its listener from its first bind.
        adapter.selectionListener = new ModifierSelectionListener(this,idx);
        vh.recyclerView.setAdapter(adapter);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows use item_new_modifier_items, which must provide the four ids the holder binds.
        return new ComboModifiersGroupListAdapter$ViewHolderData(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_modifier_items, parent, false));
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }
}
