package unnamed;

/**
 * Writes values of a given bit width one after another, most significant bit first, into a byte
 * array.
 */
public final class BitWriter {
    private final byte[] bytes;
    private int bitPosition;

    public BitWriter(byte[] bytes) {
        this.bytes = bytes;
    }

    public void write(int value, int width) {
        for (int i = width - 1; i >= 0; i--) {
            int bit = (value >> i) & 1;
            int index = bitPosition >> 3;
            int shift = 7 - (bitPosition & 7);
            bytes[index] = (byte) ((bytes[index] & ~(1 << shift)) | (bit << shift));
            bitPosition++;
        }
    }
}
