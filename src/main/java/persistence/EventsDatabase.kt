package persistence

import android.content.Context
import android.database.sqlite.SQLiteOpenHelper
import com.google.android.datatransport.runtime.scheduling.persistence.EventStoreModule_SchemaVersionFactory
import com.google.android.datatransport.runtime.scheduling.persistence.SchemaManager_Factory
import javax.inject.Provider

/** The event store database of the transport runtime (its SQLite helper, built as its factory builds it). */
object EventsDatabase {
    /** The store's current schema version. */
    val schemaVersion: Int get() = EventStoreModule_SchemaVersionFactory.schemaVersion()

    /** The store's database helper for [context], named [name], at [schemaVersion]. */
    operator fun invoke(schemaVersion: Int, context: Context, name: String): SQLiteOpenHelper {
        val factory: Provider<*> = SchemaManager_Factory.create(Provider { context }, Provider { name }, Provider { schemaVersion })
        return factory.get() as SQLiteOpenHelper
    }
}
