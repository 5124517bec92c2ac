// Stand-in for the game: the render transform stack.
package com.mojang.blaze3d.vertex;

public class PoseStack {
}
