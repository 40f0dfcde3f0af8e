package app.flow12;

/**
 * Turns one value into an aC.i_2 via map.
 */
public interface FlowMapper {
    aC.i_2 map(Object obj);
}
