// Stand-in for the Consent SDK's consent form: a plain dialog, titled with the privacy policy URL,
// that lists the options the builder enabled. A pick is stored in ConsentInformation.
package com.google.ads.consent;

import android.app.AlertDialog;
import android.content.Context;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class ConsentForm {
    private final Context context;
    private final URL privacyUrl;
    private final ConsentFormListener listener;
    private final List<String> options;

    private ConsentForm(Builder builder) {
        context = builder.context;
        privacyUrl = builder.privacyUrl;
        listener = builder.listener;
        options = builder.options;
    }

    /**
     * Answers the listener at once, within this call, and fetches nothing; the Consent SDK's form
     * loads its page in a web view and calls onConsentFormLoaded only after that load finishes.
     */
    public void load() {
        if (privacyUrl == null) {
            listener.onConsentFormError("No privacy policy URL");
        } else {
            listener.onConsentFormLoaded();
        }
    }

    public void show() {
        new AlertDialog.Builder(context)
                .setTitle(privacyUrl.toString())
                .setItems(options.toArray(new String[0]), (dialog, which) -> {
                    String option = options.get(which);
                    ConsentStatus status = option.equals(Builder.PERSONALIZED)
                            ? ConsentStatus.PERSONALIZED : ConsentStatus.NON_PERSONALIZED;
                    ConsentInformation.getInstance(context).setConsentStatus(status);
                    listener.onConsentFormClosed(status, option.equals(Builder.AD_FREE));
                })
                .show();
        listener.onConsentFormOpened();
    }

    public static class Builder {
        static final String PERSONALIZED = "Personalized ads";
        static final String NON_PERSONALIZED = "Non-personalized ads";
        static final String AD_FREE = "Ad-free";

        private final Context context;
        private final URL privacyUrl;
        private ConsentFormListener listener;
        private final List<String> options = new ArrayList<>();

        public Builder(Context context, URL privacyUrl) {
            this.context = context;
            this.privacyUrl = privacyUrl;
        }

        public Builder withListener(ConsentFormListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder withPersonalizedAdsOption() {
            options.add(PERSONALIZED);
            return this;
        }

        public Builder withNonPersonalizedAdsOption() {
            options.add(NON_PERSONALIZED);
            return this;
        }

        public Builder withAdFreeOption() {
            options.add(AD_FREE);
            return this;
        }

        public ConsentForm build() {
            return new ConsentForm(this);
        }
    }
}
