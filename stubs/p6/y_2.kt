// Stand-in for an R8-merged signal-provider lambda of the FingerprintJS Android SDK (obfuscated internal, SDK not
// served): each case reads one build or hardware signal of the device (Build fields, memory, storage, display,
// sensors, input devices, system features).
package p6

import android.app.ActivityManager
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Build
import android.os.Environment
import android.os.StatFs
import android.view.InputDevice
import java.util.Locale
import java.util.TimeZone
import kotlin.jvm.internal.Lambda

class y_2(private val context: Context, private val kind: Int) : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? =
        when (kind) {
            0 -> Build.MANUFACTURER
            1 -> Build.MODEL
            2 -> Build.BRAND
            3 -> Build.BOARD
            4 -> Build.DEVICE
            5 -> Build.PRODUCT
            6 -> Build.HARDWARE
            7 -> Build.BOOTLOADER
            8 -> Build.FINGERPRINT
            9 -> Build.DISPLAY
            10 -> Build.ID
            11 -> Build.TAGS
            12 -> Build.TYPE
            13 -> Build.VERSION.RELEASE
            14 -> Build.VERSION.SDK_INT
            15 -> Build.VERSION.SECURITY_PATCH
            16 -> Build.VERSION.CODENAME
            17 -> Build.VERSION.INCREMENTAL
            18 -> Build.SUPPORTED_ABIS.joinToString(",")
            19 -> System.getProperty("os.version")
            20 -> Runtime.getRuntime().availableProcessors()
            21 -> ActivityManager.MemoryInfo().also {
                (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).getMemoryInfo(it)
            }.totalMem
            22 -> StatFs(Environment.getDataDirectory().path).totalBytes
            23 -> context.resources.displayMetrics.let { "${it.widthPixels}x${it.heightPixels}" }
            24 -> context.resources.displayMetrics.densityDpi
            25 -> Locale.getDefault().toLanguageTag()
            26 -> TimeZone.getDefault().id
            27 -> (context.getSystemService(Context.SENSOR_SERVICE) as SensorManager).getSensorList(Sensor.TYPE_ALL)
                .joinToString(",") { it.name + "/" + it.vendor }
            28 -> InputDevice.getDeviceIds().toList().mapNotNull { InputDevice.getDevice(it)?.name }.joinToString(",")
            29 -> context.packageManager.systemAvailableFeatures.orEmpty().mapNotNull { it.name }.sorted().joinToString(",")
            else -> throw IllegalArgumentException("kind $kind")
        }
}
