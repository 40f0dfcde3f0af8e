package app.connectivity2;

// Ordinal lookup table for switching over StorageType
public abstract class StorageTypeMapper {
   public static final int[] $SwitchMap$app$connectivity2$StorageType;

   static {
      // Cases 1 to 5 are switch labels; an unlisted type maps to 0, the default branch.
      int[] map = new int[StorageType.values().length];
      try {
         map[StorageType.Memory.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         map[StorageType.Persistent.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         map[StorageType.Secure.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         map[StorageType.Debug.ordinal()] = 4;
      } catch (NoSuchFieldError e) {}
      try {
         map[StorageType.PersistentForever.ordinal()] = 5;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$app$connectivity2$StorageType = map;
   }
}
