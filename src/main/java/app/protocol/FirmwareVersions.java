/*
 * Holds the two supported version strings as a list, in the order listed.
 */
package app.protocol;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class FirmwareVersions {
   public static final List supportedVersions = CollectionsKt.listOf(new String[]{"2019041001", "2016100701"});
}
