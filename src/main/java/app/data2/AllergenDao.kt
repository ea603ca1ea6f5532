/*
 * Provides three unrelated uses of one set of untyped fields, chosen by constructor: Room access
 * to an allergens table, a popup menu anchored to a card, and a DeviceInfo builder. The Room
 * constructor fills the fields with insert, update and statement adapters, which insertAllergens,
 * findAllergensByIds and deleteById then cast back. The popup constructor keeps the activity,
 * anchor card, menu model and popup helper in those same fields. buildDevice reads the fields as
 * boxed numbers and flags. Each method works only on an instance built by the matching
 * constructor, because every read casts a field to the type that path stored.
 */
package app.data2

import android.database.Cursor

import androidx.fragment.app.FragmentActivity

import androidx.room.util.appendPlaceholders

import com.google.android.material.card.MaterialCardView
import androidx.room.util.getColumnIndexOrThrow
import com.ixravel.database.entities.AllergenDb

import java.util.ArrayList

import listeners.MenuItemListener

import org.koin.android.R

import androidx.room.RoomSQLiteQuery as BoundQuery
import androidx.room.EntityInsertionAdapter as InsertionAdapter
import androidx.room.RoomDatabase as LocalDatabase

import popup.DismissHandler
import androidx.appcompat.view.menu.MenuPopupHelper as PopupHelper
import androidx.appcompat.view.menu.MenuBuilder as PopupMenuModel
import androidx.room.SharedSQLiteStatement as StatementSlot

import report.DeviceInfo

import androidx.sqlite.db.SupportSQLiteStatement as BoundStatement

class AllergenDao {
    // The fields hold different objects depending on the constructor used:
    // database access, device report values, or popup menu parts.
    @JvmField
    var database: Any? = null
    @JvmField
    var insertAdapter: Any? = null
    @JvmField
    var updateAdapter: Any? = null
    @JvmField
    var deleteAdapter: Any? = null
    @JvmField
    var statementPool: Any? = null
    @JvmField
    var queryAdapter: Any? = null

    /**
     * Leaves every field null so a caller can set the DeviceInfo values one by one before calling
     * buildDevice.
     */
    constructor()

    /**
     * Mode 0 is passed to both adapter classes, and the three AllergenStatement slots use modes 0,
     * 1 and 2; deleteById later takes its statement from slot 1 through statementPool.
     */
    constructor(database: LocalDatabase) {
        this.database = database
        this.insertAdapter = InsertAdapter(this, database, 0)
        this.updateAdapter = UpdateAdapter(this, database, 0)
        this.deleteAdapter = AllergenStatement(database, 0)
        this.statementPool = AllergenStatement(database, 1)
        this.queryAdapter = AllergenStatement(database, 2)
    }

    /**
     * The activity goes into database and the anchor card into updateAdapter, so a caller can
     * reach both through the fields after construction.
     */
    constructor(activity: FragmentActivity, anchor: MaterialCardView) {
        this.database = activity
        this.updateAdapter = anchor
        val menu = PopupMenuModel(activity)
        this.insertAdapter = menu
        // Menu item clicks are routed to a MenuItemListener that holds this instance, with mode 3.
        menu.setCallback(MenuItemListener(this, 3))
        // The false argument means the popup is not overflow-only, and the popup style comes from
        // the popupMenuStyle theme attribute.
        val helper = PopupHelper(activity, menu, anchor, false, R.attr.popupMenuStyle, 0)
        this.deleteAdapter = helper
        helper.gravity = 0
        helper.setOnDismissListener(DismissHandler(this, 1))
    }

    /**
     * Checks that every required value is set and names each missing one in a single error before
     * building the result.
     */
    fun buildDevice(): DeviceInfo {
        var s: String
        // insertAdapter, updateAdapter, deleteAdapter, statementPool and queryAdapter are
        // required; database is passed to DeviceInfo without a null check, so it may stay null.
        if ((this.insertAdapter as Int?) == null) {
            s = " batteryVelocity"
        } else {
            s = ""
        }
        if ((this.updateAdapter as Boolean?) == null) {
            s = s + " proximityOn"
        }
        if ((this.deleteAdapter as Int?) == null) {
            s = androidx.compose.foundation.text.b_2.q(s, " orientation")
        }
        if ((this.statementPool as Long?) == null) {
            s = androidx.compose.foundation.text.b_2.q(s, " ramUsed")
        }
        if ((this.queryAdapter as Long?) == null) {
            s = androidx.compose.foundation.text.b_2.q(s, " diskUsed")
        }
        // A non-empty string means at least one required value was null, so no partial DeviceInfo
        // is ever built.
        if (s.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:" + s)
        }
        return DeviceInfo(
            this.database as Double?,
            this.insertAdapter as Int?,
            this.updateAdapter as Boolean?,
            this.deleteAdapter as Int?,
            this.statementPool as Long?,
            this.queryAdapter as Long?
        )
    }

