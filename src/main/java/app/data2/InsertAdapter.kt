/*
 * Inserts facility or allergen rows through Room. kind picks the table's INSERT, and bindEntity
 * fills its placeholders from the entity, in the same column order the update statements use.
 */
package app.data2

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.ixravel.database.entities.AllergenDb
import com.ixravel.database.entities.FacilityEntity

/** Room's generated insert adapter for the DAO that owns it: kind 1 FacilityStore (facilities), 0 AllergenDao (allergens). */
class InsertAdapter(owner: Any, database: RoomDatabase, private val kind: Int) : EntityInsertionAdapter<Any>(database) {
    override fun createQuery(): String = if (kind == 1) {
        "INSERT OR ABORT INTO `facilities` (`id`,`application_id`,`data`) VALUES (?,?,?)"
    } else {
        "INSERT OR ABORT INTO `allergens` (`item_allergen_id`,`application_id`,`id`,`menu_item_id`,`data`) VALUES (?,?,?,?,?)"
    }

    override fun bind(statement: SupportSQLiteStatement, entity: Any) = bindEntity(statement, entity, kind)
}

/**
 * Binds the values in column order to the 1-based placeholders. For a facility, id goes to 1,
 * applicationId to 2 and data to 3. A null field binds SQL NULL, and an entity of the other type
 * fails the cast.
 */
internal fun bindEntity(statement: SupportSQLiteStatement, entity: Any, kind: Int) {
    val values = if (kind == 1) {
        val e = entity as FacilityEntity
        arrayOf(e.id, e.applicationId, e.data)
    } else {
        val e = entity as AllergenDb
        arrayOf(e.itemAllergenId, e.applicationId, e.id, e.menuItemId, e.data)
    }
    for (i in values.indices) {
        val value = values[i]
        if (value == null) statement.bindNull(i + 1) else statement.bindString(i + 1, value)
    }
}
