/*
 * Captures the generic type List<MenuItem> so that Gson can deserialize into it.
 */
package app.payment

import com.google.gson.reflect.TypeToken
import com.ixravel.solosdk.api.models.objects.MenuItem

class MenuItemListToken : TypeToken<List<MenuItem>>()
