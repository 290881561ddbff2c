// Stand-in for Play asset delivery's ZIP local-header entry (used for real by ZipStreamReader).
package assetpacks;

public final class ZipEntry {
    public final String name;
    public final long compressedSize;
    public final int compressionMethod;
    /** The header was not read in full. */
    public final boolean isPartial;
    /** No local file header here: the central directory (or other data) follows. */
    public final boolean isEndOfArchive;
    public final byte[] header;

    public ZipEntry(String name, long compressedSize, int compressionMethod, boolean isPartial, boolean isEndOfArchive, byte[] header) {
        this.name = name;
        this.compressedSize = compressedSize;
        this.compressionMethod = compressionMethod;
        this.isPartial = isPartial;
        this.isEndOfArchive = isEndOfArchive;
        this.header = header;
    }
}
