/*
 * Holds a single JsonFlattener reference, assigned once at construction and never changed.
 */
package app.json;

public final class BoxedHandler {
    public final JsonFlattener handler;

    public BoxedHandler(JsonFlattener handler) {
        this.handler = handler;
    }
}
