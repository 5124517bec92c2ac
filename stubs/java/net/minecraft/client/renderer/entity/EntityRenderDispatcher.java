// Stand-in for the game.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.*;
import net.minecraft.client.renderer.*;
import net.minecraft.world.entity.*;

public class EntityRenderDispatcher {
	public void render(Entity entity, float partialTick, PoseStack poseStack, VertexConsumer buffer) {
		// Always draws only the hitbox; the game draws it only while hitbox debugging is on.
		renderHitbox(poseStack, buffer, entity, partialTick, 1.0F, 1.0F, 1.0F);
	}

	private static void renderHitbox(PoseStack poseStack, VertexConsumer buffer, Entity entity, float partialTick, float red, float green, float blue) {
		ShapeRenderer.renderLineBox(poseStack, buffer, entity.getBoundingBox().move(-entity.getX(), -entity.getY(), -entity.getZ()), red, green, blue, 1.0F);
	}
}
