// Stand-in for Play Core's IAssetModuleService.
package common;

public interface IService {
    void notifyModuleCompleted(String pack, android.os.Bundle b, android.os.Bundle opts, Object cb) throws android.os.RemoteException;
    void notifyChunkTransferred(String pack, android.os.Bundle b, android.os.Bundle opts, Object cb) throws android.os.RemoteException;
}
