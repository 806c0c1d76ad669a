package androidx.databinding;

/**
 * In the form the data-binding compiler generates: the app's mapper: the app module's mapper,
 * which brings in the mappers of the modules it depends on (DataBindingUtil instantiates this class).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.braroto.DataBinderMapperImpl());
  }
}
