package androidx.databinding;

/** The app's binder mapper, which DataBindingUtil looks up by this name: the task module's layouts and their dependencies. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        // Layouts of each added mapper resolve through this merged mapper.
        addMapper(new com.jalrabex.task.DataBinderMapperImpl());
    }
}
