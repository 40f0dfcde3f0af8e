package app.filter.indicator;

public abstract class ComposableHolder {
   public static final G0.f_2 EMPTY_CONTENT;

   static {
      EmptyComposable content = EmptyComposable.INSTANCE;
      // Built once when the class loads and shared by every user; the boolean argument is passed
      // as false.
      EMPTY_CONTENT = new G0.f_2(content, 1053028089, false);
   }
}
