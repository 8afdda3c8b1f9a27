// Stand-in for the interstitial ad component: the ad service is not rebuilt and nothing goes on the
// network. LoadAd answers with AdLoaded on the main looper; ShowInterstitialAd shows a plain
// placeholder dialog.
package com.google.appinventor.components.runtime;

import android.app.AlertDialog;

public class AdMobInterstitial extends AndroidNonvisibleComponent {
  String adUnitId = "";

  public AdMobInterstitial(ComponentContainer container) {
    super(container);
  }

  public void AdUnitID(String adUnitId) {
    this.adUnitId = adUnitId;
  }

  public void LoadAd() {
    form.androidUIHandler.post(this::AdLoaded);
  }

  public void AdLoaded() {
    EventDispatcher.dispatchEvent(this, "AdLoaded");
  }

  public void ShowInterstitialAd() {
    new AlertDialog.Builder(form).setTitle("Ad").setMessage(adUnitId).setPositiveButton("Close", null).show();
  }
}
