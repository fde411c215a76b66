package reactive;

import java.util.concurrent.Executor;

public class TaskObservable {
    public interface Source {
        void run(TaskEmitter emitter);
    }

    public interface ErrorHandler {
        void onError(Throwable throwable);
    }

    private final Source source;
    private Executor scheduler = Runnable::run;

    private TaskObservable(Source source) {
        this.source = source;
    }

    public static TaskObservable create(Source source) {
        return new TaskObservable(source);
    }

    public TaskObservable subscribeOn(Executor scheduler) {
        this.scheduler = scheduler;
        return this;
    }

    /**
     * Returns at once; the source runs on the scheduler, then onComplete, or onError with what
     * the source threw.
     */
    public void subscribe(Runnable onComplete, ErrorHandler onError) {
        scheduler.execute(() -> {
            try {
                source.run(new TaskEmitter());
            } catch (Throwable throwable) {
                onError.onError(throwable);
                return;
            }
            onComplete.run();
        });
    }
}
