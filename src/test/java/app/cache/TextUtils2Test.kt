/*
 * replaceAngleBrackets turns each < and each > into a comma and returns text without them
 * unchanged.
 */
package app.cache

import org.junit.Assert.assertEquals
import org.junit.Test

class TextUtils2Test {

    @Test
    fun bothAngleBracketsBecomeCommas() {
        assertEquals("a,b,c", TextUtils2.replaceAngleBrackets("a<b>c"))
        assertEquals("plain", TextUtils2.replaceAngleBrackets("plain"))
    }
}
