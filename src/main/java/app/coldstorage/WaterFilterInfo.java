/*
 * Holds a water filter's state: lifetime values packed as longs, raw flow counts, an authenticity
 * state and the isMDR4NorthAmerica flag. The constructor builds the detail card and six
 * replacement steps, two of which change with that flag. The ratio and text getters derive display
 * values from the lifetimes and flows. copy rebuilds an instance with chosen fields replaced, and
 * equals and hashCode cover all eight stored inputs but not the derived info and steps.
 */
package app.coldstorage;

import app.api.Keys;
import app.api.TextKey;
import app.ui10.NetworkUtils;
import app.ui10.UiHelpers2;

public final class WaterFilterInfo implements FilterInfo {
  // Fields
  public final long currentLifeTime;
  public final long maxLifeTime;
  public final long lifeTimeBuyThreshold;
  /**
   * Unlike the lifetimes, the three flow fields are plain counts. toString prints them as numbers,
   * and they never pass through the duration helpers.
   */
  public final long currentFlow;
  public final long maxFlow;
  public final long flowBuyThreshold;
  /**
   * May be null. hashCode maps null to 0, and equals compares by reference.
   */
  public final AuthState filterAuthenticState;
  /**
   * Selects the body and key of step 4 and the body of step 6, and copy cannot change it.
   */
  public final boolean isMDR4NorthAmerica;
  public final FilterDetails info;
  public final java.util.List steps;

  // Constructor
  public WaterFilterInfo(long currentLifeTime, long maxLifeTime, long lifeTimeBuyThreshold, long currentFlow, long maxFlow, long flowBuyThreshold, AuthState filterAuthenticState, boolean isMDR4NorthAmerica) {
    this.currentLifeTime = currentLifeTime;
    this.maxLifeTime = maxLifeTime;
    this.lifeTimeBuyThreshold = lifeTimeBuyThreshold;
    this.currentFlow = currentFlow;
    this.maxFlow = maxFlow;
    this.flowBuyThreshold = flowBuyThreshold;
    this.filterAuthenticState = filterAuthenticState;
    this.isMDR4NorthAmerica = isMDR4NorthAmerica;
    
    TextKey title = Keys.keyOf("WaterFilter_Title");
    TextKey desc = Keys.keyOf("ColdStorage_WaterFilter_Desc");
    // Step 2 uses the same card key, "CR_WaterFilter_General".
    this.info = new FilterDetails(title, desc, "CR_WaterFilter_General");

    // Init Steps
    TextKey s1Head = Keys.keyOf("ColdStorage_ChangeWaterFilter_Step1_Header");
    TextKey s1Body = Keys.keyOf("ColdStorage_ChangeWaterFilter_IceOff_Body");
    // The first step has text only, with no alt text and no key.
    ContentSlot step1 = new ContentSlot(s1Head, s1Body, null, null);
    
    TextKey s2Head = Keys.keyOf("ColdStorage_ChangeWaterFilter_Find_Header");
    TextKey s2Body = Keys.keyOf("ColdStorage_ChangeWaterFilter_Find_Body");
    TextKey s2Alt = Keys.keyOf("AltText_ColdStorage_WaterFilter_Location");
    ContentSlot step2 = new ContentSlot(s2Head, s2Body, s2Alt, "CR_WaterFilter_General");
    
    TextKey s3Head = Keys.keyOf("ColdStorage_ChangeWaterFilter_RemoveCover_Header");
    TextKey s3Body = Keys.keyOf("ColdStorage_ChangeWaterFilter_RemoveCover_Body");
    TextKey s3Alt = Keys.keyOf("AltText_ColdStorage_WaterFilter_CoverRemove");
    ContentSlot step3 = new ContentSlot(s3Head, s3Body, s3Alt, "CR_WaterFilter_Step3");

    TextKey s4Head = Keys.keyOf("ColdStorage_ChangeWaterFilter_Replace_Header");
    
    TextKey s4Body;
    String s4Key;
    // With the flag set, step 4 uses the NA body and the "CR_MDR4_NA_WaterFilter_Replace" key;
    // otherwise it uses the general ones.
    if (isMDR4NorthAmerica) {
      s4Body = Keys.keyOf("ColdStorage_ChangeWaterFilter_NA_Replace_Body");
      s4Key = "CR_MDR4_NA_WaterFilter_Replace";
    } else {
      s4Body = Keys.keyOf("ColdStorage_ChangeWaterFilter_Replace_Body");
      s4Key = "CR_WaterFilter_Step4";
    }
    
    TextKey s4Alt = Keys.keyOf("AltText_ColdStorage_WaterFilter_Remove");
    ContentSlot step4 = new ContentSlot(s4Head, s4Body, s4Alt, s4Key);

    TextKey s5Head = Keys.keyOf("ColdStorage_ChangeWaterFilter_Test_Header");
    TextKey s5Body = Keys.keyOf("ColdStorage_ChangeWaterFilter_Test_Body");
    TextKey s5Alt = Keys.keyOf("AltText_ColdStorage_WaterDispenser");
    ContentSlot step5 = new ContentSlot(s5Head, s5Body, s5Alt, "CR_WaterFilter_Step5");

    TextKey s6Head = Keys.keyOf("ColdStorage_ChangeWaterFilter_CoverBack_Header");
    TextKey s6Body;
    // Only the body of step 6 differs here; its alt text and key are the same in both cases.
    if (isMDR4NorthAmerica) {
      s6Body = Keys.keyOf("ColdStorage_ChangeWaterFilter_CoverBack_NoReset");
    } else {
      s6Body = Keys.keyOf("ColdStorage_ChangeWaterFilter_CoverBack_Body");
    }
    TextKey s6Alt = Keys.keyOf("AltText_ColdStorage_WaterFilter_CoverInstall");
    ContentSlot step6 = new ContentSlot(s6Head, s6Body, s6Alt, "CR_WaterFilter_Step6");

    // The steps are kept in the order they were built, step1 to step6.
    this.steps = kotlin.collections.CollectionsKt.listOf(new ContentSlot[] {step1, step2, step3, step4, step5, step6});
  }

