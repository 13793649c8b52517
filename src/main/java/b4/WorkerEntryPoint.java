package b4;

/**
 * Entry point DelegatingWorker asks the application component for; AppContainer implements it.
 */
public interface WorkerEntryPoint {
}
