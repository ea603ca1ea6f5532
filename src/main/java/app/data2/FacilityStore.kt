/*
 * Serves several unrelated roles through five untyped fields, chosen by constructor. With code 5
 * it prepares a Retrofit builder and an OkHttp client builder, which createService joins into a
 * service proxy. With a Room database it wraps insert, update and statement adapters for a
 * facilities table. With a cache locator, a parser and a key it reads and parses a cached
 * SensorConfig, falling back to a default. With an ApplicationInfo or its own field values it
 * builds ApplicationInfo and StackFrame report objects. Each method casts the fields to the types
 * its matching constructor stored.
 */
package app.data2

import android.database.Cursor

import kotlin.NoWhenBranchMatchedException as b0_2
import androidx.navigation.a0

import api.ApiConfig

import app.fetch.CacheFileLocator
import app.fetch.CallbackTask
import app.fetch.ErrorResult
import app.fetch.ExecutorHolder
import app.fetch.ParseResult
import app.fetch.ResponseParser
import app.fetch.Result
import app.fetch.SensorConfig
import app.fetch.SensorDefaults
import retrofit2.Retrofit.Builder as ServiceBuilder
import app.fetch.StringKey
import app.fetch.SuccessResult

import kotlin.jvm.internal.Intrinsics as Preconditions

import androidx.room.util.getColumnIndexOrThrow
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.ixravel.database.entities.FacilityEntity
import com.ixravel.solosdk.util.BooleanTypeAdapter

import retrofit2.converter.gson.GsonConverterFactory as JsonConverterFactory

import display.ViewVisibility

import formatting.PriceFormatter

import okhttp3.OkHttpClient.Builder as ClientBuilder
import okhttp3.Interceptor as RequestInterceptor

import okhttp3.logging.HttpLoggingInterceptor.Level as LogLevel
import okhttp3.logging.HttpLoggingInterceptor as LoggingInterceptor

import java.util.ArrayList
import java.util.concurrent.TimeUnit

import androidx.room.RoomSQLiteQuery as BoundQuery
import androidx.room.EntityInsertionAdapter as InsertionAdapter
import androidx.room.RoomDatabase as LocalDatabase

import androidx.room.SharedSQLiteStatement as StatementSlot

import report.ApplicationInfo
import report.EntryList
import report.ExecutionInfo
import report.StackFrame

import retrofit2.Retrofit as RestClient

import runtime.UnitValue

import androidx.sqlite.db.SupportSQLiteStatement as BoundStatement

import tasks.RunnableAdapter

class FacilityStore {
    // The fields hold different objects depending on the constructor used:
    // database access, HTTP client parts, cached config sources, or report values.
    @JvmField
    var database: Any? = null
    @JvmField
    var insertAdapter: Any? = null
    @JvmField
    var updateAdapter: Any? = null
    @JvmField
    var deleteAdapter: Any? = null
    @JvmField
    var statementPool: Any? = null

    /**
     * Any code other than 5 returns at once and leaves all fields null.
     */
    constructor(i: Int) {
        if (i != 5) {
            return
        }
        val apiConfig = ApiConfig.instance
        val baseUrl = apiConfig.endpoint
        // The Boolean type adapter is registered for the primitive boolean type, so it handles
        // primitive boolean fields in JSON models.
        val gson: Gson = GsonBuilder().setPrettyPrinting().registerTypeAdapter(Boolean::class.javaPrimitiveType, BooleanTypeAdapter())
            .create()
        val serviceBuilder = ServiceBuilder()
        serviceBuilder.baseUrl(baseUrl)
        val converterFactory = JsonConverterFactory.create(gson)
        serviceBuilder.converterFactories().add(converterFactory)
        // The builder itself is kept in database because createService attaches a client to it
        // later and builds again.
        this.database = serviceBuilder
        // This first Retrofit instance has no custom client yet; createService replaces it.
        this.insertAdapter = serviceBuilder.build()
        val logging = LoggingInterceptor()
        val level = LogLevel.BODY
        // Throws if level is null, matching Kotlin's non-null parameter contract for the level
        // setter.
        Preconditions.checkNotNullParameter(level, "level")
        logging.level = level
        // The logging interceptor is only stored here; createService adds only the interceptors
        // held in the statementPool list.
        this.updateAdapter = logging
        val clientBuilder = ClientBuilder()
        // Connect, read and write timeouts all use 5 minutes.
        val unit = TimeUnit.MINUTES
        clientBuilder.connectTimeout(5L, unit)
        clientBuilder.readTimeout(5L, unit)
        clientBuilder.writeTimeout(5L, unit)
        this.deleteAdapter = clientBuilder
        // Starts empty; interceptors placed in this list are attached to the client on the next
        // createService call.
        this.statementPool = ArrayList<RequestInterceptor>()
    }

