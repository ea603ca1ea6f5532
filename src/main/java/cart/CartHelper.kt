package cart

import android.content.Context
import android.os.Bundle
import com.ixravel.solosdk.api.models.objects.MenuCategory
import com.ixravel.solosdk.api.models.objects.MenuItem
import json.JsonMapper
import org.json.JSONArray
import org.json.JSONObject
import preferences.AppPreferences
import session.SessionHolder
import settings.LocaleManager

/** The cart, kept in AppPreferences as lines of item, category, name, unit price and quantity. */
object CartHelper {
    /**
     * Adds one of the item at the price: one more on its line (the same item, price and choices), or a new line keeping the item with its choices;
     * the new line takes the place of the line at [replacedLine] when there is one (an edited cart line).
     */
    @JvmStatic
    @JvmOverloads
    fun addToCart(context: Context?, menuItem: MenuItem, category: MenuCategory?, price: Double, position: Int, replacedLine: Int = -1) {
        val cart = AppPreferences.getInstance().cart
        val items = AppPreferences.getInstance().cartItems
        var line: JSONObject? = null
        for (i in 0 until cart.length()) {
            val l = cart.getJSONObject(i)
            if (replacedLine < 0 && l.optString("item-id") == menuItem.id && l.optDouble("price") == price && choices(items[i]) == choices(menuItem)) line = l
        }
        if (line == null) {
            line = JSONObject().put("item-id", menuItem.id).put("category-id", category?.id ?: menuItem.attributes.categoryId)
                .put("name", menuItem.getName(LocaleManager.getInstance().language)).put("price", price).put("quantity", 0)
                .put("item", JSONObject(JsonMapper.getGson().toJson(menuItem)))
            if (replacedLine in 0 until cart.length()) cart.put(replacedLine, line) else cart.put(line)
        }
        line.put("quantity", line.getInt("quantity") + 1)
        AppPreferences.getInstance().saveCart(cart)
        SessionHolder.addToCartBundle = Bundle().apply {
            putString("item_id", menuItem.id)
            putString("item_name", line.getString("name"))
            putDouble("price", price)
            putInt("index", position)
        }
    }

    /** What the item was given: its sizes and modifiers taken (with their quantities), its ingredients' checks and its note. */
    private fun choices(item: MenuItem): List<Any> =
        (item.sizes.modifierItems + item.modifierGroups.flatMap { it.modifierItems }).filter { it.attributes.isSelected }
            .map { it.id to it.attributes.quantity } + item.ingredients.map { it.id to it.attributes.isSelected } + item.attributes.notes.orEmpty()

    @JvmStatic
    fun getCartCount(): Int = AppPreferences.getInstance().cartCount

    /** The sum of every line's unit price times its quantity (the cart's, or the given lines'). */
    @JvmStatic
    @JvmOverloads
    fun getTotal(cart: JSONArray = AppPreferences.getInstance().cart): Double {
        var total = 0.0
        for (i in 0 until cart.length()) {
            val l = cart.getJSONObject(i)
            total += l.getDouble("price") * l.getInt("quantity")
        }
        return total
    }
}
