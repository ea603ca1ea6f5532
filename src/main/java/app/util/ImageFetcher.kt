package app.util

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import java.net.URL

/** Downloads an image (call it off the main thread); null when it cannot be had. */
class ImageFetcher(private val context: Context) {
    fun fetch(url: String): Drawable? = try {
        URL(url).openStream().use { s -> BitmapFactory.decodeStream(s)?.let { BitmapDrawable(context.resources, it) } }
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}
