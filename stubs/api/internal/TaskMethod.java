// Stand-in for a Play services API client internal (TaskApiCall method).
package api.internal;

public abstract class TaskMethod {
    public com.google.android.gms.common.Feature[] features;
    public boolean autoResolve;
    public TaskMethod(com.google.android.gms.common.Feature[] features, boolean autoResolve, int methodKey) {}
    public static class Spec { public Call remoteCall; }
    public interface Call { void execute(api.ApiSpec.Client client, tasks.TaskSource source) throws android.os.RemoteException; }
}
