package com.ixravel.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import com.google.gson.Gson
import com.ixravel.solosdk.api.models.objects.MenuCategory

/**
 * Keyed by the pair, so ids may repeat across menus.
 */
@Entity(tableName = "menu_categories", primaryKeys = ["menu_id", "id"])
class MenuCategoryEntity {
    @ColumnInfo(name = "menu_id")
    var menuId: String = ""

    @ColumnInfo(name = "id")
    var id: String = ""

    @ColumnInfo(name = "data")
    var data: String? = null

    companion object {
        fun toDomain(entity: MenuCategoryEntity): MenuCategory = Gson().fromJson(entity.data, MenuCategory::class.java)
    }
}
