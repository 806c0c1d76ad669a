package androidx.databinding;

/**
 * In the form the data-binding compiler generates: the app's mapper, merging the mappers of the
 * modules with data-bound layouts (DataBindingUtil instantiates this class).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.elroro.DataBinderMapperImpl());
    addMapper(new com.teldelix.widgetsdemo.DataBinderMapperImpl());
  }
}
