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

    /** The local tables: none is kept in a database on this device yet (see TableDao). */
    private final TableDao unkept = new TableDao(null, null);

    public TableDao cartItemDao() {
        return unkept;
    }

    public TableDao favoriteDao() {
        return unkept;
    }

    public TableDao addressDao() {
        return unkept;
    }

    public TableDao storeDao() {
        return unkept;
    }

    public TableDao categoryDao() {
        return unkept;
    }

    public TableDao bannerDao() {
        return unkept;
    }

    public TableDao orderDao() {
        return unkept;
    }
}
