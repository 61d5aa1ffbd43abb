/*
 * Stand-in for Google Play services (play-services-tasks), which can't run here: a Task whose
 * outcome is known when it is made, but which completes later, through a Handler post on the main
 * looper. Listeners run on the main looper too (those added after completion through another post),
 * so tests see them after idling the main looper. The Activity passed with a listener is not used.
 */
package com.google.android.gms.tasks;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class Task<TResult> {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<OnSuccessListener<? super TResult>> successListeners = new ArrayList<>();
    private final List<OnFailureListener> failureListeners = new ArrayList<>();
    private boolean complete;
    private TResult result;
    private Exception exception;

    private Task() {
    }

    /** A task that succeeds with the result once the main looper runs its post. */
    public static <T> Task<T> forResult(T result) {
        Task<T> task = new Task<>();
        task.handler.post(() -> task.complete(result, null));
        return task;
    }

    /** A task that fails with the exception once the main looper runs its post. */
    public static <T> Task<T> forException(Exception exception) {
        Task<T> task = new Task<>();
        task.handler.post(() -> task.complete(null, exception));
        return task;
    }

    private void complete(TResult result, Exception exception) {
        this.result = result;
        this.exception = exception;
        complete = true;
        for (OnSuccessListener<? super TResult> listener : successListeners) {
            notifySuccess(listener);
        }
        for (OnFailureListener listener : failureListeners) {
            notifyFailure(listener);
        }
        successListeners.clear();
        failureListeners.clear();
    }

    private void notifySuccess(OnSuccessListener<? super TResult> listener) {
        if (exception == null) {
            listener.onSuccess(result);
        }
    }

    private void notifyFailure(OnFailureListener listener) {
        if (exception != null) {
            listener.onFailure(exception);
        }
    }

    public Task<TResult> addOnSuccessListener(Activity activity, OnSuccessListener<? super TResult> listener) {
        if (complete) {
            handler.post(() -> notifySuccess(listener));
        } else {
            successListeners.add(listener);
        }
        return this;
    }

    public Task<TResult> addOnFailureListener(Activity activity, OnFailureListener listener) {
        if (complete) {
            handler.post(() -> notifyFailure(listener));
        } else {
            failureListeners.add(listener);
        }
        return this;
    }
}
