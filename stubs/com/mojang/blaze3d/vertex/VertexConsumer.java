// Stand-in for the game's vertex consumer: a type only, since this stand-in draws no vertices.
package com.mojang.blaze3d.vertex;

public interface VertexConsumer {
}
