/*
 * Holds 17 int values in a public static, non-final array, so any code can read or replace them.
 * Valid indexes run from 0 to 16.
 */
package app.editor.overlay;

public class BackgroundIconSet {
    public static int[] backgroundIcons = {
            2131165333,
            2131165342,
            2131165343,
            2131165344,
            2131165345,
            2131165346,
            2131165347,
            2131165348,
            2131165349,
            2131165334,
            2131165335,
            2131165336,
            2131165337,
            2131165338,
            2131165339,
            2131165340,
            2131165341
    };
}
