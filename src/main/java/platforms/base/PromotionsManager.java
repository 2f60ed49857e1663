package platforms.base;

/**
 * Cross-promotion campaigns. Sprites showing a campaign take its banner as their skin and keep
 * its id; the campaigns are handed out in turn, starting over in each room.
 */
public abstract class PromotionsManager
{
    /**
     * Position of the campaign handed out last, -1 before the first.
     */
    protected static int sLastCampaignIndex = -1;

    public static void resetLastCampaign() {
        sLastCampaignIndex = -1;
    }

    /**
     * @return the id of the next campaign, or -1 when there is none.
     */
    public abstract int getNextCampaignId();

    /**
     * @return the campaign's banner scaled to width x height (an android.graphics.Bitmap), or
     * null when the campaign has none.
     */
    public abstract Object getBannerForCampaign(int campaignId, int width, int height);

    /**
     * @return the store url the campaign leads to, or null for an unknown campaign.
     */
    public abstract String getCampaignUrl(int campaignId);
}
