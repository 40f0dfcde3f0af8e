package app.error2;

public final class FillElementCompanion {
   public final rC.a_2 serializer() {
      // Returns the shared serializer instance; nothing is built per call.
      return OcpCloudConnectionSerializer.INSTANCE;
   }
}
