package reactive;

/**
 * The handle a TaskObservable passes to its source.
 */
public class TaskEmitter {
}
