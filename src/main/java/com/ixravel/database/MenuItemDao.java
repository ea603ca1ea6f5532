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
}