    /**
     * The adapters use mode 1 and the statements modes 0 and 1; deleteByApplicationId uses the
     * statement in statementPool.
     */
    constructor(database: LocalDatabase) {
        this.database = database
        this.insertAdapter = InsertAdapter(this, database, 1)
        this.updateAdapter = UpdateAdapter(this, database, 1)
        this.deleteAdapter = FacilityStatement(database, 0)
        this.statementPool = FacilityStatement(database, 1)
    }

    /**
     * The fallback config is captured at construction and used both as the parser's default and as
     * loadConfig's result when anything fails.
     */
    constructor(services: Any, locator: CacheFileLocator, parser: ResponseParser, key: StringKey) {
        val defaultConfig: SensorConfig = SensorDefaults.fallback
        this.database = services
        this.insertAdapter = locator
        this.updateAdapter = parser
        this.deleteAdapter = defaultConfig
        this.statementPool = key
    }

    /**
     * Copies the report fields out so buildApplication can rebuild an ApplicationInfo after some
     * of them are changed.
     */
    constructor(application: ApplicationInfo) {
        this.database = application.execution
        this.insertAdapter = application.customAttributes
        this.updateAdapter = application.internalKeys
        this.deleteAdapter = application.background
        this.statementPool = application.uiOrientation
    }

    companion object {
        /**
         * Nothing in this class assigns this shared instance.
         */
        @JvmField
        var instance: FacilityStore? = null
    }

    /**
     * Reads, parses and unwraps in three steps that each pass an ErrorResult through unchanged,
     * then turns any error into the default config.
     */
    fun loadConfig(): SensorConfig {
        val fileName: String = (this.statementPool as StringKey).asString()
        // For example, a locator path "/cache" and key "sensors" give "/cache/sensors".
        val filePath: String = (this.insertAdapter as CacheFileLocator).path + "/" + fileName
        var result: Result = PriceFormatter.load(a0(filePath, 18))
        // Only the bytes of a successful read are parsed; the stored default config is handed to
        // the parser with them.
        if (result is SuccessResult) {
            val bytes = result.value as ByteArray
            result = (this.updateAdapter as ResponseParser).parse(bytes, this.deleteAdapter as SensorConfig)
        } else if (result !is ErrorResult) {
            // A result that is neither SuccessResult nor ErrorResult is treated as impossible and
            // throws NoWhenBranchMatchedException.
            throw b0_2()
        }
        if (result is SuccessResult) {
            // Unwraps the ParseResult so the success value is the SensorConfig itself.
            result = SuccessResult((result.value as ParseResult).config)
        } else if (result !is ErrorResult) {
            throw b0_2()
        }
        // Falls back to the default config when reading or parsing failed.
        val value: Any?
        if (result is SuccessResult) {
            value = result.value
        } else {
            if (result !is ErrorResult) {
                throw b0_2()
            }
            value = this.deleteAdapter as SensorConfig
        }
        // The config is fixed here, before the background task is submitted, so that task does not
        // change the value returned.
        val config = value as SensorConfig
        val callback = a0(this, 20)
        val task = CallbackTask(2, callback)
        // A submit failure, such as a rejected task, is caught and wrapped as a failure value
        // instead of being thrown at this point.
        val submitResult: Any? = try {
            ExecutorHolder.executor.submit(RunnableAdapter(1, task))
            UnitValue.INSTANCE
        } catch (e: Throwable) {
            ViewVisibility.failureOf(e)
        }
        com.bumptech.glide.f_2.e(submitResult)
        return config
    }

    /**
     * Only execution and uiOrientation are required; the two entry lists and the background flag
     * may stay null.
     */
    fun buildApplication(): ApplicationInfo {
        var s: String
        if ((this.database as ExecutionInfo?) == null) {
            s = " execution"
        } else {
            s = ""
        }
        if ((this.statementPool as Int?) == null) {
            s = s + " uiOrientation"
        }
        // If both are missing the message reads "Missing required properties: execution
        // uiOrientation".
        if (s.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:" + s)
        }
        return ApplicationInfo(
            this.database as ExecutionInfo?,
            this.insertAdapter as EntryList?,
            this.updateAdapter as EntryList?,
            this.deleteAdapter as Boolean?,
            this.statementPool as Int?
        )
    }

