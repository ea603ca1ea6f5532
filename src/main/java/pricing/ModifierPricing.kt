package pricing

import com.ixravel.solosdk.api.models.objects.ModifierItem

/** How a chosen modifier counts toward its group's free allowance, and its unit price. */
object ModifierPricing {
    /** The running count after this modifier: one unit, or its quantity when more were chosen. */
    fun addQuantity(modifierItem: ModifierItem, count: Int): Int = count + maxOf(1, modifierItem.attributes.quantity)

    fun priceOf(modifierItem: ModifierItem): Double = modifierItem.attributes.price
}
