package com.norrolio.sdk.social;

import com.norrolio.runtime.SocialImageDataVector;
import com.norrolio.runtime.SocialUserDataVector;
import com.norrolio.runtime.StringStringMap;
import com.norrolio.runtime.StringVector;

import java.util.ArrayList;

/**
 * The friends database: one row per user of a social network in the table social_users, shared
 * by all networks. Filter queries return the rows of the active network, sorted and cut to the
 * filter's window.
 */
public abstract class SocialDbAbstract {

    public static final String SOCIAL_USERS_TABLE = "social_users";

    private static final String DB_NAME = "social.db";
    private static final int DB_VERSION = 1;

    /**
     * The rank given for the user when the user is not in a result's list.
     */
    public static final int MY_USER_INDEX_UNKNOWN = 10000;

    protected SocialAbstract mSocial;

    public void setActiveSocialNetwork(SocialAbstract social) {
        mSocial = social;
    }

    public void init() {
        initDb(DB_NAME, DB_VERSION);
    }

    /**
     * Numbers and flags are stored as INTEGER, so the string values written through dbInsert and
     * dbUpdate compare and sort as numbers. A user appears once per network.
     */
    protected String getCreateSocialUsersTableSQL() {
        return "CREATE TABLE " + SOCIAL_USERS_TABLE + " ("
                + "friendId INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "socialId TEXT NOT NULL, "
                + "social_network_type INTEGER NOT NULL, "
                + "first_name TEXT, "
                + "last_name TEXT, "
                + "score INTEGER NOT NULL DEFAULT 0, "
                + "image_path TEXT, "
                + "image_url TEXT, "
                + "image_update_url TEXT, "
                + "image_download_timestap INTEGER NOT NULL DEFAULT 0, "
                + "is_me INTEGER NOT NULL DEFAULT 0, "
                + "is_app_user INTEGER NOT NULL DEFAULT 0, "
                + "is_ios INTEGER NOT NULL DEFAULT 0, "
                + "is_android INTEGER NOT NULL DEFAULT 0, "
                + "UNIQUE (socialId, social_network_type))";
    }

    /**
     * Runs the filter's query on the active network's rows. Never returns null: a query that
     * fails gives an empty result.
     */
    public SocialFilteredUsersResultAbstract getUsersByFilter(Filter filter) {
        ArrayList<String> args = new ArrayList<String>();
        String query = buildFilterQuery(filter, args);

        SocialUserDataVector allUsers = new SocialUserDataVector();
        SocialUserData me = rawQueryForUsersAndReturnMe(query, args.toArray(new String[args.size()]), allUsers);
        sortSocialUserDataVector(filter, allUsers);

        int size = allUsers.getSize();
        int myIndex = -1;
        for (int i = 0; i < size && me != null; i++) {
            if (allUsers.get(i) == me) {
                myIndex = i;
                break;
            }
        }

        // A window relative to the user starts at the user's place; without the user in the list
        // it is empty.
        int start = filter.mStartIndex;
        if (filter.mRelativeToMe) {
            start = (myIndex >= 0) ? myIndex + filter.mStartIndex : size;
        }
        start = Math.max(0, Math.min(start, size));
        int end = (filter.mCount > 0) ? Math.min(size, start + filter.mCount) : size;

        SocialUserDataVector users = new SocialUserDataVector();
        for (int i = start; i < end; i++) {
            users.push(allUsers.get(i));
        }
        boolean listHasMe = myIndex >= start && myIndex < end;

        if (me == null) {
            me = getMeFromDb();
        }
        return createFilteredUsersResult(users, me, listHasMe);
    }

    /**
     * Every value the filter holds goes into args and is bound to a '?' of the query.
     */
    private String buildFilterQuery(Filter filter, ArrayList<String> args) {
        StringBuilder sql = new StringBuilder("SELECT * FROM " + SOCIAL_USERS_TABLE
                + " WHERE social_network_type = ?");
        args.add(String.valueOf(mSocial.getType()));

        if (filter.mSocialId != null) {
            sql.append(" AND socialId = ?");
            args.add(filter.mSocialId);
        }
        if (filter.mFriendId != Filter.NO_FRIEND_ID) {
            sql.append(" AND friendId = ?");
            args.add(String.valueOf(filter.mFriendId));
        }
        if (filter.mFriendIds != null) {
            if (filter.mFriendIds.length == 0) {
                sql.append(" AND 0");
            } else {
                sql.append(" AND friendId IN (");
                for (int i = 0; i < filter.mFriendIds.length; i++) {
                    sql.append(i > 0 ? ", ?" : "?");
                    args.add(String.valueOf(filter.mFriendIds[i]));
                }
                sql.append(")");
            }
        }
        // The user plays this game on this device, so the user type and device filters keep the
        // user's own row.
        if (filter.mUsersType == Filter.USERS_TYPE_APP_USERS) {
            sql.append(" AND (is_app_user = 1 OR is_me = 1)");
        } else if (filter.mUsersType == Filter.USERS_TYPE_NON_APP_USERS) {
            sql.append(" AND is_app_user = 0 AND is_me = 0");
        }
        if (filter.mIOSDevice || filter.mAndroidDevice) {
            sql.append(" AND (is_me = 1");
            if (filter.mIOSDevice) {
                sql.append(" OR is_ios = 1");
            }
            if (filter.mAndroidDevice) {
                sql.append(" OR is_android = 1");
            }
            sql.append(")");
        }
        if (filter.mHasMinScore) {
            sql.append(" AND score > ?");
            args.add(String.valueOf(filter.mMinScore));
        }
        sql.append(" ORDER BY friendId");
        return sql.toString();
    }

