package mappers

import mapping.EventMapper

/** The mapper in place until RUM is set up: hands every event on unchanged. [kind] is the caller's constant. */
class NoOpMapper(kind: Int) : EventMapper(kind) {
    override fun map(event: Any): Any? = event
}
