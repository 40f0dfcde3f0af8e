/*
 * Single shared CareStoreEffect value, exposed through INSTANCE and compared by identity.
 */
package app.invitation;

import app.wellbeing.reducer.CareStoreEffect;

public final class RequestKindSecond implements CareStoreEffect {
   public static final RequestKindSecond INSTANCE = new RequestKindSecond();
}
