package app.core.util.callback;

/**
 * Result of an asynchronous task check.
 */
public interface TaskCallback {

    void onFail(int code, String message);

    void onSuccess(Object result);
}
