package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;

/**
 * Stand-in for AndroidX's alert controller: b_2 holds the parameters that c.b.k.m.a_2 builds a
 * dialog from.
 */
public class AlertController {

    public static class b_2 {
        /** Context. */
        public final Context a;
        /** Title and message. */
        public CharSequence f, h;
        /** Positive, negative and neutral button texts and listeners. */
        public CharSequence i, l, o;
        public DialogInterface.OnClickListener k, n, q;
        /** Cancelable. */
        public boolean r = true;
        public DialogInterface.OnCancelListener s;
        public DialogInterface.OnDismissListener t;

        public b_2(Context context) {
            a = context;
        }
    }
}
