/*
 * Callback that receives a resolved name together with its index.
 */
package app.auth.gigya;

public interface IndexedNameCallback {
    void onNameResolved(int index, String name);
}
