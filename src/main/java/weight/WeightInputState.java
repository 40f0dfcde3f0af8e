package weight;

/** The state of a weight input, seen only where app.callbacks.DispatchLambda kind 17 casts to it (CYCLE.md ruling 5). */
public class WeightInputState {
}
