/*
 * Holds the fixed values used to recognise scanned QR content: a list of allowed URL prefixes and
 * two patterns.
 */
package app.scan.pnc;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.Regex;

public abstract class WifiQrConstants {
    public static final Regex PNC_PATTERN;
    /**
     * Ten prefixes in total, covering live, staging and development hosts.
     */
    public static final List<String> QR_DOMAINS = CollectionsKt.listOf(new String[]{"https://qr.brand-a.example", "https://qr.brand-b.example", "https://qr.brand-c.example", "https://qr.brand-d.example", "https://qr.brand-e.example", "https://qr.brand-f.example", "https://qr-stage.brand-a.example", "https://qr-stage.brand-b.example", "https://qr-dev.brand-a.example", "https://qr-dev.brand-b.example"});
    public static final Regex TEL_PATTERN;

    static {
        // One pattern matches "PNC":" followed by nine digits and a closing quote, and the other
        // matches tel: followed by eleven digits.
        PNC_PATTERN = new Regex("\"PNC\":\"\\d{9}\"");
        TEL_PATTERN = new Regex("tel:\\d{11}");
    }
}
