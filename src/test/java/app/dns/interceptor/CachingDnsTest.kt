/*
 * Seeds CachingDns's cache map directly with ResolvedHost entries before calling lookup. A filled
 * entry is then answered from the cache, while the empty localhost entry has to be resolved again.
 */
package app.dns.interceptor

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.net.InetAddress

/** The HTTP client's DNS cache: hits rotate the addresses, empty entries resolve again. */
class CachingDnsTest {

    private fun ip(last: Int) = InetAddress.getByAddress("h", byteArrayOf(10, 0, 0, last.toByte()))

    @Test
    fun aCachedHostRotatesItsAddressesOnEachHit() {
        val dns = CachingDns()
        dns.cache["h"] = ResolvedHost("h", arrayListOf(ip(1), ip(2), ip(3)))
        // With [1,2,3] cached, the first hit returns [2,3,1] and the second [3,1,2], so each
        // lookup shifts the list by one.
        assertEquals(listOf(ip(2), ip(3), ip(1)), dns.lookup("h"))
        assertEquals(listOf(ip(3), ip(1), ip(2)), dns.lookup("h"))
    }

    @Test
    fun anEmptyEntryIsResolvedAgainAndReplaced() {
        val dns = CachingDns()
        dns.cache["localhost"] = ResolvedHost("localhost", arrayListOf())
        val fresh = dns.lookup("localhost")
        assertTrue(fresh.isNotEmpty())
        assertEquals(fresh, dns.cache["localhost"]!!.addresses)
    }
}
