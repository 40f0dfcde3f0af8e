/*
 * Maps a slider position to distance text. The float is rounded to an index into distances; kind 0
 * yields the unit and any other kind yields the number.
 */
package app.ui7;

import kotlin.jvm.functions.Function1;
import kotlin.math.MathKt;

public final class DistanceFormatter implements Function1 {
    public final int kind;
    public final int[] distances;

    public DistanceFormatter(int[] distances, int kind) {
        this.kind = kind;
        this.distances = distances;
    }

    @Override
    public final Object invoke(Object value) {
        int kind = this.kind;
        float floatValue = (Float) value;
        switch (kind) {
            case 0:
                // Unit label for the distance at the given index
                return this.distances[MathKt.roundToInt(floatValue)] < 1000 ? "m" : "km";
            default:
                // Distance at the rounded index, in kilometres from 1000 on
                int index = MathKt.roundToInt(floatValue);
                int[] distances = this.distances;
                int distance = distances[index];
                return distance < 1000 ? String.valueOf(distance) : String.valueOf(distance / 1000);
        }
    }
}
