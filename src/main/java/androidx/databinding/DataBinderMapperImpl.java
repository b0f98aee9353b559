package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil instantiates by this fixed name: it merges the app
 * module's mapper, whose collectDependencies brings in the core module's and the base adapters'.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  /**
   * The constructor takes no arguments because DataBindingUtil creates this mapper by its fixed
   * name.
   */
  DataBinderMapperImpl() {
    // Only the app module's mapper is added here. The core and adapter mappers come in through its
    // collectDependencies.
    addMapper(new com.talravan.transport.driverl.reybao.DataBinderMapperImpl());
  }
}
