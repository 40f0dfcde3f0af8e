package app.storage

/** A named store of the app's local data; [name] tells stores apart in logs. */
class StorageManager(val name: String = "")
