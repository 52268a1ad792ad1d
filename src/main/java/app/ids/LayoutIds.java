/*
 * Keeps one layout resource id as a plain int constant.
 */
package app.ids;

public final class LayoutIds {
    public static final int loading_row = 2131427431; // 0x7f0b0067
}
