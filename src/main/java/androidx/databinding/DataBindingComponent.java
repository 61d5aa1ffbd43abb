package androidx.databinding;

/**
 * Written by hand for this app (the Android Gradle plugin normally generates it): the data
 * binding runtime names this type, and the app declares no binding adapters, so it is empty.
 */
public interface DataBindingComponent {
}
