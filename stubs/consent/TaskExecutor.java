/* Stand-in for the consent internals of the Google User Messaging Platform SDK that SplashActivity calls (the SDK ships them obfuscated). */
package consent;

import java.util.concurrent.Executor;

/** Runs an update request at once; the request itself hands its result to the main thread. */
public final class TaskExecutor implements Executor {
    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
