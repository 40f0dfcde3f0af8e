package executors

import java.util.concurrent.Executor

/** An executor that runs each task at once on the calling thread (kind 1, the credential request's). */
class DirectExecutor(val kind: Int) : Executor {
    override fun execute(command: Runnable) {
        command.run()
    }
}
