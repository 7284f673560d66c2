package app.push;

import org.json.JSONObject;

/**
 * Stand-in for the push SDK's opened notification: the action taken and the notification's data.
 */
public class NotificationOpenResult {

    public NotificationAction action = new NotificationAction();
    public Notification notification = new Notification();

    public static class Notification {
        public Payload payload = new Payload();
    }

    public static class Payload {
        public JSONObject additionalData;
    }
}
