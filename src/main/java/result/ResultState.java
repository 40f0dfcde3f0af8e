package result;

/** The result state that result.Outcomes holds. Its callers read it only, so it has no members. */
public final class ResultState {
}
