package obsalio.utility;

/**
 * Receives the result of an asynchronous call.
 */
public interface Callback<T> {
    /**
     * What marks a failure depends on T. The statistics calls pass a null second item.
     */
    void done(T value);
}
