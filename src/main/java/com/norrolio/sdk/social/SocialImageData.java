package com.norrolio.sdk.social;

/**
 * Picture state of one friend: the URL the picture on disk came from, the latest URL the network
 * gave, and the file name under {@link SocialUpdaterAbstract#IMAGES_RELATIVE_PATH}.
 * SocialDbAbstract.SocialImageData extends this class, so the updater and the database can both
 * name it plainly.
 */
public class SocialImageData {

    private final int mFriendId;
    private final String mSocialId;
    private final String mImageUrl;
    private final String mImageUpdateUrl;
    private final String mImagePath;
    private final long mImageDownloadTimestamp;

    public SocialImageData(int friendId, String socialId, String imageUrl, String imageUpdateUrl,
            String imagePath, long imageDownloadTimestamp) {
        mFriendId = friendId;
        mSocialId = socialId;
        mImageUrl = imageUrl;
        mImageUpdateUrl = imageUpdateUrl;
        mImagePath = imagePath;
        mImageDownloadTimestamp = imageDownloadTimestamp;
    }

    public int getFriendId() {
        return mFriendId;
    }

    public String getSocialId() {
        return mSocialId;
    }

    public String getImageUrl() {
        return mImageUrl;
    }

    public String getImageUpdateUrl() {
        return mImageUpdateUrl;
    }

    public String getImagePath() {
        return mImagePath;
    }

    public long getImageDownloadTimestamp() {
        return mImageDownloadTimestamp;
    }

    /**
     * True when there is a URL to download from and the picture on disk is missing or came from
     * another URL.
     */
    public boolean needsDownload() {
        return mImageUpdateUrl != null && !"".equals(mImageUpdateUrl)
                && (mImagePath == null || !mImageUpdateUrl.equals(mImageUrl));
    }
}
