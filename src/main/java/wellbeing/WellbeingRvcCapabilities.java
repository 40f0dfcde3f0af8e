/*
 * Value holder for six feature flags. Equality, hashing and the text form all cover every flag, so
 * two instances with the same flags compare equal and hash alike.
 */
package wellbeing;

import format.helpers.DependencyScope;
import app.animation2.HashUtils;

public final class WellbeingRvcCapabilities {
   public final boolean customPlay;
   public final boolean freezeMapOnDemand;
   public final boolean interactiveMap;
   public final boolean multipleScheduledCleaningsPerDay;
   public final boolean powerLevels;
   public final boolean powerZones;

   public WellbeingRvcCapabilities(boolean customPlay, boolean freezeMapOnDemand, boolean interactiveMap, boolean multipleScheduledCleaningsPerDay, boolean powerLevels, boolean powerZones) {
      this.customPlay = customPlay;
      this.freezeMapOnDemand = freezeMapOnDemand;
      this.interactiveMap = interactiveMap;
      this.multipleScheduledCleaningsPerDay = multipleScheduledCleaningsPerDay;
      this.powerLevels = powerLevels;
      this.powerZones = powerZones;
   }

   @Override
   public int hashCode() {
      // Seeds with customPlay's hash times 31, then passes the running total through
      // HashUtils.hashBoolean once for each of the next four flags in field order, with multiplier
      // 31, and adds powerZones' hash last. Reordering these steps changes every hash value.
      int hash = HashUtils.hashBoolean(HashUtils.hashBoolean(HashUtils.hashBoolean(HashUtils.hashBoolean(Boolean.hashCode(this.customPlay) * 31, this.freezeMapOnDemand, 31), this.interactiveMap, 31), this.multipleScheduledCleaningsPerDay, 31), this.powerLevels, 31);
      return Boolean.hashCode(this.powerZones) + hash;
   }

   @Override
   public String toString() {
      // Appends each flag as name=value in field order, then passes the builder, powerZones and
      // ")" to DependencyScope.appendAndClose to finish the string.
      return DependencyScope.appendAndClose(new StringBuilder("WellbeingRvcCapabilities(customPlay=").append(this.customPlay)
            .append(", freezeMapOnDemand=").append(this.freezeMapOnDemand).append(", interactiveMap=").append(this.interactiveMap)
            .append(", multipleScheduledCleaningsPerDay=").append(this.multipleScheduledCleaningsPerDay).append(", powerLevels=").append(this.powerLevels)
            .append(", powerZones="), this.powerZones, ")");
   }

   @Override
   public boolean equals(Object other) {
      // The same instance returns true at once; otherwise only another WellbeingRvcCapabilities
      // whose six flags all match is equal.
      if(this != other) {
         if(other instanceof WellbeingRvcCapabilities) {
            WellbeingRvcCapabilities capabilities = (WellbeingRvcCapabilities)other;
            if(this.customPlay == capabilities.customPlay && this.freezeMapOnDemand == capabilities.freezeMapOnDemand && this.interactiveMap == capabilities.interactiveMap && this.multipleScheduledCleaningsPerDay == capabilities.multipleScheduledCleaningsPerDay && this.powerLevels == capabilities.powerLevels && this.powerZones == capabilities.powerZones) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }
}
