package weight;

/** The state of a weight input, seen only where app.callbacks.DispatchLambda kind 17 casts to it. */
public class WeightInputState {
}
