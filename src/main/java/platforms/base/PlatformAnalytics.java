package platforms.base;

public interface PlatformAnalytics
{
    public void reportGameAnalyticsPageView(String page);

    /**
     * Reports the installation, on the first launch only.
     */
    public void onCreate(String activationSuffix);

    public void onPause();

    public void onResume();

    public void onExitGame();
}
