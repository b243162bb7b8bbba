// Stand-in for the game's level: only the type that entities are made in.
package net.minecraft.world.level;

public class Level {
}
