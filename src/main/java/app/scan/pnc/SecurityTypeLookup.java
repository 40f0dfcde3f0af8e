/*
 * Finds the SecurityType whose type label matches a query, scanning the entries in declaration
 * order.
 */
package app.scan.pnc;

import kotlin.text.StringsKt;

import java.util.Iterator;

public final class SecurityTypeLookup {
    public static SecurityType findByType(String query) {
        Object obj;
        Iterator it = SecurityType.getEntries().iterator();
        while (true) {
            if (it.hasNext()) {
                obj = it.next();
                // The match ignores case, so "wpa2" finds WPA2, and the first match ends the loop.
                if (!StringsKt.equals(((SecurityType) obj).getType(), query, true)) {
                    continue;
                } else {
                    break;
                }
            } else {
                // When no entry matches, the result is null.
                obj = null;
                break;
            }
        }
        return (SecurityType) obj;
    }
}
