package com.gs.pianokeyboardlibrary;

/**
 * MIDI note numbers of the 88-key piano, A0 (21) to C8 (108): the white keys and the black keys,
 * each in ascending order. A note's sound index is its MIDI number minus 20.
 */
public class KeyCodes {
    public static final int[] whiteKeyCodes = collect(false);
    public static final int[] blackKeyCodes = collect(true);

    private static int[] collect(boolean black) {
        int[] codes = new int[black ? 36 : 52];
        int n = 0;
        for (int code = 21; code <= 108; code++) {
            if (isBlack(code) == black) {
                codes[n++] = code;
            }
        }
        return codes;
    }

    private static boolean isBlack(int code) {
        int pitch = code % 12;
        return pitch == 1 || pitch == 3 || pitch == 6 || pitch == 8 || pitch == 10;
    }
}
