package app.flow12;

/**
 * Turns one value into a Flow via map.
 */
public interface FlowMapper {
    kotlinx.coroutines.flow.Flow map(Object obj);
}
