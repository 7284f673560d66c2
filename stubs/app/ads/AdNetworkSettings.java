package app.ads;

/**
 * Stand-in for the Audience Network SDK's application id setting.
 */
public class AdNetworkSettings {

    public static String applicationId;
}
