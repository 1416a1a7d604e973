package androidx.databinding;

/** DataBindingUtil instantiates androidx.databinding.DataBinderMapperImpl: it merges the app's mapper. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new app.binding.LayoutDataBinderMapper());
    }
}