  // Calculated Properties
  
  @Override
  public final float getFlowRatio() {
    // Both are remaining fractions (computeProgress), so the one further along is the smaller
    // one, and that is returned.
    float flowProgress = UiHelpers2.computeProgress(this.currentFlow, this.maxFlow);
    // The life ratio is computed from seconds, while the flow ratio uses the raw counts. If flow
    // progress is 0.4 and life progress is 0.7, the result is 0.4; on a tie the life value is
    // returned.
    float lifeProgress = getLifeTimeRatio();
    if (flowProgress < lifeProgress) {
      return flowProgress;
    } else {
      return lifeProgress;
    }
  }

  @Override
  public final long getCurrentLifeTime() {
    return this.currentLifeTime;
  }

  @Override
  public final java.util.List getSteps() {
    return this.steps;
  }

  @Override
  public final String getStatusText() {
    // Formatting is left entirely to NetworkUtils.formatDays, which receives this instance.
    return NetworkUtils.INSTANCE.formatDays(this);
  }

  @Override
  public final String getRemainingLifeText() {
    // Subtracts current from max as durations, converts the result to seconds and floors it at 0.
    // A max of 100 days and a current of 120 days give a negative value, so the text is built from
    // 0 seconds.
    long remaining = adapters.ComposeBridge.durationMinus(this.maxLifeTime, this.currentLifeTime);
    kotlin.time.DurationUnit unit = kotlin.time.DurationUnit.SECONDS;
    long remainingSec = adapters.ComposeBridge.durationToLong(remaining, unit);
    return UiHelpers2.formatRelativeTime(remainingSec < 0L ? 0L : remainingSec);
  }

