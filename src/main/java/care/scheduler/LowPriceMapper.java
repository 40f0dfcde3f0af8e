/*
 * Ignores its argument and wraps the repository's lowPrice in a FlowAdapter with 1, so each call
 * returns a new adapter over the same source.
 */
package care.scheduler;

import app.flow12.FlowMapper;

import flows.FlowAdapter;

import app.energy.hero.SchedulerRepository;

public final class LowPriceMapper implements FlowMapper {
    public final SchedulerRepository source;

    public LowPriceMapper(SchedulerRepository schedulerRepository) {
        this.source = schedulerRepository;
    }

    @Override
    public final kotlinx.coroutines.flow.Flow map(Object unit) {
        return new FlowAdapter(this.source.lowPrice, 1);
    }
}
