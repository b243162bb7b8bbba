// Stand-in for the game's resource location: a namespace and a path, read back as namespace:path.
package net.minecraft.resources;

/**
 * Unlike the game's, this has no equals: compare by toString.
 */
public class ResourceLocation {
    private final String namespace;
    private final String path;

    public ResourceLocation(String namespace, String path) {
        this.namespace = namespace;
        this.path = path;
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
