// Stand-in for NeoForge: FML's mod loading.
package net.neoforged.fml;

import java.net.*;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;
import net.neoforged.bus.api.*;
import net.neoforged.fml.common.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.event.*;
import org.objectweb.asm.*;
import org.objectweb.asm.tree.*;

public final class ModLoader {
	private static boolean loaded;

	public static synchronized void load() {
		if (loaded) return;
		loaded = true;
		// Every mod shares this one bus, while NeoForge gives each mod its own.
		IEventBus modBus = BusBuilder.builder().build();
		ClassLoader classes = ModLoader.class.getClassLoader();
		try {
			for (URL toml : Collections.list(classes.getResources("META-INF/neoforge.mods.toml"))) {
				try (Stream<Path> files = Files.walk(Path.of(toml.toURI()).getParent().getParent())) {
					for (Path file : files.filter(path -> path.toString().endsWith(".class")).toList()) {
						ClassNode node = new ClassNode();
						new ClassReader(Files.readAllBytes(file)).accept(node, ClassReader.SKIP_CODE);
						for (AnnotationNode annotation : node.visibleAnnotations == null ? List.<AnnotationNode>of() : node.visibleAnnotations) {
							if (annotation.desc.equals(Type.getDescriptor(Mod.class))) {
								// Needs a constructor taking only the bus; NeoForge also accepts
								// mod container or dist parameters.
								Class.forName(node.name.replace('/', '.'), true, classes).getConstructor(IEventBus.class).newInstance(modBus);
							} else if (annotation.desc.equals(Type.getDescriptor(EventBusSubscriber.class))) {
								Class<?> subscriber = Class.forName(node.name.replace('/', '.'), true, classes);
								(subscriber.getAnnotation(EventBusSubscriber.class).bus() == EventBusSubscriber.Bus.MOD ? modBus : NeoForge.EVENT_BUS).register(subscriber);
							}
						}
					}
				}
			}
		} catch (Exception e) {
			throw new IllegalStateException("Mods could not be loaded", e);
		}
		modBus.post(new ModifyDefaultComponentsEvent());
	}
}
