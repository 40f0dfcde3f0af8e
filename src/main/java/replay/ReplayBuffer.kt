package replay

/** The buffer of recorded traffic that the replay mode plays back; [capacity] 0 means no limit. */
class ReplayBuffer(val capacity: Int)
