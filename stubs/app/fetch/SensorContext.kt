// Stand-ins for the device-signal SDK's sensor sampling parts (library internals named by the tree).
package app.fetch

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

class SensorReader(@JvmField val sensorManager: SensorManager)

class SensorContext(@JvmField val infoSource: Context, @JvmField val sensorReader: SensorReader)

class SourceDetails(@JvmField val packageName: String?, @JvmField val versionName: String?, @JvmField val installer: String?)

class SensorReadings(@JvmField val accelerometer: List<*>, @JvmField val gyroscope: List<*>)

/** Collects up to 5 readings of one sensor within 500 ms; no sensor gives no readings. */
class SensorSampleTask(private val reader: SensorReader, private val sensor: Sensor?, private val kind: Int) : Callable<List<FloatArray>> {
    override fun call(): List<FloatArray> {
        if (sensor == null) return emptyList()
        val readings = ArrayList<FloatArray>()
        val done = CountDownLatch(5)
        val listener = object : SensorEventListener {
            override fun onSensorChanged(event: SensorEvent) {
                synchronized(readings) { readings.add(event.values.clone()) }
                done.countDown()
            }
            override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
        }
        reader.sensorManager.registerListener(listener, sensor, SensorManager.SENSOR_DELAY_FASTEST)
        try {
            done.await(500, TimeUnit.MILLISECONDS)
        } finally {
            reader.sensorManager.unregisterListener(listener)
        }
        return synchronized(readings) { ArrayList(readings) }
    }
}
