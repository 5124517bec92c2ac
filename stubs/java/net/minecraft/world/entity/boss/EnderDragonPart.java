// Stand-in for the game: in NeoForge a PartEntity<EnderDragon>.
package net.minecraft.world.entity.boss;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.boss.enderdragon.*;

public class EnderDragonPart extends Entity {
	public final EnderDragon parentMob;

	public EnderDragonPart(EnderDragon parentMob, float width, float height) {
		super(parentMob.getType(), parentMob.level());
		this.parentMob = parentMob;
		this.width = width;
		this.height = height;
	}
}
