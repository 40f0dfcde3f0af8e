/*
 * Deserializes a top-level class using a single package fragment and a data lookup that returns
 * the same ClassData for any id. It checks that the created class's context carries the proto's
 * version requirement table.
 */
package app.pipeline

import org.junit.Assert.assertEquals
import org.junit.Test

class ClassDeserializerTest {

    @Test
    fun topLevelClassKeepsTheVersionRequirementsOfItsTable() {
        val pkg = PackageName("app.sample")
        val fragment = object : PackageFragment {
            override val packageName = pkg
        }
        val proto = ClassProto(versionRequirementTable = RequirementTable(listOf("1.4", "1.6")))
        val data = ClassData(NameResolver(emptyList()), proto, intArrayOf(1, 9, 0), SourceRef.none)
        val components = DeserializationComponents(emptyList(), { data }, FragmentProvider(listOf(fragment)))

        val created = ClassDeserializer(components).deserializeClass(ClassIdent(pkg, "Sample"), null) as DeserializedClass

        assertEquals(listOf("1.4", "1.6"), created.context.versionRequirements.requirements)
    }
}
