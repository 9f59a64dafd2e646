/*
 * Lookups for a layout's binding go through the merged set, so the app module's mapper is added on
 * construction.
 */
package android.databinding;

/**
 * The app's mapper as the data-binding compiler generates it: the app module's mapper, which
 * brings in the mappers it depends on.
 */
class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.ralbefen.DataBinderMapperImpl());
  }
}
