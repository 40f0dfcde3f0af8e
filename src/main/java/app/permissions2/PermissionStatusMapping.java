/*
 * Maps a PermissionStatus ordinal to a fixed case number: PENDING is 1, GRANTED is 2 and
 * NOT_GRANTED is 3. Any status not listed keeps 0.
 */
package app.permissions2;

import app.permissions.status.PermissionStatus;

public abstract class PermissionStatusMapping {
   public static final int[] $SwitchMap$app$permissions$status$PermissionStatus;

   static {
      int[] mapping = new int[PermissionStatus.values().length];
      mapping[PermissionStatus.PENDING.ordinal()] = 1;
      mapping[PermissionStatus.GRANTED.ordinal()] = 2;
      mapping[PermissionStatus.NOT_GRANTED.ordinal()] = 3;
      $SwitchMap$app$permissions$status$PermissionStatus = mapping;
   }
}
