/*
 * Lists four ranges a chart can cover; ChartLambda passes one through.
 */
package app.chart;

public enum GraphRange {
   DAYS,
   TWELVE_MONTHS,
   MONTHS_CUSTOM,
   FEED_COMPARISON;
}
