package app.flow12;

/**
 * A suspend callback that receives one event per handleEvent call.
 */
public interface FlowEventHandler extends DA.n_2 {
    Object handleEvent(Object obj, tA.c_2 continuation);
}
