package androidx.databinding;

/**
 * Written by hand for this app (the Android Gradle plugin normally generates it).
 * DataBindingUtil creates this class by name in its static initializer; it hands every lookup to
 * the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.obvebex.DataBinderMapperImpl());
    }
}
