/*
 * Holds 25 image resource ids that FrameItemListener passes to setImageResource by gallery
 * position, so positions must run from 0 to 24.
 */
package app.editor.overlay;

public class ClipartIconSet {
    public static int[] clipartIcons = {
            2131165417, 2131165428, 2131165430,
            2131165431, 2131165432, 2131165433,
            2131165434, 2131165435,
            2131165436, 2131165418, 2131165419,
            2131165420, 2131165421, 2131165422,
            2131165423, 2131165424, 2131165425,
            2131165426, 2131165427, 2131165429,
            2131165301, 2131165302, 2131165303,
            2131165304, 2131165305
    };
}
