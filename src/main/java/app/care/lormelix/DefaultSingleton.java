/*
 * Holds one shared DefaultSingleton; instance and dismiss refer to that same object.
 */
package app.care.lormelix;

import sn.BaseSingleton;

public final class DefaultSingleton extends BaseSingleton {
    public static final DefaultSingleton instance = new DefaultSingleton();
    public static final DefaultSingleton dismiss = instance;
}
