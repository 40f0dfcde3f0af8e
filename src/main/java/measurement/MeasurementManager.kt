package measurement

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.net.ConnectivityManager
import android.os.Looper
import android.os.SystemClock
import java.util.concurrent.atomic.AtomicLong

/**
 * Uploads the queued measurement bundles: it keeps the queue ([store]), the times of the last
 * upload outcomes ([uploadTimes]), the ids of the bundles in flight and whether an upload runs.
 */
class MeasurementManager(context: Context) {
    val store: QueueStore = QueueStore(context, MeasurementContext())
    val networkMonitor: NetworkMonitor = NetworkMonitor(context)
    val uploadTimes = UploadTimes()
    private val log = MeasurementLogger()
    private val measurementClock = MeasurementClock()
    private val workerScheduler = WorkerScheduler()

    var pendingRowIds: List<Long>? = null
    var retryRowIds: List<Long>? = null
    var nextUploadAt: Long = -1L
    var uploadDisabledAt: Long = 0L
    var uploading: Boolean = false
    private var initialized = true

    fun scheduler(): WorkerScheduler = workerScheduler
    fun clock(): MeasurementClock = measurementClock
    fun logger(): MeasurementLogger = log

    fun verifyInitialized() {
        check(initialized) { "UploadController is not initialized" }
    }

    /** The next upload is due one retry period after now. */
    fun scheduleNextUpload() {
        nextUploadAt = clock().elapsedRealtime() + RETRY_MILLIS
    }

    fun hasPendingData(): Boolean = store.queueSize() > 0

    /** Marks an upload as due now; the uploader picks it up on its next run. */
    fun uploadData() {
        nextUploadAt = clock().elapsedRealtime()
    }

    fun releaseUploadLock() {
        uploading = false
    }

    companion object {
        private const val RETRY_MILLIS = 60_000L

        /** Fails when a part of the manager is missing. */
        @JvmStatic
        fun requireInitialized(part: Any?) {
            checkNotNull(part) { "Upload component not created" }
        }
    }
}

/** The times of the last successful, failed and backed-off uploads. */
class UploadTimes {
    val lastSuccess = AtomicLong(0L)
    val lastFailure = AtomicLong(0L)
    val lastBackoff = AtomicLong(0L)
}

/** The clocks the uploader reads. */
class MeasurementClock {
    fun currentTimeMillis(): Long = System.currentTimeMillis()
    fun elapsedRealtime(): Long = SystemClock.elapsedRealtime()
}

/** Where the uploader's work runs; the work must not run on the main thread. */
class WorkerScheduler {
    fun checkOnWorkerThread() {
        check(Looper.myLooper() != Looper.getMainLooper()) { "Called on the main thread" }
    }
}

/** Whether the device is online. */
class NetworkMonitor(private val context: Context) {
    @Suppress("DEPRECATION")
    fun isConnected(): Boolean {
        val manager = context.getSystemService(ConnectivityManager::class.java) ?: return false
        return manager.activeNetworkInfo?.isConnected == true
    }
}

/** The queue of measurement bundles, a table "queue" of a local database. */
class QueueStore(context: Context, val owner: MeasurementContext) :
    SQLiteOpenHelper(context, "google_app_measurement_local.db", null, 1) {
    private var started = true

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE IF NOT EXISTS queue (data BLOB NOT NULL, retry_count INTEGER NOT NULL DEFAULT 0)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit

    fun checkOnWorkerThread() {
        check(Looper.myLooper() != Looper.getMainLooper()) { "Called on the main thread" }
    }

    fun checkStarted() {
        check(started) { "Not initialized" }
    }

    fun beginTransaction() = writableDatabase.beginTransaction()
    fun setTransactionSuccessful() = writableDatabase.setTransactionSuccessful()
    fun endTransaction() = writableDatabase.endTransaction()

    fun queueSize(): Long = android.database.DatabaseUtils.queryNumEntries(readableDatabase, "queue")

    /** Counts one more failed try for each of the bundles [rowIds]. */
    fun incrementRetryCount(rowIds: List<Long>?) {
        val db = writableDatabase
        for (rowId in rowIds.orEmpty()) {
            db.execSQL("UPDATE queue SET retry_count = retry_count + 1 WHERE rowid = ?", arrayOf<Any>(rowId))
        }
    }
}
