/*
 * Stand-in for the billing SDK's configuration, which is not rebuilt here: keeps what the builder's
 * setters get; unset values stay null.
 */
package lib.pay.sdk.core.config;

import com.google.gson.Gson;

public class PayConfig {
    String mid;
    String uid;
    String mk;
    String ak;
    String log;
    String eLog;

    /** The values set, as JSON. */
    @Override
    public String toString() {
        return new Gson().toJson(this);
    }

    public static class Builder {
        private final PayConfig config = new PayConfig();

        public Builder setMid(String mid) {
            config.mid = mid;
            return this;
        }

        public Builder setUid(String uid) {
            config.uid = uid;
            return this;
        }

        public Builder setMk(String mk) {
            config.mk = mk;
            return this;
        }

        public Builder setAk(String ak) {
            config.ak = ak;
            return this;
        }

        public Builder setLog(String log) {
            config.log = log;
            return this;
        }

        public Builder setELog(String eLog) {
            config.eLog = eLog;
            return this;
        }

        public PayConfig build() {
            return config;
        }
    }
}
