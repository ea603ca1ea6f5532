// Stand-in for an R8-merged signal-provider lambda of the FingerprintJS Android SDK (obfuscated internal, SDK not
// served): the cases ContextFingerprintTask names read the device's time settings, security state, cameras and
// Android ID.
package p6

import android.app.KeyguardManager
import android.app.admin.DevicePolicyManager
import android.content.Context
import android.content.pm.PackageManager
import android.hardware.camera2.CameraManager
import android.provider.Settings
import android.text.format.DateFormat
import kotlin.jvm.internal.Lambda

class x(private val context: Context, private val kind: Int) : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? =
        when (kind) {
            22 -> DateFormat.is24HourFormat(context)
            23 -> Settings.Global.getString(context.contentResolver, Settings.Global.AUTO_TIME)
            24 -> Settings.Global.getString(context.contentResolver, Settings.Global.AUTO_TIME_ZONE)
            25 -> context.packageManager.hasSystemFeature(PackageManager.FEATURE_FINGERPRINT)
            26 -> (context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager).isDeviceSecure
            27 -> (context.getSystemService(Context.DEVICE_POLICY_SERVICE) as DevicePolicyManager).storageEncryptionStatus
            28 -> (context.getSystemService(Context.CAMERA_SERVICE) as CameraManager).cameraIdList.joinToString(",")
            29 -> Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
            else -> throw IllegalArgumentException("kind $kind")
        }
}