    /**
     * Orders two users by the filter's sort field and direction. Names compare with
     * compareStrings, a missing name as empty.
     */
    protected int compareUsingFilter(Filter filter, SocialUserData lhs, SocialUserData rhs) {
        int result;
        switch (filter.mSortBy) {
            case Filter.SORT_BY_FIRST_NAME:
                result = compareStrings(nonNull(lhs.getFirstName()), nonNull(rhs.getFirstName()));
                break;
            case Filter.SORT_BY_LAST_NAME:
                result = compareStrings(nonNull(lhs.getLastName()), nonNull(rhs.getLastName()));
                break;
            default:
                result = (lhs.getScore() < rhs.getScore()) ? -1 : ((lhs.getScore() == rhs.getScore()) ? 0 : 1);
                break;
        }
        return (filter.mSortDirection == Filter.SORT_DIRECTION_ASCENDING) ? result : -result;
    }

    private static String nonNull(String s) {
        return (s == null) ? "" : s;
    }

    public abstract SocialImageDataVector getAllImages();

    protected abstract void initDb(String dbName, int dbVersion);

    /**
     * Must be followed by unlockDb on the same thread. Calls that lock the database themselves
     * must not be made in between.
     */
    protected abstract void lockDb() throws SocialSqlException;

    protected abstract void unlockDb();

    protected abstract void dbBeginTransaction();

    protected abstract void dbCommitTransaction() throws SocialSqlException;

    protected abstract void dbEndTransaction();

    protected abstract long dbInsert(String tableName, StringStringMap values);

    protected abstract int dbUpdate(String tableName, StringStringMap values, String where, String[] whereArgs);

    protected abstract StringVector readAllSocialIds();

    protected abstract String replaceAllRegex(String target, String regexPattern, String replaceWith);

    protected abstract SocialFilteredUsersResultAbstract createFilteredUsersResult(SocialUserDataVector users,
            SocialUserData me, boolean listHasMe);

    protected abstract SocialUserData rawQueryForUsersAndReturnMe(String query, String[] queryArgs,
            SocialUserDataVector outputUsersResultList);

    protected abstract int compareStrings(String first, String second);

    protected abstract void sortSocialUserDataVector(Filter filter, SocialUserDataVector userDataVector);

    protected abstract SocialUserData getMeFromDb();

    /**
     * What a query returns. Every setter returns the filter, so calls can be chained. By default
     * it matches every user of the network, sorted by score, highest first.
     */
    public static class Filter {
        public static final int NO_FRIEND_ID = -1;

        public static final int USERS_TYPE_ALL = 0;
        public static final int USERS_TYPE_APP_USERS = 1;
        public static final int USERS_TYPE_NON_APP_USERS = 2;

        public static final int SORT_BY_SCORE = 0;
        public static final int SORT_BY_FIRST_NAME = 1;
        public static final int SORT_BY_LAST_NAME = 2;

        public static final int SORT_DIRECTION_DESCENDING = 0;
        public static final int SORT_DIRECTION_ASCENDING = 1;

        private boolean mRelativeToMe = false;
        private int mUsersType = USERS_TYPE_ALL;
        private int mStartIndex = 0;
        private int mCount = 0;
        private int mSortBy = SORT_BY_SCORE;
        private int mSortDirection = SORT_DIRECTION_DESCENDING;
        private int mFriendId = NO_FRIEND_ID;
        private int[] mFriendIds = null;
        private String mSocialId = null;
        private boolean mIOSDevice = false;
        private boolean mAndroidDevice = false;
        private boolean mHasMinScore = false;
        private int mMinScore = 0;

        /**
         * The start index becomes relative to the user's place in the sorted list.
         */
        public Filter relativeToMe() {
            return relativeToMe(true);
        }

        public Filter relativeToMe(boolean relativeToMe) {
            mRelativeToMe = relativeToMe;
            return this;
        }

        public Filter usersType(int usersType) {
            mUsersType = usersType;
            return this;
        }

        public Filter startIndex(int startIndex) {
            mStartIndex = startIndex;
            return this;
        }

        /**
         * 0 or less means no limit.
         */
        public Filter count(int count) {
            mCount = count;
            return this;
        }

        public Filter sortBy(int sortBy) {
            mSortBy = sortBy;
            return this;
        }

        public Filter sortDirection(int sortDirection) {
            mSortDirection = sortDirection;
            return this;
        }

