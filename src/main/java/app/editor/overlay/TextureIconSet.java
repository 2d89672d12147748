/*
 * Holds 20 image resource ids that StickerItemListener loads by gallery position, so only
 * positions 0 to 19 are valid.
 */
package app.editor.overlay;

public class TextureIconSet {
    public static int[] textureIcons = {
            2131165322, 2131165324, 2131165325,
            2131165326, 2131165327, 2131165328,
            2131165329, 2131165330, 2131165331,
            2131165323, 2131165290, 2131165292,
            2131165293, 2131165294, 2131165295,
            2131165296, 2131165297, 2131165298,
            2131165299, 2131165291
    };
}
