/*
 * Fixed-size grid of byte cells, addressed as (x, y) but stored as bits[y][x]. get, set and setBit
 * index the array directly, so coordinates outside width and height throw
 * ArrayIndexOutOfBoundsException.
 */
package app.matrix;

public final class BitMatrix {
    public final byte[][] bits;
    public final int width;
    public final int height;
    public BitMatrix(final int width, final int height) {
        // 第一维为高度(Y)，第二维为宽度(X)
        this.bits = new byte[height][width];
        this.width = width;
        this.height = height;
    }
    public byte get(final int x, final int y) {
        return bits[y][x];
    }
    @Override
    public String toString() {
        // Each cell takes two characters, and there is one newline per row, so the capacity is
        // preset.
        final StringBuilder result = new StringBuilder(2 * width * height + 2);
        for (int y = 0; y < height; y ++) {
            final byte[] bitsY = bits[y];
            for (int x = 0; x < width; x ++) {
                final byte v = bitsY[x];
                // Cells print as " 0" or " 1", and any other value prints as two spaces; a 2x1
                // matrix holding 1 and 5 prints " 1  " and a newline.
                switch (v) {
                    case 0 : result.append(" 0"); break;
                    case 1 : result.append(" 1"); break;
                    default: result.append("  "); break;
                }
            }
            result.append('\n');
        }
        return result.toString();
    }
    /**
     * 修改矩阵单元的值
     * @param x 第2维
     * @param y 第1维
     */
    public void set(final int x, final int y, final int value) {
        // The int is narrowed to a byte, so 300 is stored as 44.
        bits[y][x] = (byte) value;
    }
    /**
     * 修改矩阵单元的值（只有 0 和 1 两种情况）
     * @param x 第2维
     * @param y 第1维
     */
    public void setBit(final int x, final int y, final boolean value) {
        bits[y][x] = (byte) (value ? 1 : 0);
    }
}
