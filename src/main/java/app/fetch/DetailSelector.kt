/*
 * Casts its argument to SensorSnapshot and returns its detail; null or any other type makes the
 * cast throw.
 */
package app.fetch

import app.snapshot.SensorSnapshot

object DetailSelector : (Any?) -> Any? {

    override fun invoke(o: Any?): Any? {
        return (o as SensorSnapshot).detail
    }
}
