/*
 * Opens one chunk of a pack session as an input stream. It asks the lazily obtained
 * AssetPackService for the chunk by session, chunk number, pack and slice, and takes the
 * descriptor from the resulting task. The descriptor is wrapped in an AutoCloseInputStream, which
 * closes it when the stream is closed.
 */
package assetpacks;

import android.os.ParcelFileDescriptor;

import com.google.android.gms.internal.ads.ur0;

import common.Lazy;
import tasks.Task;

import java.util.concurrent.ExecutionException;

public final class ChunkFileOpener {
	public final Lazy serviceProvider;

	public ChunkFileOpener(Lazy serviceProvider) {
		this.serviceProvider = serviceProvider;
	}

	public final ParcelFileDescriptor.AutoCloseInputStream openChunk(int sessionId, int chunkNumber, String packName, String sliceId) {
		AssetPackService service = (AssetPackService) this.serviceProvider.get();
		Task chunkTask = service.requestChunk(sessionId, chunkNumber, packName, sliceId);
		try {
			ParcelFileDescriptor parcelFileDescriptor = (ParcelFileDescriptor) ur0.b(chunkTask);
			// A null descriptor, or one with no underlying FileDescriptor, counts as corrupted.
			if (!(parcelFileDescriptor == null || parcelFileDescriptor.getFileDescriptor() == null)) {
				return new ParcelFileDescriptor.AutoCloseInputStream(parcelFileDescriptor);
			}
			throw new AssetPackException(String.format("Corrupted ParcelFileDescriptor, session %s packName %s sliceId %s, chunkNumber %s", new Object[]{Integer.valueOf(sessionId), packName, sliceId, Integer.valueOf(chunkNumber)}), sessionId);
		} catch (ExecutionException e) {
			throw new AssetPackException(String.format("Error opening chunk file, session %s packName %s sliceId %s, chunkNumber %s", new Object[]{Integer.valueOf(sessionId), packName, sliceId, Integer.valueOf(chunkNumber)}), e, sessionId);
		} catch (InterruptedException e) {
			throw new AssetPackException("Extractor was interrupted while waiting for chunk file.", e, sessionId);
		}
	}
}
