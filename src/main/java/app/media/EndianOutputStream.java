/*
 * Writes ints and shorts one byte at a time in a chosen byte order, to whichever stream the mode
 * selected at construction. The unsigned variants range-check and narrow their argument before
 * delegating to writeInt or writeShort. The byte-array writes go straight to the selected stream.
 */
package app.media;

import java.io.DataOutputStream;
import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteOrder;

public final class EndianOutputStream
extends FilterOutputStream {

    /**
     * Consulted on every multi-byte write; an order matching neither constant, such as null, makes
     * writeInt and writeShort write nothing.
     */
    public ByteOrder byteOrder;

    // Mode 1 wraps the stream in a DataOutputStream; mode 0 writes to it directly.
    public final int mode;

    /**
     * Hides the inherited out field, so the inherited write(int) and flush still act on the stream
     * given to the super constructor.
     */
    public final OutputStream out;

    public EndianOutputStream(OutputStream outputStream, ByteOrder byteOrder, int n) {
        super(outputStream);
        this.mode = n;
        switch (n) {
            default: {
                this.out = outputStream;
                this.byteOrder = byteOrder;
                break;
            }
            case 1: {
                this.out = new DataOutputStream(outputStream);
                this.byteOrder = byteOrder;
            }
        }
    }

    /**
     * Writes the low byte of n to out in any mode.
     */
    public void writeByte(int n) throws IOException {
        this.out.write(n);
    }

    public final void writeInt(int n) throws IOException {
        switch (this.mode) {
            case 0: {
                // Little-endian emits the lowest byte first: 0x12345678 becomes 78 56 34 12, while
                // big-endian gives 12 34 56 78.
                if (this.byteOrder == ByteOrder.LITTLE_ENDIAN) {
                    this.out.write(n & 255);
                    this.out.write(n >>> 8 & 255);
                    this.out.write(n >>> 16 & 255);
                    this.out.write(n >>> 24 & 255);
                    return;
                }
                if (this.byteOrder != ByteOrder.BIG_ENDIAN) return;
                this.out.write(n >>> 24 & 255);
                this.out.write(n >>> 16 & 255);
                this.out.write(n >>> 8 & 255);
                this.out.write(n & 255);
                return;
            }
            default: 
        }
        // Mode 1 produces the same byte sequence through the DataOutputStream wrapper.
        if (this.byteOrder == ByteOrder.LITTLE_ENDIAN) {
            ((DataOutputStream)this.out).write(n & 255);
            ((DataOutputStream)this.out).write(n >>> 8 & 255);
            ((DataOutputStream)this.out).write(n >>> 16 & 255);
            ((DataOutputStream)this.out).write(n >>> 24 & 255);
            return;
        }
        if (this.byteOrder != ByteOrder.BIG_ENDIAN) return;
        ((DataOutputStream)this.out).write(n >>> 24 & 255);
        ((DataOutputStream)this.out).write(n >>> 16 & 255);
        ((DataOutputStream)this.out).write(n >>> 8 & 255);
        ((DataOutputStream)this.out).write(n & 255);
    }

    public final void writeShort(short s) throws IOException {
        switch (this.mode) {
            case 0: {
                if (this.byteOrder == ByteOrder.LITTLE_ENDIAN) {
                    // The short widens to int with sign extension, so the mask keeps only bits 8
                    // to 15; for example, 0xABCD is written as CD AB in little-endian order.
                    this.out.write(s & 255);
                    this.out.write(s >>> 8 & 255);
                    return;
                }
                if (this.byteOrder != ByteOrder.BIG_ENDIAN) return;
                this.out.write(s >>> 8 & 255);
                this.out.write(s & 255);
                return;
            }
            default: 
        }
        if (this.byteOrder == ByteOrder.LITTLE_ENDIAN) {
            ((DataOutputStream)this.out).write(s & 255);
            ((DataOutputStream)this.out).write(s >>> 8 & 255);
            return;
        }
        if (this.byteOrder != ByteOrder.BIG_ENDIAN) return;
        ((DataOutputStream)this.out).write(s >>> 8 & 255);
        ((DataOutputStream)this.out).write(s & 255);
    }

    public void writeUnsignedInt(long l) throws IOException {
        // Values up to 0xFFFFFFFF narrow to int and keep their bit pattern, so 0xFFFFFFFF is
        // written as four FF bytes.
        if (l <= 0xFFFFFFFFL) {
            this.writeInt((int)l);
            return;
        }
        throw new IllegalArgumentException("val is larger than the maximum value of a 32-bit unsigned integer");
    }

    public void writeUnsignedShort(int n) throws IOException {
        // The same narrowing applies to shorts: 65535 becomes (short)-1 and is written as FF FF.
        if (n <= 65535) {
            this.writeShort((short)n);
            return;
        }
        throw new IllegalArgumentException("val is larger than the maximum value of a 16-bit unsigned integer");
    }

    /**
     * Overridden so a whole array goes to the selected stream in one call, instead of
     * FilterOutputStream's byte-by-byte path through write(int).
     */
    @Override
    public final void write(byte[] object) throws IOException {
        switch (this.mode) {
            case 0: {
                this.out.write((byte[])object);
                return;
            }
            default: 
        }
        ((DataOutputStream)this.out).write((byte[])object);
    }

    @Override
    public final void write(byte[] object, int offset, int length) throws IOException {
        switch (this.mode) {
            case 0: {
                this.out.write((byte[])object, offset, length);
                return;
            }
            default: 
        }
        ((DataOutputStream)this.out).write((byte[])object, offset, length);
    }
}