  @Override
  public final String getMaxLifeTimeText() {
    // Unlike the remaining-life text, no floor is applied here; the maximum is only converted to
    // seconds.
    long max = getMaxLifeTime();
    kotlin.time.DurationUnit unit = kotlin.time.DurationUnit.SECONDS;
    return UiHelpers2.formatRelativeTime(adapters.ComposeBridge.durationToLong(max, unit));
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

  public final float getLifeTimeRatio() {
    kotlin.time.DurationUnit unit = kotlin.time.DurationUnit.SECONDS;
    // Both values are converted to seconds before computeProgress sees them.
    long cur = adapters.ComposeBridge.durationToLong(this.currentLifeTime, unit);
    long max = adapters.ComposeBridge.durationToLong(this.maxLifeTime, unit);
    return UiHelpers2.computeProgress(cur, max);
  }

  public static WaterFilterInfo copy(WaterFilterInfo original, long currentLifeTime, long maxLifeTime, long lifeTimeBuyThreshold, long currentFlow, long maxFlow, long flowBuyThreshold, AuthState filterAuthenticState, int mask) {
    // Each bit picks one field's source: 1 current life, 2 max life, 4 life threshold, 8 current
    // flow, 16 max flow, 32 flow threshold, 64 auth state, and a set bit keeps the original. Mask
    // 120 (8+16+32+64) keeps the flows and auth state, and takes the three lifetimes from the
    // arguments.
    long cLife = (mask & 1) != 0 ? original.currentLifeTime : currentLifeTime;
    long mLife = (mask & 2) != 0 ? original.maxLifeTime : maxLifeTime;
    long bThresh = (mask & 4) != 0 ? original.lifeTimeBuyThreshold : lifeTimeBuyThreshold;
    long cFlow = (mask & 8) != 0 ? original.currentFlow : currentFlow;
    long mFlow = (mask & 16) != 0 ? original.maxFlow : maxFlow;
    long flowThresh = (mask & 32) != 0 ? original.flowBuyThreshold : flowBuyThreshold;
    AuthState auth = (mask & 64) != 0 ? original.filterAuthenticState : filterAuthenticState;
    // No parameter covers the flag, so it always comes from the original and the steps stay as
    // they were.
    boolean isMdr = original.isMDR4NorthAmerica;
    return new WaterFilterInfo(cLife, mLife, bThresh, cFlow, mFlow, flowThresh, auth, isMdr);
  }

  @Override
  public final String toString() {
    String cLife = adapters.ComposeBridge.durationToString(this.currentLifeTime);
    String mLife = adapters.ComposeBridge.durationToString(this.maxLifeTime);
    String bThresh = adapters.ComposeBridge.durationToString(this.lifeTimeBuyThreshold);
    // The label reads "FridgeWaterFilter" rather than the class name. Lifetimes appear as duration
    // text and flows as plain numbers.
    StringBuilder sb = new StringBuilder("FridgeWaterFilter(");
    sb = sb.append("currentLifeTime=");
    sb = sb.append(cLife);
    sb = sb.append(", maxLifeTime=");
    sb = sb.append(mLife);
    sb = sb.append(", lifeTimeBuyThreshold=");
    sb = sb.append(bThresh);
    sb = sb.append(", currentFlow=");
    sb = sb.append(this.currentFlow);
    sb = sb.append(", maxFlow=");
    sb = sb.append(this.maxFlow);
    sb = sb.append(", flowBuyThreshold=");
    sb = sb.append(this.flowBuyThreshold);
    sb = sb.append(", filterAuthenticState=");
    sb = sb.append(this.filterAuthenticState);
    sb = sb.append(", isMDR4NorthAmerica=");
    sb = sb.append(this.isMDR4NorthAmerica);
    return sb.append(')').toString();
  }

  @Override
  public final int hashCode() {
    kotlin.time.Duration.Companion cLife = kotlin.time.Duration.Companion;
    int cLifeHash = Long.hashCode(this.currentLifeTime);
    int res = cLifeHash * 31;
    int mLifeHash = Long.hashCode(this.maxLifeTime);
    res = res + mLifeHash;
    res = (res * 31) + Long.hashCode(this.lifeTimeBuyThreshold);
    res = (res * 31) + Long.hashCode(this.currentFlow);
    res = (res * 31) + Long.hashCode(this.maxFlow);
    res = (res * 31) + Long.hashCode(this.flowBuyThreshold);
    // Multiplies before adding the auth hash, so each field keeps its position in the fold.
    res = res * 31;

    int authHash;
    if (this.filterAuthenticState == null) {
      authHash = 0;
    } else {
      authHash = this.filterAuthenticState.hashCode();
    }
    res = res + authHash;
    res = res * 31;
    // The flag is folded in last, matching the order of the fields in equals.
    res += Boolean.hashCode(this.isMDR4NorthAmerica);
    return res;
  }

  @Override
  public final boolean equals(Object other) {
    if (this != other) {
      if (other instanceof WaterFilterInfo) {
        WaterFilterInfo o = (WaterFilterInfo) other;
        if (this.currentLifeTime == o.currentLifeTime) {
          if (this.maxLifeTime == o.maxLifeTime) {
            if (this.lifeTimeBuyThreshold == o.lifeTimeBuyThreshold) {
              if (this.currentFlow == o.currentFlow) {
                if (this.maxFlow == o.maxFlow) {
                  if (this.flowBuyThreshold == o.flowBuyThreshold) {
                    // A reference comparison works for AuthState enum constants and also matches
                    // two nulls.
                    if (this.filterAuthenticState == o.filterAuthenticState) {
                      if (this.isMDR4NorthAmerica == o.isMDR4NorthAmerica) {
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
        return false;
      }
    } else {
      return true;
    }
  }
}
