/*
 * Builds a graph of shared component suppliers from an Android context and closes its event store
 * on close. The context goes into an InstanceHolder. From it a storage provider, a database
 * provider and a repository provider are each wrapped by CachingSupplier.of. One scheduler
 * factory, built on the database provider, is passed into several of the repository's parts.
 */
package app.security

import android.content.Context

import backends.BackendPart
import backends.BackendRegistry

import com.google.crypto.tink.internal.w_2

import di.InstanceSupplier

import java.io.Closeable

import kotlin.jvm.internal.i0_2
import kotlin.jvm.internal.n_2

import scheduling.SchedulerFactory
import scheduling.SchedulerPart

import store.LocalEventStore

import upload.UploadFactory

import wiring.CachingSupplier
import wiring.InstanceHolder

class EncryptedStorage(context: Context?) : Closeable {
    @JvmField
    var keysetProvider: InstanceSupplier = CachingSupplier.of(w_2.c)
    @JvmField
    var contextHolder: InstanceHolder
    @JvmField
    var storageProvider: InstanceSupplier
    @JvmField
    var databaseProvider: InstanceSupplier
    @JvmField
    var repositoryProvider: InstanceSupplier

    init {
        // A null context throws NullPointerException at once, before any supplier is built.
        if (context == null) {
            throw NullPointerException("instance cannot be null")
        }
        contextHolder = InstanceHolder(context)
        storageProvider = CachingSupplier.of(
            BackendRegistry(
                contextHolder,
                BackendPart(contextHolder, n_2.o, i0_2.h, 0)
            )
        )
        databaseProvider = CachingSupplier.of(
            ComponentFactory(
                n_2.o, i0_2.h,
                w_2.e,
                BackendPart(contextHolder, com.bumptech.glide.e_2.j, com.bumptech.glide.f_2.b, 1),
                SchedulerPart(contextHolder, 1), 2
            )
        )
        // One scheduler factory instance is shared by the three consumers below.
        val schedulerFactory = SchedulerFactory(contextHolder, databaseProvider, SchedulerPart(n_2.o, 0), i0_2.h, 0)
        // The repository combines the keyset, storage, database and the shared scheduler factory;
        // the database provider is passed in several argument positions.
        repositoryProvider = CachingSupplier.of(
            ComponentFactory(
                n_2.o, i0_2.h,
                ComponentFactory(keysetProvider, storageProvider, schedulerFactory, databaseProvider, databaseProvider, 1),
                UploadFactory(
                    contextHolder,
                    storageProvider,
                    databaseProvider,
                    schedulerFactory,
                    keysetProvider,
                    databaseProvider,
                    databaseProvider
                ),
                SchedulerFactory(keysetProvider, databaseProvider,
                    schedulerFactory,
                    databaseProvider, 1),
                0
            )
        )
    }

    /**
     * Closing delegates to closeDatabase, so the instance can be used in a use block.
     */
    override fun close() {
        closeDatabase()
    }

    /**
     * Takes the LocalEventStore from the database provider and closes it.
     */
    fun closeDatabase() {
        (databaseProvider.get() as LocalEventStore).close()
    }
}
