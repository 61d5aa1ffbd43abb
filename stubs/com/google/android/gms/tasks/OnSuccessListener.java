/*
 * Stand-in for Google Play services (play-services-tasks), which can't run here: called with the
 * result when a Task succeeds.
 */
package com.google.android.gms.tasks;

public interface OnSuccessListener<TResult> {

    void onSuccess(TResult result);
}
