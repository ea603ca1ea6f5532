/*
 * Maps status strings to enum constants; each constant can be parcelled and serialized.
 */
package com.peldalio.shared.datasource.network.model.common

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
enum class IntentStatus(val status: String) : Parcelable {
    PROCESSED(status = "processed"),
    UNPROCESSED(status = "unprocessed"),
    TIME_EXPIRED(status = "timeExpired"),
    CLOSED(status = "closed");

    companion object {
        fun from(status: String): IntentStatus {
            // first throws NoSuchElementException when no constant's status matches; matching is
            // exact and case-sensitive, so "Processed" fails.
            return values().first {
                it.status == status
            }
        }
    }
}
