/*
 * Aliases the rate prompt's string ids so that a RateUtils.Config text id left at 0 can fall back
 * to these defaults.
 */
package app.ratedialog;

import com.pelviVio.freeAlltvchannels.R;

/**
 * The rate prompt's default texts.
 */
public final class RateResources {
    public static final int rta_dialog_title = R.string.rta_dialog_title;
    public static final int rta_dialog_message = R.string.rta_dialog_message;
    public static final int rta_dialog_cancel = R.string.rta_dialog_cancel;
    public static final int rta_dialog_no = R.string.rta_dialog_no;
    public static final int rta_dialog_ok = R.string.rta_dialog_ok;
}
