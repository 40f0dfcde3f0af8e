package scheduling

/** Starts the periodic upload of logged events. */
interface UploadScheduler {
    fun startScheduling()
}
