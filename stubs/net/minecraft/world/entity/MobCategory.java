// Stand-in for the game's mob categories: the ones the mod and its example name.
package net.minecraft.world.entity;

public enum MobCategory {
    CREATURE, MISC
}
