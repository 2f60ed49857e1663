// Stand-in for Google+'s Person: a person's id, names and picture.
package com.google.android.gms.plus.model.people;

/**
 * Here Person is a concrete class with public constructors, while in Play services it is an
 * interface whose objects come from the service.
 */
public final class Person {

    public static final class Name {
        private final String mGivenName;
        private final String mFamilyName;

        Name(String givenName, String familyName) {
            mGivenName = givenName;
            mFamilyName = familyName;
        }

        public String getGivenName() {
            return mGivenName;
        }

        public String getFamilyName() {
            return mFamilyName;
        }
    }

    public static final class Image {
        private final String mUrl;

        Image(String url) {
            mUrl = url;
        }

        public String getUrl() {
            return mUrl;
        }
    }

    private final String mId;
    private final String mDisplayName;
    private final Name mName;
    private final Image mImage;

    /**
     * The display name is the given and family names joined by a space.
     */
    public Person(String id, String givenName, String familyName, String imageUrl) {
        this(id, join(givenName, familyName), new Name(givenName, familyName), new Image(imageUrl));
    }

    /**
     * A person known only by id and display name.
     */
    public Person(String id, String displayName) {
        this(id, displayName, null, new Image(null));
    }

    private Person(String id, String displayName, Name name, Image image) {
        mId = id;
        mDisplayName = displayName;
        mName = name;
        mImage = image;
    }

    private static String join(String givenName, String familyName) {
        String given = (givenName != null) ? givenName : "";
        String family = (familyName != null) ? familyName : "";
        return (given + " " + family).trim();
    }

    public String getId() {
        return mId;
    }

    public String getDisplayName() {
        return mDisplayName;
    }

    public Name getName() {
        return mName;
    }

    public Image getImage() {
        return mImage;
    }
}
