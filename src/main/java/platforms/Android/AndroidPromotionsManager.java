/*
 * Loads the campaign list once into static state shared by every instance, then serves it.
 * getNextCampaignId steps through the list round-robin, and the id it returns is the key for the
 * campaign's URL and banner. The banner is decoded from the promotions folder on each request and
 * scaled when a size is given. The list is read and replaced only under its own lock.
 */
package platforms.Android;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.norrolio.platform.Platform;
import com.norrolio.platform.PlatformJsonParseException;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

import norrolio.common.PlayscapeSdk;

import platforms.base.PlatformJSONArray;
import platforms.base.PlatformJSONObject;
import platforms.base.PromotionsManager;

/**
 * The campaigns are those the SDK's promotions sync left in the app's "promotions" folder:
 * campaigns.json, {"campaigns":[{"id":"3","url":"market://...","banner":"3.png"},...]}, with each
 * banner picture beside it. Without that file there is no campaign.
 */
public class AndroidPromotionsManager extends PromotionsManager {

	private static final String PROMOTIONS_FOLDER = "promotions";
	private static final String CAMPAIGNS_FILE = "campaigns.json";

	/**
	 * Filled only by init and shared by all instances. It is also the lock for itself and for the
	 * update of sPromotionsFolder.
	 */
	private static final ArrayList<Campaign> sCampaigns = new ArrayList<Campaign>();
	private static File sPromotionsFolder;

	/**
	 * An empty anonymous subclass, so it keeps all of PlayscapeSdk.PromotionsBannersCallback's own
	 * behaviour.
	 */
	private final PlayscapeSdk.PromotionsBannersCallback mSelectRequiredBannersCallback = new PlayscapeSdk.PromotionsBannersCallback() {
	};

	private static final class Campaign {
		final int mId;
		final String mUrl;
		final String mBanner;

		Campaign(int id, String url, String banner) {
			mId = id;
			mUrl = url;
			mBanner = banner;
		}
	}

	/**
	 * Reads the campaigns; called once at application start when promotions are enabled.
	 */
	public static void init(Context context) {
		File folder = new File(context.getFilesDir(), PROMOTIONS_FOLDER);
		// Campaigns are collected in a local list and swapped in whole at the end, so readers
		// never see a partly built list.
		ArrayList<Campaign> campaigns = new ArrayList<Campaign>();
		try {
			// A missing file makes readFile throw IOException, which leaves the list empty. A
			// missing "campaigns" array gives a null list and also no campaigns.
			PlatformJSONArray list = Platform.getFactory().getJson().parseJson(readFile(new File(folder, CAMPAIGNS_FILE))).getArray("campaigns");
			for (int i = 0; list != null && i < list.getLength(); i++) {
				PlatformJSONObject campaign = list.getObject(i);
				// Null entries in the array are skipped.
				if (campaign != null) {
					// The id is stored as text. A non-numeric id throws NumberFormatException,
					// which discards every campaign read so far.
					campaigns.add(new Campaign(Integer.parseInt(campaign.getString("id")), campaign.getString("url"), campaign.getString("banner")));
				}
			}
		} catch (IOException e) {
			// no campaigns were synced
		} catch (PlatformJsonParseException e) {
			// Malformed JSON discards all campaigns rather than keeping part of the file.
			campaigns.clear();
		} catch (NumberFormatException e) {
			campaigns.clear();
		}
		synchronized (sCampaigns) {
			sPromotionsFolder = folder;
			sCampaigns.clear();
			sCampaigns.addAll(campaigns);
		}
	}

	private static String readFile(File file) throws IOException {
		StringBuilder text = new StringBuilder();
		BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF-8"));
		try {
			String line;
			while ((line = reader.readLine()) != null) {
				// readLine strips the line ends, so each line is given back a '\n'.
				text.append(line).append('\n');
			}
		} finally {
			reader.close();
		}
		return text.toString();
	}

	private static Bitmap readBanner(File file) throws IOException {
		FileInputStream in = new FileInputStream(file);
		try {
			// decodeStream returns null for data that is not an image, and getBannerForCampaign
			// passes that null on.
			return BitmapFactory.decodeStream(in);
		} finally {
			in.close();
		}
	}

	/**
	 * Given to the SDK in its settings.
	 */
	public PlayscapeSdk.PromotionsBannersCallback getSelectRequiredBaneersCallback() {
		return mSelectRequiredBannersCallback;
	}

	@Override
	public int getNextCampaignId() {
		synchronized (sCampaigns) {
			if (sCampaigns.isEmpty()) {
				// With no campaigns the index is left untouched.
				return -1;
			}
			// The modulo wraps the index and pulls back an index left from a longer list. For
			// example, with three campaigns an index of 2 gives (2 + 1) % 3 = 0, and an index of 5
			// gives 6 % 3 = 0.
			sLastCampaignIndex = (sLastCampaignIndex + 1) % sCampaigns.size();
			return sCampaigns.get(sLastCampaignIndex).mId;
		}
	}

	@Override
	public Object getBannerForCampaign(int campaignId, int width, int height) {
		Campaign campaign = findCampaign(campaignId);
		if (campaign == null || campaign.mBanner == null) {
			return null;
		}
		Bitmap banner;
		try {
			// The banner is read from disk on every call; nothing is cached.
			banner = readBanner(new File(sPromotionsFolder, campaign.mBanner));
		} catch (IOException e) {
			return null;
		}
		// A width or height of zero or less returns the banner at its stored size. Otherwise it is
		// scaled to exactly width by height with filtering.
		if (banner == null || width <= 0 || height <= 0) {
			return banner;
		}
		return Bitmap.createScaledBitmap(banner, width, height, true);
	}

	@Override
	public String getCampaignUrl(int campaignId) {
		Campaign campaign = findCampaign(campaignId);
		return campaign != null ? campaign.mUrl : null;
	}

	/**
	 * A linear search; if two campaigns share an id, the first in file order wins.
	 */
	private static Campaign findCampaign(int campaignId) {
		synchronized (sCampaigns) {
			for (Campaign campaign : sCampaigns) {
				if (campaign.mId == campaignId) {
					return campaign;
				}
			}
			return null;
		}
	}
}
