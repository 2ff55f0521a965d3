/*
 * Builds the merged binding mapper from the one mapper added in its constructor.
 */
package androidx.databinding;

/** What DataBindingUtil instantiates; the Gradle plugin would generate it. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new flc.ast.DataBinderMapperImpl());
    }
}
