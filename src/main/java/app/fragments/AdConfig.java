package app.fragments;

/**
 * The remote config: the splash screen fills it, and the activities and fragments read it. The
 * interstitial counter is shared by both activities.
 */
public class AdConfig {

    public static String facebookAppId, fbBannerPlacementId, fbInterstitialPlacementId;
    public static String startAppDeveloperId, startAppAppId;
    public static String pushProjectNumber, pushAppId;
    public static String admobAppId, adMobBannerUnitId, adMobInterstitialUnitId;
    public static String channelsFeedUrl, satInfos, healthFeedUrl, scoreData;
    public static int interstitialCounter, interstitialLimit;
}
