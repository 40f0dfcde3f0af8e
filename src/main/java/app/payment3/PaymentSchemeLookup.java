package app.payment3;

import kotlin.text.StringsKt;

import java.util.Iterator;

/**
 * Resolves a PaymentScheme from its identifier string.
 */
public final class PaymentSchemeLookup {
    public static PaymentScheme findByIdentifier(String str) {
        Object obj;
        // A null identifier matches nothing and returns null rather than throwing.
        if (str == null) {
            return null;
        }
        Iterator<PaymentScheme> it = PaymentScheme.getEntries().iterator();
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = (Object) it.next();
            // Scans entries in declaration order, and the first match wins; the true flag is
            // passed through to StringsKt.equals. With no match, null is returned.
            if (StringsKt.equals(((PaymentScheme) obj).getIdentifier(), str, true)) {
                break;
            }
        }
        return (PaymentScheme) obj;
    }
}
