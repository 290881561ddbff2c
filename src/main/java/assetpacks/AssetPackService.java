/*
 * Declares the operations of an asset pack session. Requesting a chunk and fetching results answer
 * through settable tasks that are completed later; the remaining calls report progress, failure or
 * the end of the session.
 */
package assetpacks;

import java.util.HashMap;
import java.util.List;

public interface AssetPackService {
  tasks.SettableTask requestChunk(int sessionId, int chunkNumber, String packName, String sliceId);

  void finishSession();

  void deliverBatch(List slices);

  void reportFailure(
      int status, int sessionId, String exceptionMessage, String exceptionClassName);

  void onProgress(int count);

  void onFinished(String status, int count);

  tasks.SettableTask fetchResult(HashMap entries);
}
