/*
 * Holds 10 image resource ids that ClipartItemListener reads by gallery position, so valid
 * positions are 0 to 9.
 */
package app.editor.overlay;

public class StickerIconSet {
    public static int[] stickerIcons = {
            2131165442,
            2131165444,
            2131165445,
            2131165446,
            2131165447,
            2131165448,
            2131165449,
            2131165450,
            2131165451,
            2131165443
    };
}
