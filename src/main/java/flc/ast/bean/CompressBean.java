/*
 * Holds one compress row. Every field except the two paths is display text.
 */
package flc.ast.bean;

/** One row of the compress list: the original (left) and the compressed copy (right). */
public class CompressBean {
    public String path;
    public String leftSize;
    /**
     * Display text for the original video; the field name is kept as it stands.
     */
    public String leftFbl;
    public String leftLength;
    /**
     * File of the compressed copy; the other compressed fields describe this file.
     */
    public String compressedPath;
    public String compressedSize;
    public String compressedBitrate;
    public String rightLength;
    /**
     * Display text for the container format.
     */
    public String format;

    public CompressBean(String path, String leftSize, String leftFbl, String leftLength, String compressedPath,
                        String compressedSize, String compressedBitrate, String rightLength, String format) {
        this.path = path;
        this.leftSize = leftSize;
        this.leftFbl = leftFbl;
        this.leftLength = leftLength;
        this.compressedPath = compressedPath;
        this.compressedSize = compressedSize;
        this.compressedBitrate = compressedBitrate;
        this.rightLength = rightLength;
        this.format = format;
    }
}
