/*
 * Empty interface extending CareStoreEffect; it declares no members of its own.
 */
package app.notify;

import app.wellbeing.reducer.CareStoreEffect;

public interface FlowSource extends CareStoreEffect {
}
