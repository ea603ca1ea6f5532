/*
 * Returns the ID of the default time zone at the moment of each call, so later changes to the
 * default are picked up.
 */
package app.fetch

import java.util.TimeZone

object TimeZoneIdProvider : () -> String {

    override fun invoke(): String {
        return TimeZone.getDefault().id
    }
}
