package com.ixravel.database;

/** The app's local database (what it keeps of the menu, cart and customer on the device), opened once. */
public class AppDatabase {
    private static AppDatabase instance;

    public static synchronized AppDatabase getInstance() {
        if (instance == null) {
            instance = new AppDatabase();
        }
        return instance;
    }

    private final MenuItemDao menuItemDao = new MenuItemDao();
    private final MenuCategoryDao menuCategoryDao = new MenuCategoryDao();

    public MenuItemDao menuItemDao() {
        return menuItemDao;
    }

    public MenuCategoryDao menuCategoryDao() {
        return menuCategoryDao;
    }

    /** Opens the database ahead of its first use. */
    public static void prepare() {
        getInstance();
    }
}
