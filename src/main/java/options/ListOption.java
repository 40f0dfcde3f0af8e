package options;

/** The selected option of an option list, seen only where app.callbacks.DispatchAction variant 0 casts to it. */
public class ListOption {
}
