package app.error2;

public final class OcpGetInfoRequestCompanion {
   /**
    * Returns the shared serializer instance; nothing is built per call.
    */
   public final rC.a_2 serializer() {
      return OcpGetInfoRequestSerializer.INSTANCE;
   }
}
