// Stand-ins for the datatransport runtime's SQLite event store, its schema manager and its configuration (library internals
// named by the tree).
package store

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import di.Clock
import java.io.Closeable

class EventStoreConfig(
    @JvmField val maxStorageSizeInBytes: Long = 10L * 1024 * 1024,
    @JvmField val loadBatchSize: Int = 200,
    @JvmField val criticalSectionEnterTimeoutMs: Int = 10_000,
    @JvmField val eventCleanUpAge: Long = 7L * 24 * 60 * 60 * 1000,
    @JvmField val maxBlobByteSizePerRow: Int = 80 * 1024,
)

class SchemaManager(context: Context, name: String, version: Int) : SQLiteOpenHelper(context, name, null, version) {
    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, context_id INTEGER NOT NULL, transport_name TEXT NOT NULL, timestamp_ms INTEGER NOT NULL, uptime_ms INTEGER NOT NULL, payload BLOB NOT NULL)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        db.execSQL("DROP TABLE IF EXISTS events")
        onCreate(db)
    }
}

class LocalEventStore(
    @JvmField val wallClock: Clock,
    @JvmField val monotonicClock: Clock,
    @JvmField val config: EventStoreConfig,
    private val schemaManager: SchemaManager,
    @JvmField val packageName: String,
) : Closeable {
    override fun close() = schemaManager.close()
}
