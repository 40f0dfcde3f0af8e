/*
 * One shared, field-less state object, reached only through INSTANCE.
 */
package app.care.ecodishwasher;

import sn.BaseSingleton;

public final class EcoDishwasherNoOpState extends BaseSingleton {
    public static final EcoDishwasherNoOpState INSTANCE = new EcoDishwasherNoOpState();
}
