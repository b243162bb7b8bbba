// Stand-in for the game's random source: a whole number below a bound.
package net.minecraft.util;

public interface RandomSource {
    /** nextInt */
    int m_188503_(int bound);
}
