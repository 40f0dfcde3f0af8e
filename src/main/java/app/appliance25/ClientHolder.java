/*
 * Wraps one SourceHolder, fixed at construction, in a public final field.
 */
package app.appliance25;

import app.coroutines.SourceHolder;

public final class ClientHolder {
    public final SourceHolder client;

    public ClientHolder(SourceHolder sourceHolder) {
        this.client = sourceHolder;
    }
}
