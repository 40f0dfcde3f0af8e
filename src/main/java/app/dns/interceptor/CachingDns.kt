/*
 * Resolves hostnames through the system resolver and keeps each answer for thirty minutes,
 * rotating the cached addresses on each hit so successive callers get a different first address.
 * The map is locked only around reads and writes. On a miss the resolver call runs outside the
 * lock, and its result replaces any older entry.
 */
package app.dns.interceptor

import java.net.InetAddress
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import okhttp3.Dns

class CachingDns : Dns {
    val delegate = Dns.SYSTEM
    val ttlNanos = CACHE_TTL_NANOS
    val cache = mutableMapOf<String, ResolvedHost>()

    // Caches resolved addresses and rotates them on each cache hit.
    override fun lookup(hostname: String): List<InetAddress> {
        synchronized(cache) {
            val cached = cache[hostname]
            if (cached != null) {
                val age = (System.nanoTime() - cached.createdAtNanos).toDuration(DurationUnit.NANOSECONDS)
                if (age < ttlNanos && cached.addresses.isNotEmpty()) {
                    // Example: cached [A, B, C] becomes [B, C, A] and a copy of that is returned;
                    // the next hit gives [C, A, B].
                    val first = if (cached.addresses.isEmpty()) null else cached.addresses.removeAt(0)
                    if (first != null) {
                        cached.addresses.add(first)
                    }
                    return ArrayList(cached.addresses)
                }
            }
        }

        val fresh = delegate.lookup(hostname)
        synchronized(cache) {
            cache[hostname] = ResolvedHost(hostname, ArrayList(fresh))
        }

        return fresh
    }

    companion object {
        val CACHE_TTL_NANOS = 30.toDuration(DurationUnit.MINUTES)
    }
}
