/*
 * Binder that takes a result sent from another process and hands it to a TaskSink.
 */
package client;

import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;

import taskapi.TaskSink;

public class ResultCallbackStub extends Binder {
    public final int kind;
    public final TaskSink sink;

    public ResultCallbackStub(int kind, TaskSink sink) {
        this.kind = kind;
        this.sink = sink;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Only transaction code 1 is handled here; any other code goes to Binder's default
        // handling.
        if (code != 1) {
            return super.onTransact(code, data, reply, flags);
        }
        // The value is read with this class's loader, so parcelable types from this app can be
        // rebuilt.
        sink.setResult(data.readValue(ResultCallbackStub.class.getClassLoader()));
        return true;
    }
}
