/*
 * Holds a fixed-width bit field node that prints as zero-padded binary in angle brackets and
 * writes its bits through a bit writer.
 */
package unnamed;

public final class BitFieldValue extends Node {

    public final short value;
    public final short width;

    public BitFieldValue(final Node parent, final int value, final int width) {
        super(parent);
        this.value = (short)value;
        this.width = (short)width;
    }

    public String toString() {
        // A sentinel bit above the mask keeps the leading zeros for substring(1) to drop: width 4
        // and value 5 give 10101, printed <0101>.
        int value = (1 << this.width) - 1 & this.value;
        value |= 1 << this.width;

        value |= 1 << this.width;
        String binaryString = Integer.toBinaryString(value);

        return "<" + binaryString.substring(1) + ">";
    }

    @Override
    public void writeBits(BitWriter bitWriter, byte[] bytes) {
        bitWriter.write(value,width);
    }
}
