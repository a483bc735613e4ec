package androidx.databinding;

/**
 * Generated-style mapper that DataBindingUtil loads: it merges the app's mapper and, through the
 * app mapper's dependencies, the mappers of the libraries it names.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    // Adds the app module's mapper, which resolves the app's own binding layouts.
    addMapper(new com.dravirix.dravirix_educate.DataBinderMapperImpl());
  }
}
