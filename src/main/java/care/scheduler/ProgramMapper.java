/*
 * Ignores its argument and wraps the repository's scheduleProgramParameter in a FlowAdapter with
 * 16, so each call returns a new adapter over the same source.
 */
package care.scheduler;

import app.flow12.FlowMapper;

import flows.FlowAdapter;

import app.energy.hero.SchedulerRepository;

public final class ProgramMapper implements FlowMapper {
    public final SchedulerRepository source;

    public ProgramMapper(SchedulerRepository schedulerRepository) {
        this.source = schedulerRepository;
    }

    @Override
    public final kotlinx.coroutines.flow.Flow map(Object unit) {
        return new FlowAdapter(16, this.source.scheduleProgramParameter);
    }
}
