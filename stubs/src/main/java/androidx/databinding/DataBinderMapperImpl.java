// A replacement of the data-binding runtime (not served): the app-level mapper the build would generate, joining the app's module mapper.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.rensanex.kc1957.DataBinderMapperImpl());
    }
}
