// Stand-in for the game's font: it draws nothing, and keeps what it was asked to draw.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.MultiBufferSource;

import org.joml.Matrix4f;

public class Font {
    public final List<Drawn> drawn = new ArrayList<>();

    public record Drawn(String text, float x, float y, int colour, DisplayMode mode, int background) {
    }

    public enum DisplayMode {
        NORMAL, SEE_THROUGH
    }

    /** drawInBatch: returns the x where the text ends, six units a character as most of the game's font. */
    public int m_271703_(String text, float x, float y, int colour, boolean shadow, Matrix4f pose,
            MultiBufferSource buffers, DisplayMode mode, int background, int light) {
        // Shadow, pose, buffers and light are dropped, so tests can't check them.
        drawn.add(new Drawn(text, x, y, colour, mode, background));
        return (int) x + text.length() * 6;
    }
}
