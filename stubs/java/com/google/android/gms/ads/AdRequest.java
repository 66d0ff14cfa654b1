// Stand-in for AdMob's AdRequest: carries nothing, since no ad server is asked.
package com.google.android.gms.ads;

public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
