/*
 * Holds one hostname's resolved addresses for CachingDns, which rotates the mutable list in place.
 * Equality and hash use the hostname and the current address order but not the creation time, so a
 * rotation changes both.
 */
package app.dns.interceptor

import java.net.InetAddress

// A cached DNS answer for a hostname.
class ResolvedHost(
        val hostname: String,
        val addresses: ArrayList<InetAddress>
) {
    // Creation time, used to expire the entry.
    val createdAtNanos = System.nanoTime()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ResolvedHost) return false

        if (hostname != other.hostname) return false
        if (addresses != other.addresses) return false

        return true
    }

    override fun hashCode(): Int {
        var result = hostname.hashCode()
        result = 31 * result + addresses.hashCode()
        return result
    }

    override fun toString(): String {
        return "ResolvedHost(hostname=$hostname, addresses=$addresses)"
    }
}
