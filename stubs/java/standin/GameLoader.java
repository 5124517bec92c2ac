// Stand-in for the game's launcher: weaves the mods' mixins with the real Mixin.
package standin;

import java.io.*;
import java.net.*;
import java.util.*;
import java.util.regex.*;
import org.objectweb.asm.*;
import org.objectweb.asm.tree.*;
import org.spongepowered.asm.launch.*;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.logging.*;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.MixinEnvironment.Phase;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;
import org.spongepowered.asm.util.*;

public final class GameLoader extends ClassLoader {
	private static final String[] OWNED = {"net.minecraft.", "com.mojang.", "net.neoforged.fml.", "net.neoforged.neoforge.", "com.calrevio.", "org.spongepowered.asm.synthetic."};
	private static final Pattern MIXIN_CONFIG = Pattern.compile("\\[\\[mixins]]\\s*config\\s*=\\s*\"([^\"]+)\"");
	private IMixinTransformer transformer;

	public GameLoader(ClassLoader parent) {
		super("game", parent);
	}

	private synchronized IMixinTransformer transformer() throws IOException {
		if (transformer == null) {
			MixinBootstrap.init();
			for (URL toml : Collections.list(getParent().getResources("META-INF/neoforge.mods.toml"))) {
				try (InputStream in = toml.openStream()) {
					Matcher m = MIXIN_CONFIG.matcher(new String(in.readAllBytes()));
					while (m.find()) Mixins.addConfiguration(m.group(1));
				}
			}
			// The side is fixed to client here, while a real launch sets it from the running
			// distribution.
			MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
			Service service = (Service) MixinService.getService();
			service.phaseConsumer.accept(Phase.DEFAULT);
			transformer = service.createTransformer();
		}
		return transformer;
	}

	protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
		if (Arrays.stream(OWNED).noneMatch(name::startsWith)) return super.loadClass(name, resolve);
		synchronized (getClassLoadingLock(name)) {
			Class<?> c = findLoadedClass(name);
			if (c == null) {
				try {
					byte[] bytes = transformer().transformClassBytes(name, name, readClass(getParent(), name));
					if (bytes == null) throw new ClassNotFoundException(name);
					c = defineClass(name, bytes, 0, bytes.length);
				} catch (IOException e) {
					throw new ClassNotFoundException(name, e);
				}
			}
			if (resolve) resolveClass(c);
			return c;
		}
	}

	static byte[] readClass(ClassLoader loader, String name) throws IOException {
		try (InputStream in = loader.getResourceAsStream(name.replace('.', '/') + ".class")) {
			return in == null ? null : in.readAllBytes();
		}
	}

	public static final class Service extends MixinServiceAbstract implements IClassProvider, IClassBytecodeProvider, IGlobalPropertyService {
		private static final ClassLoader CLASSES = Service.class.getClassLoader();
		private final Map<IPropertyKey, Object> properties = new HashMap<>();
		private IConsumer<Phase> phaseConsumer;

		private record Key(String name) implements IPropertyKey {}
		public IPropertyKey resolveKey(String name) { return new Key(name); }
		public void setProperty(IPropertyKey key, Object value) { properties.put(key, value); }
		@SuppressWarnings("unchecked") public <T> T getProperty(IPropertyKey key) { return (T) properties.get(key); }
		@SuppressWarnings("unchecked") public <T> T getProperty(IPropertyKey key, T def) { return (T) properties.getOrDefault(key, def); }
		public String getPropertyString(IPropertyKey key, String def) { Object v = properties.get(key); return v != null ? v.toString() : def; }

		@SuppressWarnings("deprecation")
		public void wire(Phase phase, IConsumer<Phase> consumer) { super.wire(phase, consumer); phaseConsumer = consumer; }
		IMixinTransformer createTransformer() { return getInternal(IMixinTransformerFactory.class).createTransformer(); }
		public String getName() { return "StandInGame"; }
		public boolean isValid() { return true; }
		public IClassProvider getClassProvider() { return this; }
		public IClassBytecodeProvider getBytecodeProvider() { return this; }
		public ITransformerProvider getTransformerProvider() { return null; }
		public IClassTracker getClassTracker() { return null; }
		public IMixinAuditTrail getAuditTrail() { return null; }
		public Collection<String> getPlatformAgents() { return List.of(); }
		public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
		public InputStream getResourceAsStream(String name) { return CLASSES.getResourceAsStream(name); }
		protected ILogger createLogger(String name) { return new LoggerAdapterConsole(name); }
		public URL[] getClassPath() { return new URL[0]; }
		public Class<?> findClass(String name) throws ClassNotFoundException { return findClass(name, true); }
		public Class<?> findClass(String name, boolean init) throws ClassNotFoundException { return Class.forName(name, init, CLASSES); }
		public Class<?> findAgentClass(String name, boolean init) throws ClassNotFoundException { return findClass(name, init); }
		public ClassNode getClassNode(String name) throws ClassNotFoundException, IOException { return getClassNode(name, true, 0); }
		public ClassNode getClassNode(String name, boolean runTransformers) throws ClassNotFoundException, IOException { return getClassNode(name, runTransformers, 0); }

		public ClassNode getClassNode(String name, boolean runTransformers, int flags) throws ClassNotFoundException, IOException {
			byte[] bytes = readClass(CLASSES, name);
			if (bytes == null) throw new ClassNotFoundException(name);
			ClassNode node = new ClassNode();
			new ClassReader(bytes).accept(node, flags);
			return node;
		}
	}
}
