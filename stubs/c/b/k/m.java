package c.b.k;

import android.app.AlertDialog;
import android.content.Context;

import androidx.appcompat.app.AlertController;

/**
 * Stand-in for AndroidX's alert dialog under this build's name, on the framework's AlertDialog.
 */
public class m extends AlertDialog {

    public m(Context context) {
        super(context);
    }

    /** Stand-in for its builder. */
    public static class a_2 {

        public final AlertController.b_2 a;

        public a_2(Context context) {
            a = new AlertController.b_2(context);
        }

        /** Creates the dialog from the parameters in a. */
        public m a() {
            m dialog = new m(a.a);
            dialog.setTitle(a.f);
            dialog.setMessage(a.h);
            if (a.i != null) {
                dialog.setButton(BUTTON_POSITIVE, a.i, a.k);
            }
            if (a.l != null) {
                dialog.setButton(BUTTON_NEGATIVE, a.l, a.n);
            }
            if (a.o != null) {
                dialog.setButton(BUTTON_NEUTRAL, a.o, a.q);
            }
            dialog.setCancelable(a.r);
            dialog.setOnCancelListener(a.s);
            dialog.setOnDismissListener(a.t);
            return dialog;
        }

        /** Creates the dialog and shows it. */
        public m b() {
            m dialog = a();
            dialog.show();
            return dialog;
        }
    }
}
