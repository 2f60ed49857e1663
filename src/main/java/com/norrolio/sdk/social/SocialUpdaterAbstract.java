package com.norrolio.sdk.social;

import com.norrolio.runtime.SocialImageDataVector;
import com.norrolio.runtime.SocialUserDataVector;
import com.norrolio.runtime.StringStringMap;
import com.norrolio.runtime.StringVector;
import com.norrolio.support.MemorySupport;

import java.util.ArrayList;

/**
 * Brings the friends database up to date: the friends data from the active network, and the
 * friends' pictures from the URLs that data gives. Both calls block, so they run off the game
 * thread.
 */
public abstract class SocialUpdaterAbstract {

    /**
     * The folder of the saved pictures. A user's image path is a file name in this folder.
     */
    public static final String IMAGES_RELATIVE_PATH = "social_images";

    private static final String IMAGE_FILE_EXTENSION = ".jpg";
    private static final int IMAGE_SIZE = 64;
    private static final int DEFAULT_DOWNLOAD_TIMEOUT_MILLIS = 15000;

    protected SocialDbAbstract mDb;
    protected SocialAbstract mSocial;

    public SocialUpdaterAbstract(SocialDbAbstract db) {
        mDb = db;
    }

    public void setActiveSocialNetwork(SocialAbstract social) {
        mSocial = social;
    }

    public void submitPendingScoreIfNeeded() {
        mSocial.submitPendingScoreIfNeeded();
    }

    /**
     * Reads the friends from the active network and writes them in one transaction: new users are
     * inserted, known ones updated in place, so their friend ids stay the same.
     */
    public SocialUpdateResult updateData() {
        SocialUserDataVector users = mSocial.getFriends();
        if (users == null) {
            return new SocialUpdateResult(false, 0);
        }

        StringVector knownSocialIds = mDb.readAllSocialIds();
        String networkType = String.valueOf(mSocial.getType());
        boolean success = false;
        int itemsUpdated = 0;
        try {
            mDb.lockDb();
            try {
                mDb.dbBeginTransaction();
                for (int i = 0; i < users.getSize(); i++) {
                    SocialDbAbstract.SocialUserData user = users.get(i);
                    StringStringMap values = userToValues(user, networkType);
                    if (knownSocialIds.indexOf(user.getSocialId()) >= 0) {
                        itemsUpdated += mDb.dbUpdate(SocialDbAbstract.SOCIAL_USERS_TABLE, values,
                                "socialId = ? AND social_network_type = ?",
                                new String[] { user.getSocialId(), networkType });
                    } else if (mDb.dbInsert(SocialDbAbstract.SOCIAL_USERS_TABLE, values) != -1) {
                        itemsUpdated++;
                    }
                    MemorySupport.release(values);
                }
                mDb.dbCommitTransaction();
                success = true;
            } finally {
                mDb.dbEndTransaction();
                mDb.unlockDb();
            }
        } catch (SocialSqlException e) {
            success = false;
        }

        MemorySupport.release(knownSocialIds);
        MemorySupport.release(users);
        return new SocialUpdateResult(success, itemsUpdated);
    }

    private static StringStringMap userToValues(SocialDbAbstract.SocialUserData user, String networkType) {
        StringStringMap values = new StringStringMap(MemorySupport.StringMemory);
        values.put("socialId", user.getSocialId());
        values.put("social_network_type", networkType);
        values.put("first_name", user.getFirstName());
        values.put("last_name", user.getLastName());
        values.put("score", String.valueOf(user.getScore()));
        values.put("is_me", flag(user.getIsMe()));
        values.put("is_app_user", flag(user.getIsAppUser()));
        values.put("is_ios", flag(user.getHasiOS()));
        values.put("is_android", flag(user.getHasAndroid()));
        values.put("image_update_url", user.getImageDataUrl());
        return values;
    }

    private static String flag(boolean value) {
        return value ? "1" : "0";
    }

