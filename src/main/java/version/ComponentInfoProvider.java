/*
 * Produces a space-separated name/version string for a set of component entries, plus any entries
 * found in EntryRegistry when describe is called. buildComponent registers a factory that receives
 * the injected set of ComponentEntry. The string for that set is built once, in the constructor.
 */
package version;

import components.Component;
import components.ComponentContainer;
import components.Dependency;

import java.util.Iterator;
import java.util.Set;

public class ComponentInfoProvider implements InfoProvider {
    private final String description;
    private final EntryRegistry source;

    ComponentInfoProvider(Set<ComponentEntry> components, EntryRegistry source) {
        this.description = joinEntries(components);
        this.source = source;
    }

    public static Component buildComponent() {
        return Component.builder(InfoProvider.class).add(Dependency.setOf(ComponentEntry.class)).factory(container -> createProvider(container)).build();
    }

    private static InfoProvider createProvider(ComponentContainer container) {
        return new ComponentInfoProvider(container.setOf(ComponentEntry.class), EntryRegistry.getInstance());
    }

    /**
     * For entries a at 1.0 and b at 2.0 this gives a/1.0 b/2.0, in the set's iteration order; an
     * empty set gives an empty string.
     */
    private static String joinEntries(Set<ComponentEntry> components) {
        StringBuilder builder = new StringBuilder();
        Iterator<ComponentEntry> iterator = components.iterator();
        while (iterator.hasNext()) {
            ComponentEntry component = iterator.next();
            builder.append(component.getName());
            builder.append('/');
            builder.append(component.getVersion());
            if (iterator.hasNext()) {
                builder.append(' ');
            }
        }
        return builder.toString();
    }

    @Override
    public String describe() {
        // Registry entries are read on every call, so entries added after construction still
        // appear, after one space.
        if (this.source.getEntries().isEmpty()) {
            return this.description;
        }
        return this.description + ' ' + joinEntries(this.source.getEntries());
    }
}
