package app.push;

/**
 * Stand-in for the push SDK's action on a notification: a plain open, or a button pressed.
 */
public class NotificationAction {

    public enum ActionType {
        Opened, ActionTaken
    }

    public ActionType type = ActionType.Opened;
    public String actionId;
}
