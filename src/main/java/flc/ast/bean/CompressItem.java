/*
 * Holds one input and output pair for the compress result screen.
 */
package flc.ast.bean;

import java.io.Serializable;

/** An original video and its compressed copy, handed to the result screen. */
public class CompressItem implements Serializable {
    public String inputPath;
    public String outputPath;

    public CompressItem(String inputPath, String outputPath) {
        this.inputPath = inputPath;
        this.outputPath = outputPath;
    }
}
