/*
 * Keeps what it is given in static fields and contacts no service; init keeps the old handler when
 * passed null, while Builder.init overwrites it.
 */
package app.push;

import android.content.Context;

/**
 * Stand-in for the push SDK (its service can't be reached here): it keeps what it is given, the
 * handler for opened notifications among it, to which an opened notification is handed.
 */
public class PushSdk {

    public interface NotificationOpenedHandler {
        void onNotificationOpened(NotificationOpenResult result);
    }

    public static Context context;
    public static String projectNumber, appId;
    public static NotificationOpenedHandler openedHandler;
    public static boolean unsubscribeWhenDisabled;

    public static Builder startInit(Context context) {
        return new Builder(context);
    }

    public static void init(Context context, String projectNumber, String appId, NotificationOpenedHandler handler) {
        PushSdk.context = context;
        PushSdk.projectNumber = projectNumber;
        PushSdk.appId = appId;
        if (handler != null) {
            openedHandler = handler;
        }
    }

    public static class Builder {
        public final Context context;
        public NotificationOpenedHandler handler;
        public boolean unsubscribe;

        Builder(Context context) {
            this.context = context;
        }

        public Builder setNotificationOpenedHandler(NotificationOpenedHandler handler) {
            this.handler = handler;
            return this;
        }

        public Builder setUnsubscribeWhenDisabled(boolean unsubscribe) {
            this.unsubscribe = unsubscribe;
            return this;
        }

        public void init() {
            PushSdk.context = context;
            openedHandler = handler;
            unsubscribeWhenDisabled = unsubscribe;
        }
    }
}
