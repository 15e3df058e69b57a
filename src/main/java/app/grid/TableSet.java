/*
 * Holds an unsigned byte range (first, last and their difference) together with four arrays of
 * short data. Equality and hashing are based on the content of every field, so two instances built
 * from equal arrays match.
 */
package app.grid;

import java.util.Arrays;

public class TableSet {
    private int first;
    private int last;
    private int span;
    private short[][][] tables;
    private short[][][] weights;
    private short[][] index;
    private short[] offsets;

    /**
     * The masks read the bytes as unsigned, so (byte) 0xF0 becomes 240 instead of -16. With first
     * 32 and last 240, span is 208. If last is below first, span is negative. The arrays are
     * stored as passed, without copying.
     */
    public TableSet(byte first, byte last, short[][][] tables, short[][][] weights, short[][] index, short[] offsets) {
        // read as unsigned bytes
        this.first = first & 0x00FF;
        this.last = last & 0x00FF;

        span = this.last - this.first;

        this.tables = tables;
        this.weights = weights;

        this.index = index;
        this.offsets = offsets;
    }

    public short[][][] getTables() {
        return tables;
    }

    public short[][][] getWeights() {
        return weights;
    }

    public short[] getOffsets() {
        return offsets;
    }

    public short[][] getIndex() {
        return index;
    }

    public int getSpan() {
        return span;
    }

    /**
     * deepEquals compares the nested arrays element by element rather than by reference, so
     * separately built but equal tables still count as equal.
     */
    @Override
    public boolean equals(final Object o) {
        boolean result = false;

        if (o != null) {
            if (o instanceof TableSet) {
                TableSet ts = (TableSet) o;

                result = (first == ts.getFirst() && last == ts.getLast()
                        && span == ts.getSpan()
                        && Arrays.deepEquals(tables, ts.getTables()) && Arrays.deepEquals(weights, ts.getWeights())
                        && Arrays.deepEquals(index, ts.getIndex())
                        && Arrays.equals(offsets, ts.getOffsets()));
            }
        }

        return result;
    }

    public int getFirst() {
        return first;
    }

    public int getLast() {
        return last;
    }

    /**
     * Combines the same fields as equals, each multiplied by 37 and added, using deep hashes so
     * that equal content gives equal hashes. Integer overflow just wraps.
     */
    @Override
    public int hashCode() {
        int h = first;

        h = h * 37 + last;
        h = h * 37 + span;

        h = h * 37 + Arrays.deepHashCode(tables);
        h = h * 37 + Arrays.deepHashCode(weights);
        h = h * 37 + Arrays.deepHashCode(index);
        h = h * 37 + Arrays.hashCode(offsets);

        return h;
    }
}
