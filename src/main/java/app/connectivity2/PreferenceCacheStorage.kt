/*
 * Stores cache entries as JSON strings in shared preferences, under keys built from a subclass
 * prefix. A subclass supplies the preferences and the prefix. Writes wrap the serialized value and
 * its CacheInfo in a Cache. Reads check that info against maxAge, refresh the access time, and
 * remove entries that are stale or evicted. cleanUp trims the stored entries to a count limit.
 * BufferedDigest gathers bytes into 4-byte words for a subclass's processBlock, then pads and
 * appends the bit length in finish.
 */
package app.connectivity2

import app.animation2.HashUtils
import org.bouncycastle.crypto.CryptoServicePurpose as Config
import org.bouncycastle.crypto.Digest
import app.connectivity2.CacheEntries as SheetRouter
import app.connectivity2.CacheEntries as SectionHeader
import com.russhwolf.settings.SharedPreferencesSettings
import kotlin.math.max
import kotlin.reflect.KClass
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.serialization.json.Json

abstract class PreferenceCacheStorage(
  val maxEntries: Int,
  val maxAge: Duration,
  val json: Json
) : TimerRepository {
  /** For Java subclasses: the maximum age given as [maxAge] [maxAgeUnit]s. */
  constructor(maxEntries: Int, maxAge: Int, maxAgeUnit: DurationUnit, json: Json) :
    this(maxEntries, maxAge.toDuration(maxAgeUnit), json)

  /**
   * Every read, write and removal goes through the settings returned here, so it should return the
   * same store on each call.
   */
  abstract fun getPreferences(): SharedPreferencesSettings

  open fun getKeyPrefix(): String = ""

  /**
   * Takes the bare key and adds the prefix itself, like scheduleTimer and createTimer.
   */
  override fun removeTimer(key: String) {
    this.getPreferences().remove(this.getFullKey(key))
  }

  override fun cancelAll() {

    // Removes only keys that have the prefix and hold a string value, because those are the only
    // keys getCachePairs returns.
    this.getCachePairs().forEach { (key, value) -> this.getPreferences().remove(key)
    }

  }

  /**
   * The expiry arguments must be Duration or null. They are cast before the try, so any other type
   * throws instead of returning false.
   */
  override fun scheduleTimer(key: String, value: Any, valueClass: KClass<*>, expireAfterWrite: Any?, expireAfterAccess: Any?): Boolean {
    val expireAfterWrite = expireAfterWrite as Duration?
    val expireAfterAccess = expireAfterAccess as Duration?
    try {
      // A class with no qualified name, such as an anonymous one, cannot be recorded, so nothing
      // is stored.
      val strClassifier: String = valueClass.qualifiedName ?: return false
      val serializedObjectValue = this.json.encodeToString(SheetRouter.serializerFor(valueClass), value)
      val cacheInfo = CacheInfo(
        strClassifier,
        Clock.System.now().epochSeconds,
        expireAfterWrite?.toLong(DurationUnit.SECONDS),
        null,
        expireAfterAccess?.toLong(DurationUnit.SECONDS)
      )
      val serializedCache = Cache(serializedObjectValue, cacheInfo)
      // An entry that would already fail the age check is not written, and the caller gets false.
      return if (SectionHeader.isValid(cacheInfo, this.maxAge)) {
        val serializedValue = this.json.encodeToString(Cache.serializer(), serializedCache)
        this.getPreferences().putString(this.getFullKey(key), serializedValue)
        true
      }
      else {
        false
      }
    }
    catch (e: Exception) {

      val it = "StorageService.cache exception: $e"
      println(it)
      return false
    }
  }

  /**
   * Returns null when nothing is stored or the stored text is not a readable Cache, and such text
   * stays in place. A stale entry is removed and returned with a null value, and its info is kept.
   */
  override fun createTimer(key: String, valueClass: KClass<*>, evict: Boolean): CacheItem? {
    val serializedValue = this.getPreferences().getStringOrNull(this.getFullKey(key))
    if (serializedValue != null) {
      try {
        val serializedCache = this.json.decodeFromString(Cache.serializer(), serializedValue)
        val cacheInfo = serializedCache.info
        val cacheValue = serializedCache.cache
        return if (SectionHeader.isValid(cacheInfo, this.maxAge)) {
          // If only the inner value fails to decode, the entry is still returned with a null value
          // and is not removed.
          val cachedObject = try {
            this.json.decodeFromString(SheetRouter.serializerFor(valueClass), cacheValue)
          }
          catch (e: Exception) {
            val it = "StorageService.getCache decoding exception: $e"
            println(it)
            null
          }

          if (evict) {
            // removeTimer adds the prefix itself, so it is given the key as the caller named it.
            this.removeTimer(key)
          }
          else if (cacheInfo.expireAfterAccessSecs != null) {
            val serializedObjectValue = Cache(
              cacheValue,
              cacheInfo.copyWithAccessEpochSecs(Clock.System.now().epochSeconds)
            )
            val serializedObjectValuex = this.json.encodeToString(Cache.serializer(), serializedObjectValue)
            this.getPreferences().putString(this.getFullKey(key), serializedObjectValuex)
          }

          CacheItem(cachedObject, cacheInfo)
        }
        else {
          this.removeTimer(key)
          CacheItem(null, cacheInfo)
        }
      }
      catch (e: Exception) {
        val it = "StorageService.getCache deserialization exception: $e"
        println(it)
      }
    }

    return null
  }

  /**
   * Entries whose text cannot be read as a Cache are paired with null, so cleanUp removes them.
   */
  open fun getCachePairs(): ArrayList<Pair<String, Cache?>> {
    val pairs = ArrayList<Pair<String, Cache?>>()
    val keys = this.getPreferences().keys.filter { entry -> entry.startsWith(this.getKeyPrefix()) }.toList()

    val iterator = keys.iterator()
    while (iterator.hasNext()) {
      val it = iterator.next()
      val serializedCache = this.getPreferences().getStringOrNull(it)
      if (serializedCache != null) {
        var value: Cache? = null

        try {
          value = this.json.decodeFromString(Cache.serializer(), serializedCache)
        }
        catch (e: Exception) {
          val exceptionMsg = "StorageService.getCachePairs exception: $e"
          println(exceptionMsg)
        }

        if (it.startsWith(this.getKeyPrefix())) {
          pairs.add(it to value)
        }
      }
    }

    return pairs
  }

  /**
   * Keeps at most [maxSize] still valid entries and removes all other ones.
   */
  open fun cleanUp(maxSize: Int?, maxAge: Duration?) {
    try {
      val maxEntries = maxSize ?: this.maxEntries
      val maxAgeValue = maxAge ?: this.maxAge
      var countAdd = 1
      // Entries are counted in comparator order. With maxEntries 2 and three valid entries, the
      // first two are kept and the third is removed, as is every stale or unreadable one. An
      // exception stops the loop, and removals already made stay done.
      this.getCachePairs().sortedWith(RecordTimestampComparator()).forEach { (key, serializedCache) ->
        if (serializedCache != null && SectionHeader.isValid(serializedCache.info, maxAgeValue) && countAdd <= maxEntries) {
          ++countAdd
        }
        else {
          this.getPreferences().remove(key)
        }

      }

    }
    catch (e: Exception) {
      val exceptionMsg = "StorageService.cleanUp exception: $e"
      println(exceptionMsg)
    }

  }

  /**
   * Callers pass bare keys; this is the only place where the stored key is formed.
   */
  open fun getFullKey(key: String): String {
    return HashUtils.withPrefix(this.getKeyPrefix(), key)
  }
}

