// Stand-in for the game's client options: the two the mod reads, at the game's defaults.
package net.minecraft.client;

public class Options {
    /** hideGui */
    public boolean f_92062_;

    /** getBackgroundOpacity: by default the game gives text outside the chat the opacity asked for. */
    public float m_92141_(float opacity) {
        return opacity;
    }
}
