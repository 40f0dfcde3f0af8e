/*
 * Holds the state of an air filter: three lifetime values packed as longs, plus a detail card and
 * four replacement steps built in the constructor. copy rebuilds an instance with some fields
 * changed. equals, hashCode and toString use only the three lifetimes, because info and steps
 * depend on nothing else.
 */
package app.coldstorage;

import app.api.Keys;
import app.api.TextKey;
import app.ui10.FridgeUtils;

public final class GenesiAirFilter extends FridgeUtils {
  // Fields
  public final long currentLifeTime;
  /**
   * Like the other two lifetimes, this is a duration packed in a long, and toString prints it
   * through durationToString.
   */
  public final long maxLifeTime;
  public final long lifeTimeBuyThreshold;
  public final FilterDetails info;
  /**
   * Holds four ContentSlot steps in display order: find the filter, remove the cover, replace the
   * filter, then reset the counter.
   */
  public final java.util.List steps;

  // Constructor
  public GenesiAirFilter(long currentLifeTime, long maxLifeTime, long lifeTimeBuyThreshold) {
    this.currentLifeTime = currentLifeTime;
    this.maxLifeTime = maxLifeTime;
    this.lifeTimeBuyThreshold = lifeTimeBuyThreshold;

    // Init Info
    TextKey title = Keys.keyOf("AirFilter_Title");
    TextKey desc = Keys.keyOf("ColdStorage_AirFilter_Desc");
    this.info = new FilterDetails(title, desc, "CR_AirFilter_General_Genesi");

    // Init Steps
    TextKey s1Head = Keys.keyOf("ColdStorage_ChangeWaterFilter_Find_Header");
    TextKey s1Body = Keys.keyOf("ColdStorage_ChangeWaterFilter_Find_Body");
    TextKey s1Alt = Keys.keyOf("AltText_ColdStorage_AirFilter_Find");
    ContentSlot step1 = new ContentSlot(s1Head, s1Body, s1Alt, "CR_AirFilter_General_Genesi");

    TextKey s2Head = Keys.keyOf("Genesi_ChangeFilter_Air_RemoveCover_Header");
    TextKey s2Body = Keys.keyOf("Genesi_ChangeFilter_Air_RemoveCover_Body");
    TextKey s2Alt = Keys.keyOf("AltText_ColdStorage_AirFilter_Remove");
    ContentSlot step2 = new ContentSlot(s2Head, s2Body, s2Alt, "CR_AirFilter_Open_Genesi");

    TextKey s3Head = Keys.keyOf("Genesi_ChangeFilter_Air_Replace_Header");
    TextKey s3Body = Keys.keyOf("Genesi_ChangeFilter_Air_Replace_Body");
    TextKey s3Alt = Keys.keyOf("AltText_ColdStorage_AirFilter_Install");
    ContentSlot step3 = new ContentSlot(s3Head, s3Body, s3Alt, "CR_AirFilter_Replace_Genesi");

    TextKey s4Head = Keys.keyOf("ResetFilters_Singular_Header");
    TextKey s4Body = Keys.keyOf("FilterReset_ColdStorage_Body");
    // The reset step has no alt text and no key, so both are null.
    ContentSlot step4 = new ContentSlot(s4Head, s4Body, null, null);

    this.steps = kotlin.collections.CollectionsKt.listOf(new ContentSlot[] {step1, step2, step3, step4});
  }

  // Getters
  @Override
  public final long getCurrentLifeTime() {
    return this.currentLifeTime;
  }

  @Override
  public final long getLifeTimeBuyThreshold() {
    return this.lifeTimeBuyThreshold;
  }

  @Override
  public final long getMaxLifeTime() {
    return this.maxLifeTime;
  }

  @Override
  public final FilterDetails getInfo() {
    return this.info;
  }

  @Override
  public final java.util.List getSteps() {
    return this.steps;
  }

  // Copy and Utils
  public static GenesiAirFilter copy(GenesiAirFilter original, long currentLifeTime, long maxLifeTime, long lifeTimeBuyThreshold, int mask) {
    // Each mask bit picks a field's source: bit 1 current, bit 2 max, bit 4 threshold. A set bit
    // keeps the original value and a clear bit takes the argument. With mask 6, only
    // currentLifeTime comes from the argument.
    long cLife = (mask & 1) != 0 ? original.currentLifeTime : currentLifeTime;
    long mLife = (mask & 2) != 0 ? original.maxLifeTime : maxLifeTime;
    long bThresh = (mask & 4) != 0 ? original.lifeTimeBuyThreshold : lifeTimeBuyThreshold;
    return new GenesiAirFilter(cLife, mLife, bThresh);
  }

  @Override
  public final String toString() {
    String cLife = adapters.ComposeBridge.durationToString(this.currentLifeTime);
    String mLife = adapters.ComposeBridge.durationToString(this.maxLifeTime);
    String bThresh = adapters.ComposeBridge.durationToString(this.lifeTimeBuyThreshold);
    StringBuilder sb = new StringBuilder("GenesiAirFilter(");
    sb = sb.append("currentLifeTime=");
    sb = sb.append(cLife);
    sb = sb.append(", maxLifeTime=");
    sb = sb.append(mLife);
    sb = sb.append(", lifeTimeBuyThreshold=");
    sb = sb.append(bThresh);
    return sb.append(')').toString();
  }

  @Override
  public final int hashCode() {
    kotlin.time.Duration.Companion cLife = kotlin.time.Duration.Companion;
    int cLifeHash = Long.hashCode(this.currentLifeTime);
    // Folds the three lifetimes with multiplier 31 in field order, so equal instances hash alike.
    int res = cLifeHash * 31;
    int mLifeHash = Long.hashCode(this.maxLifeTime);
    res = res + mLifeHash;
    res = (res * 31) + Long.hashCode(this.lifeTimeBuyThreshold);
    return res;
  }

  @Override
  public final boolean equals(Object other) {
    if (this != other) {
      if (other instanceof GenesiAirFilter) {
        GenesiAirFilter o = (GenesiAirFilter) other;
        // Compares the raw packed longs; info and steps are never compared.
        if (this.currentLifeTime == o.currentLifeTime) {
          if (this.maxLifeTime == o.maxLifeTime) {
            if (this.lifeTimeBuyThreshold == o.lifeTimeBuyThreshold) {
              return true;
            } else {
              return false;
            }
          } else {
            return false;
          }
        } else {
          return false;
        }
      } else {
        return false;
      }
    } else {
      return true;
    }
  }
}
