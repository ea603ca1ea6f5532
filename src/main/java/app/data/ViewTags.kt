/*
 * Reads the keyed tags a View keeps in its private mKeyedTags SparseArray through reflection and
 * turns them into a JSONObject. The field is looked up at initialization and again on each call
 * while it is null; keys become resource names, or "#" plus hex when a key has none.
 */
package app.data

import android.content.res.Resources
import android.util.SparseArray
import android.view.View
import java.lang.reflect.Field
import org.json.JSONException
import org.json.JSONObject

object ViewTags {
    @JvmField
    var keyedTagsField: Field? = null

    init {
        try {
            keyedTagsField = View::class.java.getDeclaredField("mKeyedTags")
            keyedTagsField?.isAccessible = true
        } catch (e: NoSuchFieldException) {
            keyedTagsField = null
        }
    }

    @JvmStatic
    fun keyedTagsToJson(view: View): JSONObject? {
        val keyedTags: SparseArray<*>
        try {
            if (keyedTagsField == null) {
                keyedTagsField = View::class.java.getDeclaredField("mKeyedTags")
                keyedTagsField?.isAccessible = true
            }
            // A null mKeyedTags or an unreadable field throws here, so the method returns null
            // rather than an empty object.
            keyedTags = keyedTagsField?.get(view) as SparseArray<*>
            if (keyedTags.size() <= 0) return null
        } catch (e: Exception) {
            return null
        }

        val json = JSONObject()
        // A failure while reading the tags keeps the entries collected so far
        try {
            for (i in 0 until keyedTags.size()) {
                val resources = view.resources
                val key = keyedTags.keyAt(i)
                val keyName = try {
                    resources.getResourceName(key)
                } catch (e: Resources.NotFoundException) {
                    "#${Integer.toHexString(key)}"
                }
                // A value JSONObject rejects, such as a non-finite double, is skipped and the loop
                // continues.
                try { json.put(keyName, keyedTags.valueAt(i)) } catch (e: JSONException) {}
            }
        } catch (e: Exception) {}
        return json
    }
}
