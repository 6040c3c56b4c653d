/*
 * Runs tasks on a given Android handler's thread.
 */
package mediautil;

import android.os.Handler;
import android.os.Message;

/** Sends work to a handler's thread. */
public final class HandlerWrapper {
    public final Handler handler;

    public HandlerWrapper(Handler handler) {
        this.handler = handler;
    }

    /** Sends a message with this what whose handling runs the task on the handler's thread. */
    public boolean send(int what, Runnable task) {
        // Message.obtain takes a pooled message with the task as its callback. sendMessage returns
        // false when the handler's looper is exiting, and send passes that result on.
        Message message = Message.obtain(handler, task);
        message.what = what;
        return handler.sendMessage(message);
    }
}
