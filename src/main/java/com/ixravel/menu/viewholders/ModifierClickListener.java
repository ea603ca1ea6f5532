/*
 * Click handler for one option row. It ignores clicks on an item whose attributes already mark it
 * selected. Otherwise it toggles the holder's check and passes the item to the holder's
 * selectionListener. Every value of kind takes the same path.
 */
package com.ixravel.menu.viewholders;

import android.view.View;

import com.ixravel.solosdk.api.models.objects.ModifierItem;

import app.loyalty.qr.ClickCallback;

public final class ModifierClickListener implements View.OnClickListener {

    public final ModifierItem item;
    public final SizeViewHolder vh;
    public final int kind;

    /**
     * index is stored as kind. SizeViewHolder passes 0 for the row container and 1 for the check
     * box.
     */
    public ModifierClickListener(SizeViewHolder vh, ModifierItem item, int index) {
        this.kind = index;
        this.vh = vh;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        ModifierItem modifierItem = this.item;
        SizeViewHolder sizeViewHolder = this.vh;

        switch (kind) {
            case 0:
            default:
                // Once an option is selected, clicking it again cannot clear it, and the callback
                // does not fire a second time.
                if (modifierItem.getAttributes().isSelected()) {
                    return;
                }
                sizeViewHolder.check.toggle();
                ClickCallback clickCallback = sizeViewHolder.selectionListener;
                if (clickCallback != null) {
                    clickCallback.invoke(modifierItem);
                    break;
                }
                break;
        }
    }
}
