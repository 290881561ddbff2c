// Stand-in for Play asset delivery's internal extraction exception.
package assetpacks;

public class AssetPackException extends RuntimeException {
    public final int sessionId;

    public AssetPackException(String message) {
        this(message, null, -1);
    }

    public AssetPackException(String message, int sessionId) {
        this(message, null, sessionId);
    }

    public AssetPackException(String message, Throwable cause, int sessionId) {
        super(message, cause);
        this.sessionId = sessionId;
    }
}
