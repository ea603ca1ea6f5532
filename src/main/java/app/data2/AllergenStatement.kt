package app.data2

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

/** Room's generated shared statements of AllergenDao: 1 deletes one application's rows, 0 and 2 clear the table. */
class AllergenStatement(database: RoomDatabase, private val kind: Int) : SharedSQLiteStatement(database) {
    override fun createQuery(): String =
        if (kind == 1) "DELETE FROM allergens WHERE application_id = ?" else "DELETE FROM allergens"
}
