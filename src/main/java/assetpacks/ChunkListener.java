package assetpacks;

import java.util.HashMap;
import java.util.List;

public interface ChunkListener {
  tasks.SettableTask requestChunk(int groupId, int chunkId, String splitId, String session);

  void finishSession();

  void deliverBatch(List slices);

  void reportFailure(
      int status, int sessionId, String exceptionMessage, String exceptionClassName);

  void onProgress(int count);

  void onFinished(String status, int count);

  tasks.SettableTask fetchResult(HashMap entries);
}
