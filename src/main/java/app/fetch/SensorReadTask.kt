/*
 * Collects device data for the caller. Task index 0 samples the accelerometer and gyroscope, and
 * any other index reads source details from the context's infoSource. The two sensor samples are
 * both submitted to ExecutorHolder.executor before either one is awaited, so they can run at the
 * same time. Every submit and every get is wrapped so that its error is recorded as a Failure
 * instead of escaping.
 */
package app.fetch

import android.hardware.Sensor
import android.hardware.SensorManager
import app.util.Outcomes
import java.util.concurrent.Future

class SensorReadTask(
    @JvmField val context: SensorContext,
    @JvmField val taskIndex: Int
) : () -> Any {

    override fun invoke(): Any {
        return when (taskIndex) {
            0 -> readSensors()
            else -> {
                val source = context.infoSource
                kotlin.jvm.internal.n_2.b(
                    Outcomes.capture(androidx.navigation.a0(source, 17)),
                    SourceDetails(null, null, null)
                ) as SourceDetails
            }
        }
    }

    // Samples both sensors on the shared executor; a failed sample falls back to an empty list.
    private fun readSensors(): SensorReadings {
        val reader = context.sensorReader
        val empty = emptyList<Any?>()
        val sm: SensorManager = reader.sensorManager

        // runCatching also captures errors from the sensor lookups and from building
        // SensorReadings.
        val result = runCatching {
            // On a device without a given sensor, getDefaultSensor returns null, and that null is
            // passed on to SensorSampleTask unchanged.
            val accelerometer = sm.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
            val gyroscope = sm.getDefaultSensor(Sensor.TYPE_GYROSCOPE)

            // A submission that the executor rejects becomes a Failure, and the other sensor is
            // still tried.
            var accelTask: Outcome = try {
                Success(ExecutorHolder.executor.submit(SensorSampleTask(reader, accelerometer, 0)))
            } catch (e: Throwable) {
                Failure(e)
            }
            var gyroTask: Outcome = try {
                Success(ExecutorHolder.executor.submit(SensorSampleTask(reader, gyroscope, 1)))
            } catch (e: Throwable) {
                Failure(e)
            }

            // Each outcome is replaced in place. A Success that holds a Future becomes a Success
            // that holds the Future's result, and a Failure from submission passes through
            // unchanged.
            accelTask = when (accelTask) {
                is Success -> try {
                    // get() waits with no timeout. An exception thrown by the sample arrives
                    // wrapped in an ExecutionException and is stored as a Failure.
                    Success((accelTask.value as Future<*>).get())
                } catch (e: Throwable) {
                    Failure(e)
                }
                is Failure -> accelTask
            }
            gyroTask = when (gyroTask) {
                is Success -> try {
                    Success((gyroTask.value as Future<*>).get())
                } catch (e: Throwable) {
                    Failure(e)
                }
                is Failure -> gyroTask
            }

            SensorReadings(
                accelerometer = kotlin.jvm.internal.n_2.b(accelTask, empty) as List<*>,
                gyroscope = kotlin.jvm.internal.n_2.b(gyroTask, empty) as List<*>
            )
        }

        return kotlin.jvm.internal.n_2.b(
            com.bumptech.glide.f_2.e(result),
            SensorReadings(accelerometer = empty, gyroscope = empty)
        ) as SensorReadings
    }
}
