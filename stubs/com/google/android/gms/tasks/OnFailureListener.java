/*
 * Stand-in for Google Play services (play-services-tasks), which can't run here: called with the
 * exception when a Task fails.
 */
package com.google.android.gms.tasks;

import androidx.annotation.NonNull;

public interface OnFailureListener {

    void onFailure(@NonNull Exception e);
}
