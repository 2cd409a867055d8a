/*
 * Builds pooled Android Message objects tagged with one of two what codes: MsgTickTime carries two
 * int arguments and MsgUpdateTimer carries none.
 */
package com.lorlenor.show.utils.metronome;

import android.os.Message;

public final class Messages {
    public static final int MsgTickTime = 1;
    public static final int MsgUpdateTimer = 2;

    public static Message TickTime(int arg1, int arg2) {
        Message msg = Message.obtain();
        msg.what = MsgTickTime;
        msg.arg1 = arg1;
        msg.arg2 = arg2;
        return msg;
    }

    public static Message UpdateTimer() {
        Message msg = Message.obtain();
        msg.what = MsgUpdateTimer;
        return msg;
    }
}
