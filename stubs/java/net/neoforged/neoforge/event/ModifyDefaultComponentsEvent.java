// Stand-in for NeoForge.
package net.neoforged.neoforge.event;

import java.util.function.*;
import java.util.stream.*;
import net.minecraft.core.component.*;
import net.minecraft.world.item.*;
import net.neoforged.bus.api.*;

public final class ModifyDefaultComponentsEvent extends Event {
	public void modifyMatching(Predicate<? super Item> predicate, Consumer<DataComponentPatch.Builder> patch) {
		getAllItems().filter(predicate).forEach(item -> {
			DataComponentPatch.Builder builder = new DataComponentPatch.Builder();
			patch.accept(builder);
			item.components().putAll(builder.values);
		});
	}

	public Stream<Item> getAllItems() { return Items.REGISTRY.stream(); }
}
