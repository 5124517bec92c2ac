// Stand-in for the game.
package net.minecraft.resources;

public record ResourceLocation(String namespace, String path) {
	public static ResourceLocation fromNamespaceAndPath(String namespace, String path) { return new ResourceLocation(namespace, path); }
	public static ResourceLocation withDefaultNamespace(String path) { return new ResourceLocation("minecraft", path); }

	/**
	 * No character check here; the game rejects invalid namespaces and paths.
	 */
	public static ResourceLocation parse(String id) {
		String[] parts = id.split(":", 2);
		return parts.length < 2 ? withDefaultNamespace(id) : new ResourceLocation(parts[0], parts[1]);
	}

	public String getNamespace() { return namespace; }
	public String getPath() { return path; }
	public String toString() { return namespace + ":" + path; }
}