    /**
     * Downloads the pictures that are missing or out of date, of the given users or, for null, of
     * every user in the database. Each saved picture is written to the database and reported to
     * the listener, which may be null.
     *
     * @param timeoutSeconds the time each download may take; 0 or less for the default.
     */
    public ImageUpdateResult updateImages(ImageUpdateListener listener, SocialUserDataVector users, int timeoutSeconds) {
        int timeoutMillis = (timeoutSeconds > 0) ? timeoutSeconds * 1000 : DEFAULT_DOWNLOAD_TIMEOUT_MILLIS;
        SocialImageDataVector images = mDb.getAllImages();

        ArrayList<ImageDownloaderTaskAbstract> tasks = new ArrayList<ImageDownloaderTaskAbstract>();
        for (int i = 0; i < images.getSize(); i++) {
            SocialImageData image = images.get(i);
            if (image.needsDownload() && (users == null || hasFriend(users, image.getFriendId()))) {
                ImageDownloaderTaskAbstract task = createImageDownloaderTask(image, listener);
                task.mTimeoutMillis = timeoutMillis;
                submitTaskForExecution(task);
                tasks.add(task);
            }
        }

        ImageUpdateResult result = new ImageUpdateResult();
        result.isSuccess = true;
        for (ImageDownloaderTaskAbstract task : tasks) {
            SocialImageData downloaded = getTaskResult(task);
            if (downloaded != null && writeImageData(downloaded)) {
                result.numImagesDownloaded++;
            } else {
                result.isSuccess = false;
            }
        }
        MemorySupport.release(images);
        return result;
    }

    private static boolean hasFriend(SocialUserDataVector users, int friendId) {
        for (int i = 0; i < users.getSize(); i++) {
            if (users.get(i) != null && users.get(i).getFriendId() == friendId) {
                return true;
            }
        }
        return false;
    }

    private boolean writeImageData(SocialImageData image) {
        StringStringMap values = new StringStringMap(MemorySupport.StringMemory);
        values.put("image_path", image.getImagePath());
        values.put("image_url", image.getImageUrl());
        values.put("image_download_timestap", String.valueOf(image.getImageDownloadTimestamp()));
        boolean written = false;
        try {
            mDb.lockDb();
            try {
                written = mDb.dbUpdate(SocialDbAbstract.SOCIAL_USERS_TABLE, values, "friendId = ?",
                        new String[] { String.valueOf(image.getFriendId()) }) > 0;
            } finally {
                mDb.unlockDb();
            }
        } catch (SocialSqlException e) {
            written = false;
        }
        MemorySupport.release(values);
        return written;
    }

    /**
     * Blocks until the task has ended. Null when it failed.
     */
    protected abstract SocialImageData getTaskResult(ImageDownloaderTaskAbstract task);

    protected abstract void submitTaskForExecution(ImageDownloaderTaskAbstract task);

    protected abstract ImageDownloaderTaskAbstract createImageDownloaderTask(SocialImageData image,
            ImageUpdateListener listener);

    public interface ImageUpdateListener {
        public void onImageUpdated(int id, String socialId, String imagePath);
    }

    public static class ImageUpdateResult {
        public boolean isSuccess;
        public int numImagesDownloaded;
    }

    /**
     * Downloads one friend's picture, scales it to IMAGE_SIZE square and saves it as
     * "<friendId>.jpg" under IMAGES_RELATIVE_PATH.
     */
    public static abstract class ImageDownloaderTaskAbstract {
        private final SocialImageData mImage;
        private final ImageUpdateListener mListener;
        int mTimeoutMillis = DEFAULT_DOWNLOAD_TIMEOUT_MILLIS;

        public ImageDownloaderTaskAbstract(SocialImageData image, ImageUpdateListener listener) {
            mImage = image;
            mListener = listener;
        }

        /**
         * Returns the friend's picture data as saved, or null when a step failed.
         */
        public SocialImageData call() {
            String url = mImage.getImageUpdateUrl();
            if (!downloadImage(url, mTimeoutMillis) || !scaleImage(IMAGE_SIZE, IMAGE_SIZE)) {
                return null;
            }
            String imageId = mImage.getFriendId() + IMAGE_FILE_EXTENSION;
            if (!writeImageToStorage(imageId, IMAGES_RELATIVE_PATH)) {
                return null;
            }
            if (mListener != null) {
                mListener.onImageUpdated(mImage.getFriendId(), mImage.getSocialId(), imageId);
            }
            return new SocialImageData(mImage.getFriendId(), mImage.getSocialId(), url, url, imageId,
                    System.currentTimeMillis());
        }

        protected abstract boolean downloadImage(String url, int timeoutMillis);

        protected abstract boolean scaleImage(int imageWidth, int imageHeight);

        protected abstract boolean writeImageToStorage(String imageId, String path);
    }
}