    /**
     * Inserts all rows in one transaction: if the insert throws, setTransactionSuccessful is
     * skipped and endTransaction rolls the whole batch back.
     */
    fun insertAllergens(vararg allergens: AllergenDb) {
        (this.database as LocalDatabase).assertNotSuspendingTransaction()
        (this.database as LocalDatabase).beginTransaction()
        try {
            (this.insertAdapter as InsertionAdapter<AllergenDb>).insert(allergens)
            (this.database as LocalDatabase).setTransactionSuccessful()
        } finally {
            (this.database as LocalDatabase).endTransaction()
        }
    }


    /**
     * Builds the IN clause at run time from the array length, for example three ids give "IN
     * (?,?,?)" and four bind slots in total.
     */
    fun findAllergensByIds(appId: String?, allergenIds: Array<String?>): ArrayList<AllergenDb?> {
        val sb = androidx.compose.foundation.text.b_2.u("SELECT * FROM allergens WHERE application_id = ? AND id IN (")
        val listSize = allergenIds.size
        appendPlaceholders(sb, listSize)
        sb.append(")")
        val sql = sb.toString()
        // One slot for the application id plus one per allergen id; three ids give 4.
        val paramCount = listSize + 1
        val query = BoundQuery.acquire(sql, paramCount)
        var _argIndex = 1
        // Slot 1 always holds the application id, and a null id is bound as SQL NULL rather than
        // skipped, so the slot count still matches.
        if (appId == null) {
            query.bindNull(_argIndex)
        } else {
            query.bindString(_argIndex, appId)
        }
        // Allergen ids take slots 2 onward in array order, so the ids in the example land in slots
        // 2, 3 and 4.
        _argIndex = 2
        for (_item in allergenIds) {
            if (_item == null) {
                query.bindNull(_argIndex)
            } else {
                query.bindString(_argIndex, _item)
            }
            _argIndex++
        }
        (this.database as LocalDatabase).assertNotSuspendingTransaction()
        val cursor: Cursor = androidx.room.util.query(this.database as LocalDatabase, query, false, null)
        return try {
            // Each column index is looked up once before the loop; a missing column throws before
            // any row is read.
            val _cursorIndexOfItemAllergenId: Int = getColumnIndexOrThrow(cursor, "item_allergen_id")
            val _cursorIndexOfApplicationId: Int = getColumnIndexOrThrow(cursor, "application_id")
            val _cursorIndexOfId: Int = getColumnIndexOrThrow(cursor, "id")
            val _cursorIndexOfMenuItemId: Int = getColumnIndexOrThrow(cursor, "menu_item_id")
            val _cursorIndexOfData: Int = getColumnIndexOrThrow(cursor, "data")
            // Sized to the row count up front; an empty match returns an empty list, not null.
            val _result: ArrayList<AllergenDb?> = ArrayList<AllergenDb?>(cursor.count)
            while (cursor.moveToNext()) {
                val allergenDb = AllergenDb()
                // Each column is null-checked so SQL NULLs become Kotlin nulls instead of being
                // read as strings.
                if (cursor.isNull(_cursorIndexOfItemAllergenId)) {
                    allergenDb.itemAllergenId = null
                } else {
                    allergenDb.itemAllergenId = cursor.getString(_cursorIndexOfItemAllergenId)
                }
                if (cursor.isNull(_cursorIndexOfApplicationId)) {
                    allergenDb.applicationId = null
                } else {
                    allergenDb.applicationId = cursor.getString(_cursorIndexOfApplicationId)
                }
                if (cursor.isNull(_cursorIndexOfId)) {
                    allergenDb.id = null
                } else {
                    allergenDb.id = cursor.getString(_cursorIndexOfId)
                }
                if (cursor.isNull(_cursorIndexOfMenuItemId)) {
                    allergenDb.menuItemId = null
                } else {
                    allergenDb.menuItemId = cursor.getString(_cursorIndexOfMenuItemId)
                }
                if (cursor.isNull(_cursorIndexOfData)) {
                    allergenDb.data = null
                } else {
                    allergenDb.data = cursor.getString(_cursorIndexOfData)
                }
                _result.add(allergenDb)
            }
            _result
        } finally {
            // Runs even when mapping throws, so the cursor is always closed and the pooled query
            // always returned.
            cursor.close()
            query.release()
        }
    }

    /**
     * Binds the application id to the shared statement from statementPool and runs it inside a
     * transaction.
     */
    fun deleteById(appId: String?) {
        (this.database as LocalDatabase).assertNotSuspendingTransaction()
        // The shared statement must be released after use, which the finally block does even if
        // execute throws.
        val stmt: BoundStatement = (this.statementPool as StatementSlot).acquire()
        if (appId == null) {
            stmt.bindNull(1)
        } else {
            stmt.bindString(1, appId)
        }
        (this.database as LocalDatabase).beginTransaction()
        // A failed execute skips setTransactionSuccessful, so endTransaction rolls the change
        // back.
        try {
            stmt.execute()
            (this.database as LocalDatabase).setTransactionSuccessful()
        } finally {
            (this.database as LocalDatabase).endTransaction()
            (this.statementPool as StatementSlot).release(stmt)
        }
    }
}