/**
 * Between calls, bufferPosition stays in 0..3 and totalLength counts all input bytes, including
 * padding added by finish.
 */
abstract class BufferedDigest(config: Config) : Digest {
  var bufferPosition: Int = 0
  var totalLength: Long = 0L
  val buffer: ByteArray = ByteArray(4)

  override fun reset() {
    this.totalLength = 0L
    this.bufferPosition = 0
    val bytes = this.buffer
    val size = bytes.size

    for (i in 0..<size) {
      bytes[i] = 0
    }

  }

  open fun updateByte(input: Byte) {
    val index = this.bufferPosition++
    val bytes = this.buffer
    bytes[index] = input
    if (this.bufferPosition == bytes.size) {
      this.processBlock(0, bytes)
      this.bufferPosition = 0
    }

    ++this.totalLength
  }

  /** One byte of input (the Digest form of [updateByte]). */
  override fun update(input: Byte) = updateByte(input)

  /**
   * Bytes first complete a part-filled buffer. Then whole words are processed straight from input,
   * and the rest is buffered. For example, with position 2 and length 9, two bytes fill the
   * buffer, one word is processed from input bytes 2 to 5, and bytes 6 to 8 are left at position
   * 3. A negative length counts as 0.
   */
  override fun update(input: ByteArray, inOffset: Int, length: Int) {
    var index = 0
    val safeLength = max(0, length)
    val bytes = this.buffer
    if (this.bufferPosition != 0) {
      while (index < safeLength) {
        bytes[this.bufferPosition++] = input[index++ + inOffset]
        if (this.bufferPosition == 4) {
          this.processBlock(0, bytes)
          this.bufferPosition = 0
          break
        }
      }
    }

    // Words are taken while at least 4 bytes remain, that is, while index is at most safeLength
    // minus 4.
    val limit = safeLength - 3

    while (index < limit) {
      this.processBlock(inOffset + index, input)
      index += 4
    }

    while (index < safeLength) {
      bytes[this.bufferPosition++] = input[index + inOffset]
      index++
    }

    this.totalLength += safeLength.toLong()
  }

  /**
   * Processes the last block in the buffer with any remaining data and the actual length of input
   */
  open fun finish() {
    // The length is taken before padding, because the padding bytes also raise totalLength.
    val bitLength = this.totalLength * 8L
    // Appends the 0x80 marker byte, then zeros until a word boundary. With 5 bytes of input, the
    // marker goes at position 1 and zeros at positions 2 and 3.
    this.updateByte((-128).toByte())

    while (this.bufferPosition != 0) {
      this.updateByte(0.toByte())
    }

    this.writeLength(bitLength)
    this.flush()
  }

  abstract fun flush()

  abstract fun writeLength(length: Long)

  /**
   * Processes one 4-byte word of [input] starting at [offset].
   */
  abstract fun processBlock(offset: Int, input: ByteArray)
}
