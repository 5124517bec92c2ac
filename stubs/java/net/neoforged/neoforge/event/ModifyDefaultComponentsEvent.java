// Stand-in for NeoForge: lets mods change the default components of items.
package net.neoforged.neoforge.event;

import java.util.function.*;
import java.util.stream.Stream;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponentPatch;
import net.minecraft.world.item.*;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public final class ModifyDefaultComponentsEvent extends Event implements IModBusEvent {
	public void modifyMatching(Predicate<? super Item> predicate, Consumer<DataComponentPatch.Builder> patch) {
		getAllItems().filter(predicate).forEach(item -> {
			DataComponentPatch.Builder builder = new DataComponentPatch.Builder();
			patch.accept(builder);
			item.components().putAll(builder.values);
		});
	}

	public Stream<Item> getAllItems() { return Items.REGISTRY.listElements().map(Holder::value); }
}
