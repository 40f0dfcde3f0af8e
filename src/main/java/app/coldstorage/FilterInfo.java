/*
 * Describes a filter: its lifetimes and buy threshold, flow ratio, display texts, detail card and
 * replacement steps.
 */
package app.coldstorage;

public interface FilterInfo {
  long getCurrentLifeTime();

  long getLifeTimeBuyThreshold();

  java.util.List getSteps();

  String getStatusText();

  String getRemainingLifeText();

  long getMaxLifeTime();

  FilterDetails getInfo();

  float getFlowRatio();

  String getMaxLifeTimeText();
}
