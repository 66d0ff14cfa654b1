/*
 * When a remote config fetch succeeds, activates the fetched values and copies them into
 * AdConfig's static ad design fields. Later reads of AdConfig then see the remote values instead
 * of the built-in defaults.
 */
package app.gallery;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import com.google.android.gms.tasks.OnSuccessListener;

public final class RemoteConfigCallback implements OnSuccessListener<Object> {
    public final FirebaseRemoteConfig remoteConfig;

    public RemoteConfigCallback(FirebaseRemoteConfig remoteConfig) {
        this.remoteConfig = remoteConfig;
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object result) {
        FirebaseRemoteConfig mFirebaseRemoteConfig = this.remoteConfig;
        // activate() is called before the reads, which return whatever values are active at that
        // moment.
        mFirebaseRemoteConfig.activate();
        // Each getLong result is narrowed to int, so a remote value outside the int range wraps
        // around.
        AdConfig.homeNativeAdDesign = (int) mFirebaseRemoteConfig.getLong("home_native_ad_design");
        AdConfig.recyclerNativeAdDesign = (int) mFirebaseRemoteConfig.getLong("recycler_native_ad_design");
        AdConfig.historyNativeAdDesign = (int) mFirebaseRemoteConfig.getLong("history_native_ad_design");
        AdConfig.bookmarkNativeAdDesign = (int) mFirebaseRemoteConfig.getLong("bookmark_native_ad_design");
        AdConfig.downloadNativeAdDesign = (int) mFirebaseRemoteConfig.getLong("download_native_ad_design");
        // Each string field is replaced unconditionally, even if its key is missing from the
        // fetched config, so the hard-coded defaults in AdConfig do not survive a successful
        // fetch.
        AdConfig.nativeHomeAdCtaRound = mFirebaseRemoteConfig.getString("native_home_ad_design_cta_round");
        AdConfig.nativeHomeAdCtaColorTop = mFirebaseRemoteConfig.getString("native_home_ad_design_cta_color_top");
        AdConfig.nativeHomeAdCtaColorBottom = mFirebaseRemoteConfig.getString("native_home_ad_design_cta_color_bottom");
        AdConfig.nativeRecyclerAdCtaRound = mFirebaseRemoteConfig.getString("native_recycler_ad_design_cta_round");
        AdConfig.nativeRecyclerAdCtaColorTop = mFirebaseRemoteConfig.getString("native_recycler_ad_design_cta_color_top");
        AdConfig.nativeRecyclerAdCtaColorBottom = mFirebaseRemoteConfig.getString("native_recycler_ad_design_cta_color_bottom");
    }
}
