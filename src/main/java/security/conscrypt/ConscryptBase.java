/*
 * Loading this class runs ConscryptLoader.initialize once, from the static initializer.
 */
package security.conscrypt;

import app.ui10.ConscryptLoader;

public abstract class ConscryptBase extends ConscryptCore {


    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        ConscryptLoader.initialize();
    }
}
