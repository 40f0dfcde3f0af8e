/*
 * Builds a table at class load that maps StorageMode ordinals to case numbers 1 to 5. Unlisted
 * ordinals stay 0, and a constant missing at run time is skipped rather than failing the load.
 */
package app.connectivity2;

// Ordinal lookup table for switching over StorageType
public abstract class StorageTypeMapper {
   public static final int[] $SwitchMap$app$connectivity2$StorageType;

   static {
      int[] map = new int[StorageMode.values().length];
      try {
         map[StorageMode.Memory.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         map[StorageMode.Persistent.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         map[StorageMode.Secure.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         map[StorageMode.Debug.ordinal()] = 4;
      } catch (NoSuchFieldError e) {}
      try {
         map[StorageMode.PersistentForever.ordinal()] = 5;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$app$connectivity2$StorageType = map;
   }
}
