// Stand-in for the game's block list: the blocks the mod and its example name.
package net.minecraft.world.level.block;

public class Blocks {
    /** air */
    public static final Block f_50016_ = new Block();
    /** grass */
    public static final Block f_50034_ = new Block();
}
