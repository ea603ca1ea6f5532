/*
 * Updates one facility or allergen row, found by its key column, with all of the entity's current
 * values.
 */
package app.data2

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.ixravel.database.entities.AllergenDb
import com.ixravel.database.entities.FacilityEntity

/** Room's generated update adapter (by primary key): kind 1 facilities, 0 allergens. */
class UpdateAdapter(owner: Any, database: RoomDatabase, private val kind: Int) : EntityDeletionOrUpdateAdapter<Any>(database) {
    override fun createQuery(): String = if (kind == 1) {
        "UPDATE OR ABORT `facilities` SET `id` = ?,`application_id` = ?,`data` = ? WHERE `id` = ?"
    } else {
        "UPDATE OR ABORT `allergens` SET `item_allergen_id` = ?,`application_id` = ?,`id` = ?,`menu_item_id` = ?,`data` = ? WHERE `item_allergen_id` = ?"
    }

    /**
     * bindEntity fills the SET placeholders, then the key goes into the WHERE placeholder just
     * after them. Facilities have 3 columns, so the key is at index 4; allergens have 5, so it is
     * at index 6. A null key binds NULL, which matches no row.
     */
    override fun bind(statement: SupportSQLiteStatement, entity: Any) {
        bindEntity(statement, entity, kind)
        val key = if (kind == 1) (entity as FacilityEntity).id else (entity as AllergenDb).itemAllergenId
        val index = if (kind == 1) 4 else 6
        if (key == null) statement.bindNull(index) else statement.bindString(index, key)
    }
}
