// Stand-in for the game: a box is sent as its two corners.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.*;
import net.minecraft.world.phys.*;

public class ShapeRenderer {
	public static void renderLineBox(PoseStack poseStack, VertexConsumer buffer, AABB box, float red, float green, float blue, float alpha) {
		buffer.addVertex((float) box.minX, (float) box.minY, (float) box.minZ).setColor(red, green, blue, alpha);
		buffer.addVertex((float) box.maxX, (float) box.maxY, (float) box.maxZ).setColor(red, green, blue, alpha);
	}
}
