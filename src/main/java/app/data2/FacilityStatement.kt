package app.data2

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

/** Room's generated shared statements of FacilityStore: 1 deletes one application's rows, 0 clears the table. */
class FacilityStatement(database: RoomDatabase, private val kind: Int) : SharedSQLiteStatement(database) {
    override fun createQuery(): String =
        if (kind == 1) "DELETE FROM facilities WHERE application_id = ?" else "DELETE FROM facilities"
}
