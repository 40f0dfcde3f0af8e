/*
 * Single shared CareStoreEffect value, exposed through INSTANCE and compared by identity.
 */
package app.invitation;

import app.wellbeing.reducer.CareStoreEffect;

public final class RequestKindP implements CareStoreEffect {
   public static final RequestKindP INSTANCE = new RequestKindP();
}
