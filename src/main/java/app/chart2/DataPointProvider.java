/*
 * Base type whose subclasses supply a one-argument function as their item source.
 */
package app.chart2;

import kotlin.jvm.functions.Function1;

public abstract class DataPointProvider {
   public abstract Function1 getItemSource();
}
