package storage

import batch.EventBatchWriter

/** Writes one [element] into the batch of [writer]; true when it was written (the shape app.core.DispatchHolder kind 10 has). */
interface DataWriter2<T> {
    fun write(writer: EventBatchWriter, element: T): Boolean
}
