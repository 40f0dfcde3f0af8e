/*
 * Single shared CareStoreEffect value, exposed through INSTANCE and compared by identity.
 */
package app.invitation;

import app.wellbeing.reducer.CareStoreEffect;

public final class RequestKindFirst implements CareStoreEffect {
   public static final RequestKindFirst INSTANCE = new RequestKindFirst();
}
