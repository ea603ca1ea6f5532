/*
 * Room row of table facilities, keyed by id, holding an application id and a data string.
 */
package com.ixravel.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "facilities")
class FacilityEntity {
    @PrimaryKey
    @ColumnInfo(name = "id")
    var id: String? = null

    @ColumnInfo(name = "application_id")
    var applicationId: String? = null

    @ColumnInfo(name = "data")
    var data: String? = null
}
