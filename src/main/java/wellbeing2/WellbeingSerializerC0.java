/*
 * Singleton whose serializer() returns a KSerializer created by LazySerializerProvider(20) on
 * first use. In PUBLICATION mode, racing first callers may each run the provider, but every caller
 * then sees the one value that was stored first.
 */
package wellbeing2;

import hood.entity.LazySerializerProvider;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class WellbeingSerializerC0 {
   public static final WellbeingSerializerC0 INSTANCE = new WellbeingSerializerC0();
   public static final Object serializerLazy$delegate;

   static {
      serializerLazy$delegate = kotlin.LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new LazySerializerProvider(20));
   }

   public final KSerializer serializer() {
      // The delegate is typed as Object, so it is cast to Lazy before its value is read.
      return (KSerializer)((Lazy)serializerLazy$delegate).getValue();
   }
}
