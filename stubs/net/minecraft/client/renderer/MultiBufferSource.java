// Stand-in for the game's buffer source: a type only, since this stand-in draws no vertices.
package net.minecraft.client.renderer;

public interface MultiBufferSource {
}
