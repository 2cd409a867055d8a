package androidx.databinding;

/** The mapper DataBindingUtil creates by name; it merges this app's mapper and its dependencies. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.lorlenor.show.DataBinderMapperImpl());
    }
}
