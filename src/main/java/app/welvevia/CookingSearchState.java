package app.welvevia;

/** The state of the cooking search, seen only where app.callbacks.DispatchAction variant 6 casts to it. */
public class CookingSearchState {
}
