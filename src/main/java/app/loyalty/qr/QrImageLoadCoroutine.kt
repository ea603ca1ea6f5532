/*
 * Fetches the drawable for imageUrl on the IO dispatcher, then posts it to the main thread and
 * sets it on the activity's binding; the caller decides which coroutine scope runs load.
 */
package app.loyalty.qr

import android.os.Handler
import android.os.Looper
import app.util.ImageFetcher
import com.ixravel.loyalty.LoyaltyQrActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class QrImageLoadCoroutine(private val activity: LoyaltyQrActivity, private val imageUrl: String) {
    suspend fun load() {
        val imageFetcher = ImageFetcher(activity)
        val drawable = withContext(Dispatchers.IO) {
            imageFetcher.fetch(imageUrl)
        }
        Handler(Looper.getMainLooper()).post {
            activity.binding.ivQrCode.setImageDrawable(drawable)
        }
    }
}
