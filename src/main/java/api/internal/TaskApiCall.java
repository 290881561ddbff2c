/*
 * Base for calls completed through a TaskSource: runCall wraps the subclass's doRunCall and turns
 * its failures into task exceptions, so subclasses only do the remote work. A status here always
 * becomes a plain ApiException, never the resolvable variant.
 */
package api.internal;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import tasks.TaskSource;

public abstract class TaskApiCall extends FeatureAwareCall {
    public final TaskSource completionSource;

    public TaskApiCall(int callType, TaskSource taskSource) {
        super(callType);
        this.completionSource = taskSource;
    }

    public abstract void doRunCall(ConnectionClient connectionClient) throws RemoteException;

    @Override
    public final void failWithException(RuntimeException runtimeException) {
        this.completionSource.setException(runtimeException);
    }

    @Override
    public final void failWithStatus(Status status) {
        this.completionSource.setException(new ApiException(status));
    }

    @Override
    public final void runCall(ConnectionClient connectionClient) throws DeadObjectException {
        try {
            doRunCall(connectionClient);
        } catch (DeadObjectException e) {
            failWithStatus(BaseApiCall.toStatus(e));
            throw e;
        } catch (RemoteException e2) {
            failWithStatus(BaseApiCall.toStatus(e2));
        } catch (RuntimeException e3) {
            failWithException(e3);
        }
    }
}
