// Stand-in for Google+'s People API: the signed in local player and the people in the player's
// circles, as PlayServicesHost holds them.
package com.google.android.gms.plus;

import com.google.android.gms.PlayServicesHost;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.plus.model.people.PersonBuffer;
import com.google.android.gms.plus.model.people.Person;

public final class People {

    public static final class LoadPeopleResult {
        private final PersonBuffer mPersonBuffer;

        LoadPeopleResult(PersonBuffer personBuffer) {
            mPersonBuffer = personBuffer;
        }

        /**
         * Null when the people could not be loaded.
         */
        public PersonBuffer getPersonBuffer() {
            return mPersonBuffer;
        }
    }

    People() {
    }

    /**
     * Null unless signed in to Google+.
     */
    public Person getCurrentPerson(GoogleApiClient client) {
        return client.isConnectedTo(Plus.API) ? PlayServicesHost.getLocalPlayer() : null;
    }

    /**
     * All people visible to the player at once, so the page token is not used.
     */
    public PendingResult<LoadPeopleResult> loadVisible(GoogleApiClient client, String pageToken) {
        PersonBuffer buffer = client.isConnectedTo(Plus.API) ? new PersonBuffer(PlayServicesHost.getFriends()) : null;
        return new PendingResult<LoadPeopleResult>(new LoadPeopleResult(buffer));
    }
}
