package assetpacks;

import java.util.Arrays;

/** Reads local file headers from the bytes of a ZIP archive. */
public final class ZipEntryReader {
  /** The buffer used to read headers. */
  public byte[] buffer = new byte[4096];

  /** Amount of bytes currently read in the buffer. */
  public int filled = 0;

  /** Length of the entry name. */
  public int nameLength = -1;

  /** Signature read from the header. */
  public long signature = -1L;

  /** Found header signature was not a ZIP file signature. */
  public boolean hasBadSignature = false;

  /** Total size of the header, including the name and the extra field. */
  public int headerEnd = 30;

  /** Expected compressed size of entry. */
  public long compressedSize = -1L;

  /** Expected Compression method of entry. */
  public int compressionMethod = -1;

  /** Expected name of entry. */
  public String fileName = null;

  /**
   * Reads a header from the next bytes of a ZIP archive.
   *
   * @param source the byte array from which to read from.
   * @param offset offset in source to start reading from.
   * @param length number of bytes to read from source.
   * @return the number of bytes read or -1 if the bytes do not contain an entire header.
   */
  public final int readHeader(byte[] source, int offset, int length) {
    // Reads the fixed 30 bytes first. A return of -1 keeps the partial bytes buffered, so the next
    // call resumes where this one stopped.
    int fixedRead = fillBuffer(30, offset, length, source);
    if (fixedRead == -1) {
      return -1;
    }

    // The fixed part is parsed once per entry. buildEntry resets signature to -1 once the header
    // is complete.
    if (signature == -1L) {
      // Little-endian: the 16-bit half at offset 2 is the high part. The mask keeps the value
      // unsigned.
      this.signature =
          (ZipUtils.readUnsignedShort(2, buffer) << 16 | ZipUtils.readUnsignedShort(0, buffer))
              & 0xffffffffL;
      // Local file header signature.
      if (this.signature == 0x04034b50L) {
        this.hasBadSignature = false;
        // Offsets follow the local header layout: size at 18–21, method at 8, name length at 26,
        // extra length at 28.
        this.compressedSize =
            (ZipUtils.readUnsignedShort(20, buffer) << 16 | ZipUtils.readUnsignedShort(18, buffer))
                & 0xffffffffL;
        this.compressionMethod = ZipUtils.readUnsignedShort(8, buffer);
        this.nameLength = ZipUtils.readUnsignedShort(26, buffer);
        // For example, a name of 10 bytes and an extra field of 4 give headerEnd 44.
        this.headerEnd = ZipUtils.readUnsignedShort(28, buffer) + 30 + nameLength;
        int potentialNewLength = buffer.length;
        // The buffer doubles until the header fits. The largest header, 30 + 65535 + 65535 =
        // 131100 bytes, grows it to 262144.
        if (potentialNewLength < this.headerEnd) {
          while (potentialNewLength < this.headerEnd) {
            potentialNewLength += potentialNewLength;
          }
          this.buffer = Arrays.copyOf(buffer, potentialNewLength);
        }
      } else {
        // With a bad signature, headerEnd stays 30 and fileName stays null.
        this.hasBadSignature = true;
      }
    }

    // Continues after the fixed bytes. It returns 0 when the buffer already holds headerEnd bytes.
    int variableRead = fillBuffer(headerEnd, offset + fixedRead, length - fixedRead, source);
    if (variableRead == -1) {
      return -1;
    }
    int read = fixedRead + variableRead;

    if (!hasBadSignature && fileName == null) {
      // The name is decoded with the platform default charset.
      this.fileName = new String(buffer, 30, nameLength);
    }
    return read;
  }

  /**
   * Creates a new ZipEntry instance from the currently read header. The reader state is reset
   * only once the whole header has been read.
   */
  public final ZipEntry buildEntry() {
    // For a header still incomplete, the entry carries only the bytes read so far, and no state is
    // reset.
    if (this.filled < this.headerEnd) {
      return new ZipEntry(
          fileName,
          compressedSize,
          compressionMethod,
          true,
          hasBadSignature,
          Arrays.copyOf(buffer, this.filled));
    }
    ZipEntry zipEntry =
        new ZipEntry(
            fileName,
            compressedSize,
            compressionMethod,
            false,
            hasBadSignature,
            Arrays.copyOf(buffer, this.headerEnd));
    // Restores the initial field values, so the next readHeader starts a new entry.
    this.filled = 0;
    this.nameLength = -1;
    this.signature = -1L;
    this.hasBadSignature = false;
    this.headerEnd = 30;
    this.compressedSize = -1L;
    this.compressionMethod = -1;
    this.fileName = null;
    return zipEntry;
  }

  /**
   * Fills buffer up to requiredSize bytes with at most length bytes from source starting at
   * offset. Returns -1 if the buffer still holds fewer than requiredSize bytes.
   */
  public final int fillBuffer(int requiredSize, int offset, int length, byte[] source) {
    if (filled < requiredSize) {
      // For example, with filled 20, requiredSize 30 and length 100, it copies 10 and returns 10.
      // With length 5, it copies 5, filled becomes 25 and it returns -1.
      int toFill = Math.min(length, requiredSize - filled);
      System.arraycopy(source, offset, buffer, filled, toFill);
      filled += toFill;
      if (filled < requiredSize) {
        return -1;
      }
      return toFill;
    }
    return 0;
  }
}
