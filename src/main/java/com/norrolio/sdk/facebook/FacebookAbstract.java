package com.norrolio.sdk.facebook;

import com.norrolio.sdk.social.SocialAbstract;

/**
 * Facebook as a social network: besides the common members it has an application id and a
 * permission to publish.
 */
public abstract class FacebookAbstract extends SocialAbstract {

    /**
     * The game's Facebook application id, or null when none is configured.
     */
    public abstract String getAppId();

    /**
     * True when the logged in user allowed the game to publish (scores, posts).
     */
    public abstract boolean isAuthorizedToPublish();

    @Override
    public int getType() {
        return 1;
    }
}