    /**
     * pc, symbol, offset and importance are required; updateAdapter is passed through without a
     * null check.
     */
    fun buildFrame(): StackFrame {
        var s: String
        if ((this.database as Long?) == null) {
            s = " pc"
        } else {
            s = ""
        }
        if ((this.insertAdapter as String?) == null) {
            s = s + " symbol"
        }
        if ((this.deleteAdapter as Long?) == null) {
            s = androidx.compose.foundation.text.b_2.q(s, " offset")
        }
        if ((this.statementPool as Int?) == null) {
            s = androidx.compose.foundation.text.b_2.q(s, " importance")
        }
        if (s.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:" + s)
        }
        return StackFrame(
            this.database as Long?,
            this.insertAdapter as String?,
            this.updateAdapter as String?,
            this.deleteAdapter as Long?,
            this.statementPool as Int?
        )
    }

    /**
     * Can be called more than once: an interceptor already on the client builder is skipped, so
     * repeated calls add no duplicates.
     */
    fun createService(serviceClass: Class<*>?): Any? {
        for (interceptor in this.statementPool as List<RequestInterceptor>) {
            if (!(this.deleteAdapter as ClientBuilder).interceptors().contains(interceptor)) {
                (this.deleteAdapter as ClientBuilder).addInterceptor(interceptor)
            }
        }
        val serviceBuilder = this.database as ServiceBuilder
        val clientBuilder = this.deleteAdapter as ClientBuilder
        // A new client is built from the builder's current settings, including any interceptors
        // just added.
        val client = clientBuilder.build()
        serviceBuilder.client(client)
        val restClient: RestClient = (this.database as ServiceBuilder).build()
        // Replaces the Retrofit instance built in the constructor with one that uses the
        // configured client.
        this.insertAdapter = restClient
        return restClient.create(serviceClass)
    }

    /**
     * Binds the application id to the shared statement and runs it in a transaction, so an error
     * rolls the change back.
     */
    fun deleteByApplicationId(appId: String?) {
        (this.database as LocalDatabase).assertNotSuspendingTransaction()
        // The statement is released in the finally block even if execute throws.
        val stmt: BoundStatement = (this.statementPool as StatementSlot).acquire()
        if (appId == null) {
            stmt.bindNull(1)
        } else {
            stmt.bindString(1, appId)
        }
        (this.database as LocalDatabase).beginTransaction()
        try {
            stmt.execute()
            (this.database as LocalDatabase).setTransactionSuccessful()
        } finally {
            (this.database as LocalDatabase).endTransaction()
            (this.statementPool as StatementSlot).release(stmt)
        }
    }

    /**
     * A null application id is bound as SQL NULL, and each NULL column becomes a null property on
     * the entity.
     */
    fun findByApplicationId(appId: String?): ArrayList<FacilityEntity?> {
        val query = BoundQuery.acquire("SELECT * FROM facilities WHERE application_id = ?", 1)
        if (appId == null) {
            query.bindNull(1)
        } else {
            query.bindString(1, appId)
        }
        (this.database as LocalDatabase).assertNotSuspendingTransaction()
        val cursor: Cursor = androidx.room.util.query(this.database as LocalDatabase, query, false, null)
        return try {
            // Missing columns throw before any row is read.
            val _cursorIndexOfId: Int = getColumnIndexOrThrow(cursor, "id")
            val _cursorIndexOfApplicationId: Int = getColumnIndexOrThrow(cursor, "application_id")
            val _cursorIndexOfData: Int = getColumnIndexOrThrow(cursor, "data")
            // An empty match returns an empty list, not null.
            val _result: ArrayList<FacilityEntity?> = ArrayList<FacilityEntity?>(cursor.count)
            while (cursor.moveToNext()) {
                val facilityEntity = FacilityEntity()
                if (cursor.isNull(_cursorIndexOfId)) {
                    facilityEntity.id = null
                } else {
                    facilityEntity.id = cursor.getString(_cursorIndexOfId)
                }
                if (cursor.isNull(_cursorIndexOfApplicationId)) {
                    facilityEntity.applicationId = null
                } else {
                    facilityEntity.applicationId = cursor.getString(_cursorIndexOfApplicationId)
                }
                if (cursor.isNull(_cursorIndexOfData)) {
                    facilityEntity.data = null
                } else {
                    facilityEntity.data = cursor.getString(_cursorIndexOfData)
                }
                _result.add(facilityEntity)
            }
            _result
        } finally {
            // Runs even if mapping throws, so the cursor is closed and the pooled query returned.
            cursor.close()
            query.release()
        }
    }

    /**
     * All entities are inserted in one transaction; if the insert throws, none of them are kept.
     */
    fun insertFacilities(vararg facilities: FacilityEntity) {
        (this.database as LocalDatabase).assertNotSuspendingTransaction()
        (this.database as LocalDatabase).beginTransaction()
        try {
            (this.insertAdapter as InsertionAdapter<FacilityEntity>).insert(facilities)
            (this.database as LocalDatabase).setTransactionSuccessful()
        } finally {
            (this.database as LocalDatabase).endTransaction()
        }
    }
}
