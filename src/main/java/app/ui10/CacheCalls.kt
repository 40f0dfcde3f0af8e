package app.ui10

import app.connectivity2.CacheItem
import app.connectivity2.CacheManager
import app.connectivity2.StorageMode
import app.connectivity2.TimerRepository
import app.productdetails.entity.SpecificationDocumentEntity
import kotlin.reflect.KClass
import reflect.Classifier

/** The class [this] names (its JVM internal name). */
fun Classifier.toKClass(): KClass<*> = Class.forName(internalName.replace('/', '.')).kotlin

/** Stores [value] of class [valueClass] under [key], kept for the given durations (none: the cache's own). */
fun TimerRepository.put(key: String, value: Any, valueClass: Classifier, duration1: Any?, duration2: Any?): Boolean =
    scheduleTimer(key, value, valueClass.toKClass(), duration1, duration2)

/** The entry under [key] of the [storageMode] cache, read as [classifier]'s class. */
fun CacheManager.getCache(storageMode: StorageMode, key: String, classifier: Classifier, forceCacheReload: Boolean): CacheItem =
    getCacheFor(storageMode).createTimer(key, classifier.toKClass(), forceCacheReload)

/** The document's title: its label. */
val SpecificationDocumentEntity.title: String? get() = label

/** Empties the cache. */
fun TimerRepository.clear() = cancelAll()
