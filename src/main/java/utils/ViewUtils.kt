package utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import objectwrap.WrappedObject
import json.JsonMapper
import preferences.AppPreferences

/** The view's pixels for dp density-independent pixels. */
fun dpToPx(dp: Int, context: Context): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()

fun View.makeGone() {
    visibility = View.GONE
}

fun View.makeVisible() {
    visibility = View.VISIBLE
}

fun View.isViewVisible(): Boolean = visibility == View.VISIBLE

fun runOnMainThread(action: () -> Unit) {
    Handler(Looper.getMainLooper()).post(action)
}

/** Puts the translation of key (else fallback) on the view and keeps the key as its tag. */
fun setTranslationAndId(key: String, fallback: String, view: TextView) {
    view.text = AppPreferences.getInstance().getTranslation(key, fallback)
    view.tag = key
}

fun setTranslationAndId(key: String, view: TextView) {
    view.text = AppPreferences.getInstance().getTranslation(key)
    view.tag = key
}

/** Whether the device position is known (set by the location button). */
fun isLocationAvailable(): Boolean = AppPreferences.getInstance().currentLatitude != null

fun scrollToItem(recyclerView: RecyclerView, position: Int) {
    recyclerView.scrollToPosition(position)
}

/** Hands the result to the previous destination's saved state ("result"). */
fun setNavigationResult(result: Bundle, fragment: Fragment) {
    fragment.findNavController().previousBackStackEntry?.savedStateHandle?.set("result", result)
}

fun createColorDrawable(color: String): Drawable = ColorDrawable(Color.parseColor(color))

/** The view laid out at its measured size and drawn into a bitmap. */
fun createBitmapFromView(context: Context, view: View): Bitmap {
    view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
    view.layout(0, 0, view.measuredWidth, view.measuredHeight)
    val bitmap = Bitmap.createBitmap(maxOf(1, view.measuredWidth), maxOf(1, view.measuredHeight), Bitmap.Config.ARGB_8888)
    view.draw(Canvas(bitmap))
    return bitmap
}

/** The drawable as a map marker icon (the stand-in map's; Play services' icon factory needs Play services). */
fun bitmapDescriptorFromResource(resource: Int, context: Context): WrappedObject? = JsonMapper.bitmapDescriptorFromDrawable(resource, context)
