package com.ixravel.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import com.google.gson.Gson
import com.ixravel.solosdk.api.models.objects.MenuItem

/**
 * Keyed by menu and id together.
 */
@Entity(tableName = "menu_items", primaryKeys = ["menu_id", "id"])
class MenuItemEntity {
    @ColumnInfo(name = "menu_id")
    var menuId: String = ""

    @ColumnInfo(name = "id")
    var id: String = ""

    @ColumnInfo(name = "menu_category_id")
    var menuCategoryId: String? = null

    @ColumnInfo(name = "data")
    var data: String? = null

    companion object {
        fun toDomain(entity: MenuItemEntity): MenuItem = Gson().fromJson(entity.data, MenuItem::class.java)
    }
}
