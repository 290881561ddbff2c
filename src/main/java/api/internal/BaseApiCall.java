/*
 * Abstract base for a queued remote call: it holds an integer call type and declares the
 * operations a subclass implements to run, fail and report itself.
 */
package api.internal;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

public abstract class BaseApiCall {
    public final int callType;

    public BaseApiCall(int callType) {
        this.callType = callType;
    }

    public static Status toStatus(RemoteException remoteException) {
        StringBuilder sb = new StringBuilder();
        sb.append(remoteException.getClass().getSimpleName());
        sb.append(": ");
        sb.append(remoteException.getLocalizedMessage());
        // Example: a RemoteException with a null message yields the text "RemoteException: null",
        // because StringBuilder appends a null String as "null".
        return new Status(CommonStatusCodes.REMOTE_EXCEPTION, sb.toString());
    }

    public abstract void failWithException(RuntimeException runtimeException);

    public abstract void failWithStatus(Status status);

    public abstract void notifyResult(ResultHolder resultHolder, boolean requiresSignIn);

    public abstract void runCall(ConnectionClient connectionClient) throws DeadObjectException;
}
