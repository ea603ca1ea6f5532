package com.ixravel.database;

import com.ixravel.database.entities.MenuItemEntity;

import java.util.HashMap;
import java.util.Map;

/** The menu items kept on the device, per menu. */
public class MenuItemDao {
    final Map<String, MenuItemEntity> items = new HashMap<>();

    public MenuItemEntity findItem(String menuId, String id) {
        return items.get(menuId + "/" + id);
    }

    /** Keeps the items, each replacing the one of the same menu and id. */
    public void insertAll(java.util.List<MenuItemEntity> entities) {
        for (MenuItemEntity entity : entities) {
            items.put(entity.getMenuId() + "/" + entity.getId(), entity);
        }
    }
}
