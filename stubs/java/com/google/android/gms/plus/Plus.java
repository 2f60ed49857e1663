// Stand-in for Google+'s Plus: the Google+ service and its People API.
package com.google.android.gms.plus;

import com.google.android.gms.common.api.Api;

public final class Plus {

    public static final Api API = new Api();

    public static final People PeopleApi = new People();

    public static final class PlusOptions {
        private PlusOptions() {
        }

        public static Builder builder() {
            return new Builder();
        }

        /**
         * This builder takes no settings, while the real PlusOptions builder can add activity
         * types.
         */
        public static final class Builder {
            public PlusOptions build() {
                return new PlusOptions();
            }
        }
    }

    private Plus() {
    }
}
