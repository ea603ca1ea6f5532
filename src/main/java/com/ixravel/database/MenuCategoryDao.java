package com.ixravel.database;

import com.ixravel.database.entities.MenuCategoryEntity;

import java.util.HashMap;
import java.util.Map;

/** The menu categories kept on the device, per menu. */
public class MenuCategoryDao {
    final Map<String, MenuCategoryEntity> categories = new HashMap<>();

    public MenuCategoryEntity findCategory(String menuId, String id) {
        return categories.get(menuId + "/" + id);
    }

    /** Keeps the categories, each replacing the one of the same menu and id. */
    public void insertAll(java.util.List<MenuCategoryEntity> entities) {
        for (MenuCategoryEntity entity : entities) {
            categories.put(entity.getMenuId() + "/" + entity.getId(), entity);
        }
    }
}
