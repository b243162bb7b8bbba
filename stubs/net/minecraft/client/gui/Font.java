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

    /** width: six units a character, as most characters of the game's font. */
    public int m_92895_(String text) {
        return text.length() * 6;
    }

    /** drawInBatch: returns the x where the text ends. */
    public int m_271703_(String text, float x, float y, int colour, boolean shadow, Matrix4f pose,
            MultiBufferSource buffers, DisplayMode mode, int background, int light) {
        drawn.add(new Drawn(text, x, y, colour, mode, background));
        return (int) x + m_92895_(text);
    }
}