        /**
         * NO_FRIEND_ID matches any friend.
         */
        public Filter friendId(int friendId) {
            mFriendId = friendId;
            return this;
        }

        /**
         * Only these friends; an empty array matches nobody.
         */
        public Filter friendIds(int[] friendIds) {
            mFriendIds = friendIds;
            return this;
        }

        public Filter socialId(String socialId) {
            mSocialId = socialId;
            return this;
        }

        /**
         * Users on iOS; together with addAndroidDevice, users on either.
         */
        public Filter addiOSDevice() {
            mIOSDevice = true;
            return this;
        }

        public Filter addAndroidDevice() {
            mAndroidDevice = true;
            return this;
        }

        public Filter biggerThanScore(int score) {
            mHasMinScore = true;
            mMinScore = score;
            return this;
        }
    }

    public static class SocialUserData implements Cloneable {
        public static final int ONLINE_STATUS_OFFLINE = 1;

        /**
         * 1 offline, 2 online, 3 in a room. Known only in memory, never stored.
         */
        public int mOnlineStatus = ONLINE_STATUS_OFFLINE;

        private int mFriendId;
        private String mSocialId;
        private String mFirstName;
        private String mLastName;
        private int mScore;
        private String mImagePath;
        private boolean mIsMe;
        private boolean mHasiOS;
        private boolean mHasAndroid;
        private boolean mIsAppUser;
        private String mImageDataUrl;
        private int mSocialNetworkType;

        public SocialUserData(int friendId, String socialId, String firstName, String lastName, int score,
                String imagePath, boolean isMe, boolean hasiOS, boolean hasAndroid, boolean isAppUser,
                String imageDataUrl, int socialNetworkType) {
            mFriendId = friendId;
            mSocialId = socialId;
            mFirstName = firstName;
            mLastName = lastName;
            mScore = score;
            mImagePath = imagePath;
            mIsMe = isMe;
            mHasiOS = hasiOS;
            mHasAndroid = hasAndroid;
            mIsAppUser = isAppUser;
            mImageDataUrl = imageDataUrl;
            mSocialNetworkType = socialNetworkType;
        }

        public int getFriendId() {
            return mFriendId;
        }

        public String getSocialId() {
            return mSocialId;
        }

        public String getFirstName() {
            return mFirstName;
        }

        public String getLastName() {
            return mLastName;
        }

        public int getScore() {
            return mScore;
        }

        public void setScore(int score) {
            mScore = score;
        }

        public String getImagePath() {
            return mImagePath;
        }

        public void setImagePath(String imagePath) {
            mImagePath = imagePath;
        }

        public boolean getIsMe() {
            return mIsMe;
        }

        public boolean getHasiOS() {
            return mHasiOS;
        }

        public boolean getHasAndroid() {
            return mHasAndroid;
        }

        public boolean getIsAppUser() {
            return mIsAppUser;
        }

        /**
         * The latest picture URL the network gave.
         */
        public String getImageDataUrl() {
            return mImageDataUrl;
        }

        public int getOnlineStatus() {
            return mOnlineStatus;
        }

        public int getSocialNetworkType() {
            return mSocialNetworkType;
        }

        @Override
        public SocialUserData clone() {
            try {
                return (SocialUserData) super.clone();
            } catch (CloneNotSupportedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * A query's users with the user's own data. Readers hold the lock while they read, because
     * picture and online updates change the users from other threads.
     */
    public static abstract class SocialFilteredUsersResultAbstract {
        private final SocialUserDataVector mUsers;
        private final SocialUserData mMe;
        private final boolean mListHasMe;

        public SocialFilteredUsersResultAbstract(SocialUserDataVector users, SocialUserData me, boolean listHasMe) {
            mUsers = users;
            mMe = me;
            mListHasMe = listHasMe;
        }

        public abstract void acquireLock();

        public abstract void releaseLock();

        public SocialUserDataVector getUsers() {
            return mUsers;
        }

        /**
         * The user, also when the filter left the user out of the list; null when unknown.
         */
        public SocialUserData getMe() {
            return mMe;
        }

        /**
         * The user's index in the list, or MY_USER_INDEX_UNKNOWN when the user is not in it.
         */
        public int getMyUserIndex() {
            if (mListHasMe) {
                for (int i = 0; i < mUsers.getSize(); i++) {
                    if (mUsers.get(i) == mMe) {
                        return i;
                    }
                }
            }
            return MY_USER_INDEX_UNKNOWN;
        }

        public boolean listHasMe() {
            return mListHasMe;
        }
    }

    /**
     * The database's picture row of one friend.
     */
    public static class SocialImageData extends com.norrolio.sdk.social.SocialImageData {
        public SocialImageData(int friendId, String socialId, String imageUrl, String imageUpdateUrl,
                String imagePath, long imageDownloadTimestamp) {
            super(friendId, socialId, imageUrl, imageUpdateUrl, imagePath, imageDownloadTimestamp);
        }
    }
}
