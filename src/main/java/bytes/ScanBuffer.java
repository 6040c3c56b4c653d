/*
 * Reads big-endian integers from a fixed byte array starting at a movable position. Each byte read
 * advances the position, and nothing checks it against the array length, so reading past the end
 * throws ArrayIndexOutOfBoundsException.
 */
package bytes;

public class ScanBuffer {
    public final byte[] data;
    public int position;

    public ScanBuffer(int size) {
        data = new byte[size];
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void skipBytes(int count) {
        position += count;
    }

    /**
     * For example, bytes 1,2,3 give 0x010203, which is 66051.
     */
    public int readUnsignedInt24() {
        return (readUnsignedByte() << 16) | (readUnsignedByte() << 8) | readUnsignedByte();
    }

    /** Reads four bytes of which only the low 7 bits count (ID3v2 sizes). */
    public int readSynchSafeInt() {
        // For example, bytes 0,0,1,0 give 128, because each byte contributes 7 bits.
        return (readUnsignedByte() << 21) | (readUnsignedByte() << 14) | (readUnsignedByte() << 7) | readUnsignedByte();
    }

    private int readUnsignedByte() {
        return data[position++] & 0xFF;
    }
}
