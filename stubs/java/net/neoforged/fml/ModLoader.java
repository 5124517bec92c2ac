// Stand-in for NeoForge's mod loader (FML): finds the mods' classes by their annotations, constructs each mod on its mod bus, registers its subscribers.
package net.neoforged.fml;

import java.net.URL;
import java.nio.file.*;
import java.util.*;
import java.util.stream.Stream;
import net.neoforged.bus.api.*;
import net.neoforged.fml.common.*;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.ModifyDefaultComponentsEvent;
import org.objectweb.asm.*;

public final class ModLoader {
	private static boolean loaded;

	/** Reads the classes under each META-INF/neoforge.mods.toml without loading them, as FML scans mod files. */
	public static synchronized void load() {
		if (loaded) return;
		loaded = true;
		IEventBus modBus = BusBuilder.builder().markerType(IModBusEvent.class).build();
		ClassLoader classes = ModLoader.class.getClassLoader();
		try {
			for (URL toml : Collections.list(classes.getResources("META-INF/neoforge.mods.toml"))) {
				List<Path> files;
				try (Stream<Path> walk = Files.walk(Path.of(toml.toURI()).getParent().getParent())) {
					files = walk.filter(file -> file.toString().endsWith(".class")).toList();
				}
				for (Path file : files) {
					ClassReader reader = new ClassReader(Files.readAllBytes(file));
					Set<String> annotations = new HashSet<>();
					reader.accept(new ClassVisitor(Opcodes.ASM9) {
						@Override
						public AnnotationVisitor visitAnnotation(String descriptor, boolean visible) {
							annotations.add(descriptor);
							return null;
						}
					}, ClassReader.SKIP_CODE);
					String name = reader.getClassName().replace('/', '.');
					if (annotations.contains(Type.getDescriptor(Mod.class))) {
						Class.forName(name, true, classes).getConstructor(IEventBus.class).newInstance(modBus);
					}
					if (annotations.contains(Type.getDescriptor(EventBusSubscriber.class))) {
						Class<?> subscriber = Class.forName(name, true, classes);
						(subscriber.getAnnotation(EventBusSubscriber.class).bus() == EventBusSubscriber.Bus.MOD ? modBus : NeoForge.EVENT_BUS).register(subscriber);
					}
				}
			}
		} catch (Exception e) {
			throw new IllegalStateException("Mods could not be loaded", e);
		}
		modBus.post(new ModifyDefaultComponentsEvent());
	}
}
