/*
 * Room row of table allergens, keyed by item_allergen_id. Besides its application, own and menu
 * item ids, it holds a data string.
 */
package com.ixravel.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "allergens")
class AllergenDb {
    @PrimaryKey
    @ColumnInfo(name = "item_allergen_id")
    var itemAllergenId: String? = null

    @ColumnInfo(name = "application_id")
    var applicationId: String? = null

    @ColumnInfo(name = "id")
    var id: String? = null

    @ColumnInfo(name = "menu_item_id")
    var menuItemId: String? = null

    @ColumnInfo(name = "data")
    var data: String? = null
}
