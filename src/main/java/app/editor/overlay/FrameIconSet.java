/*
 * Holds 14 int values in a public static, non-final array. Indexes 0 to 13 are valid, and any
 * other index throws.
 */
package app.editor.overlay;

public class FrameIconSet {
    public static int[] frameIcons = {
            2131165351,
            2131165357,
            2131165358,
            2131165359,
            2131165360,
            2131165361,
            2131165362,
            2131165363,
            2131165364,
            2131165352,
            2131165353,
            2131165354,
            2131165355,
            2131165356
    };
}
