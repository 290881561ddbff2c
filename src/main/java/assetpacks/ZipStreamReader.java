/*
 * Reads a ZIP archive as a forward-only stream of entries. getNextEntry parses each local file
 * header through ZipEntryReader. read then returns only that entry's compressed bytes, counted
 * down in remainingEntryBytes. A short header read sets endOfStream, and an end-of-archive header
 * sets endOfArchive. After either, later calls return an empty entry.
 */
package assetpacks;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

public final class ZipStreamReader extends FilterInputStream {
	public final ZipEntryReader headerReader = new ZipEntryReader();
	public byte[] buffer = new byte[4096];
	public long remainingEntryBytes;
	public boolean endOfStream = false;
	public boolean endOfArchive = false;

	public ZipStreamReader(InputStream inputStream) {
		super(inputStream);
	}

	public final ZipEntry getNextEntry() throws IOException {
		ZipEntry entry;
		// Unread bytes of the previous entry must be consumed so the stream lands on the next
		// header.
		if (this.remainingEntryBytes > 0) {
			// skip whatever is left of the current entry
			do {
			} while (read(this.buffer, 0, this.buffer.length) != -1);
		}
		if (!this.endOfStream) {
			if (!this.endOfArchive) {
				// 30 bytes: fixed part of a local file header
				if (fillBuffer(30)) {
					entry = this.headerReader.buildEntry();
					if (entry.isEndOfArchive) {
						this.endOfArchive = true;
					} else if (entry.compressedSize == 4294967295L) {
						throw new AssetPackException("Files bigger than 4GiB are not supported.");
					} else {
						// Bytes of the header beyond its fixed 30-byte part, known once the fixed
						// part is parsed.
						int headerRemaining = this.headerReader.headerEnd - 30;
						if (headerRemaining > this.buffer.length) {
							int length = this.buffer.length;
							// The buffer doubles until it fits. With 4096 bytes and 10000 needed,
							// it goes to 8192 and then 16384.
							do {
								length += length;
							} while (length < headerRemaining);
							this.buffer = Arrays.copyOf(this.buffer, length);
						}
						if (fillBuffer(headerRemaining)) {
							// Parsing again now sees the whole header, so the entry's size becomes
							// the byte budget for read.
							entry = this.headerReader.buildEntry();
							this.remainingEntryBytes = entry.compressedSize;
						} else {
							this.endOfStream = true;
							return this.headerReader.buildEntry();
						}
					}
					return entry;
				}
				this.endOfStream = true;
				return this.headerReader.buildEntry();
			}
		}
		return new ZipEntry(null, -1, -1, false, false, null);
	}

	public final boolean fillBuffer(int count) throws IOException {
		// One short read gets a single retry for the missing bytes. If still short, the partial
		// header is parsed and false is returned.
		int bytesRead = Math.max(0, super.read(this.buffer, 0, count));
		if (bytesRead != count) {
			int missing = count - bytesRead;
			if (Math.max(0, super.read(this.buffer, bytesRead, missing)) != missing) {
				this.headerReader.readHeader(this.buffer, 0, bytesRead);
				return false;
			}
		}
		this.headerReader.readHeader(this.buffer, 0, count);
		return true;
	}

	@Override
	public final int read(byte[] bytes) throws IOException {
		return read(bytes, 0, bytes.length);
	}

	@Override
	public final int read(byte[] bytes, int offset, int length) throws IOException {
		if (this.remainingEntryBytes <= 0 || this.endOfStream) {
			return -1;
		}
		// The read is capped at the bytes left in the entry, so it never runs into the next
		// header.
		int toRead = (int) Math.min(this.remainingEntryBytes, length);
		int count = Math.max(0, super.read(bytes, offset, toRead));
		this.remainingEntryBytes -= count;
		// A read that yields nothing ends the stream and returns 0 rather than -1.
		if (count == 0) {
			this.endOfStream = true;
			return 0;
		}
		return count;
	}
}
