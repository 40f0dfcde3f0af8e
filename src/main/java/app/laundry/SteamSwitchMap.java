/*
 * Builds a one-entry table in which only the ordinal of componentvalue.OptionKey.SteamValue maps
 * to case 1; every other OptionKey ordinal reads 0.
 */
package app.laundry;

// Ordinal-to-case lookup for switches over SettingValueType.
public abstract class SteamSwitchMap {
   
      public static final int[] $SwitchMap$settings$SettingValueType;

      static {
         int[] mapping = new int[componentvalue.OptionKey.values().length];
         try {
            mapping[componentvalue.OptionKey.SteamValue.ordinal()] = 1;
         } catch (NoSuchFieldError ignored) {}
         $SwitchMap$settings$SettingValueType = mapping;
      }
   }
