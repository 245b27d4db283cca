package androidx.databinding;

/**
 * Loaded by DataBindingUtil by this exact name. It merges the app's mapper with the mappers the
 * app's mapper depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.alrenix.metodshamana.DataBinderMapperImpl());
  }
}
