/*
 * Supplies the database implementation for FacilityDaoTest.Db. It provides an open helper whose
 * callback creates the facilities and allergens tables, and an invalidation tracker over those
 * same two tables. The helper comes from the factory in Room's configuration, under the configured
 * name, at schema version 1.
 */
package app.data2;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

/** What Room's processor would generate for FacilityDaoTest.Db, written by hand. */
public final class FacilityDaoTest_Db_Impl extends FacilityDaoTest.Db {
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        SupportSQLiteOpenHelper.Callback callback = new SupportSQLiteOpenHelper.Callback(1) {
            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                // Both tables are keyed by a non-null text id; their other columns may be null.
                db.execSQL("CREATE TABLE IF NOT EXISTS `facilities` (`id` TEXT NOT NULL, `application_id` TEXT, `data` TEXT, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `allergens` (`item_allergen_id` TEXT NOT NULL, `application_id` TEXT, `id` TEXT, `menu_item_id` TEXT, `data` TEXT, PRIMARY KEY(`item_allergen_id`))");
            }

            @Override
            public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // Lets Room's invalidation tracker set itself up each time the database opens.
                internalInitInvalidationTracker(db);
            }
        };
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(callback).build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // These table names must match those created in onCreate for change tracking to find them.
        return new InvalidationTracker(this, "facilities", "allergens");
    }

    @Override
    public void clearAllTables() {
        // Empties both tables but keeps their schema.
        getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `facilities`");
        getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `allergens`");
    }
}
