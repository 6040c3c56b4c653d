/*
 * Lets a reader look ahead through a byte array. peekFully copies bytes and advancePeekPosition
 * skips them, and both go through one bounds check. The peek position moves only when the check
 * passes.
 */
package extract;

import java.io.EOFException;

/**
 * Input held in memory that can be peeked ahead of the read position.
 */
public class PeekableInput {
    public final byte[] data;
    /** Where the next peek starts, counted from the start of the input. */
    public int peekPosition;

    public PeekableInput(byte[] data) {
        this.data = data;
    }

    /**
     * Copies the next `length` bytes and moves the peek position past them. Returns false when
     * the input has already ended and `allowEndOfInput` is set; any other shortfall throws.
     */
    public boolean peekFully(byte[] target, int offset, int length, boolean allowEndOfInput) throws EOFException {
        if (!advancePeekPosition(length, allowEndOfInput)) {
            return false;
        }
        // The source offset is peekPosition minus length because the position has already moved
        // past the copied bytes.
        System.arraycopy(data, peekPosition - length, target, offset, length);
        return true;
    }

    public boolean advancePeekPosition(int length, boolean allowEndOfInput) throws EOFException {
        // For example, with 10 bytes at peek position 8, a length of 4 reaches 12 and fails the
        // check.
        if (peekPosition + length > data.length) {
            // Only input that is already exhausted returns false. In the example above, position 8
            // is not the end, so even with allowEndOfInput the call throws.
            if (allowEndOfInput && peekPosition == data.length) {
                return false;
            }
            throw new EOFException();
        }
        peekPosition += length;
        return true;
    }
}
