package app.error2;

public final class ApplianceRequest {
   public final rC.a_2 serializer() {
      // Reads the lazily created serializer held by ApplianceRemoval.
      return (rC.a_2) ((pA.h_2) ApplianceRemoval.serializerLazy$delegate).getValue();
   }
}
