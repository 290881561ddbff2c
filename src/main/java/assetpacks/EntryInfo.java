/*
 * Passes the result code and entry name to BaseResult and adds the version code, timestamp and
 * message.
 */
package assetpacks;

public final class EntryInfo extends BaseResult {
  public final String message;
  public final int versionCode;
  public final long timestamp;

  public EntryInfo(int resultCode, String entryName, int versionCode, long timestamp, String message) {
    super(entryName, resultCode);
    this.versionCode = versionCode;
    this.timestamp = timestamp;
    this.message = message;
  }
}
