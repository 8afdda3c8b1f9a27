// Replacement for the FirebaseDB component, whose cloud database can't be had here: it keeps
// tag -> value on the device, in the SharedPreferences file named by ProjectBucket, and answers
// GetValue through GotValue on the main looper as the cloud one does.
package com.google.appinventor.components.runtime;

import android.content.Context;
import android.content.SharedPreferences;

public class FirebaseDB extends AndroidNonvisibleComponent {
  String bucket = "FirebaseDB";

  public FirebaseDB(ComponentContainer container) {
    super(container);
  }

  public void ProjectBucket(String bucket) {
    this.bucket = bucket;
  }

  public void GetValue(String tag, Object valueIfTagNotThere) {
    SharedPreferences store = form.getSharedPreferences(bucket, Context.MODE_PRIVATE);
    Object value = store.contains(tag) ? store.getString(tag, null) : valueIfTagNotThere;
    form.androidUIHandler.post(() -> GotValue(tag, value));
  }

  public void GotValue(String tag, Object value) {
    EventDispatcher.dispatchEvent(this, "GotValue", tag, value);
  }
}
