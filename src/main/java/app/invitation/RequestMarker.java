/*
 * Interface that narrows CareStoreEffect; RequestKindN is the implementer shown here.
 */
package app.invitation;

import app.wellbeing.reducer.CareStoreEffect;

public interface RequestMarker extends CareStoreEffect {
}
