package app.error2;

public final class OcpProgressStepCompanion {
   public final rC.a_2 serializer() {
      // Unwraps the lazily held serializer of OcpProgressStep.
      return (rC.a_2) OcpProgressStep.serializer().getValue();
   }
}
