package result;

/** The shared result state instance (the form SendOptimisticCommandUseCase reads it in). */
public final class Outcomes {
    public static final ResultState resultState = new ResultState();

    private Outcomes() {
    }
}
