// Stand-in for the game's world-generation level: it keeps the block states set in it, air elsewhere,
// so what a feature placed can be read back.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class WorldGenLevel {
    public final Map<BlockPos, BlockState> states = new HashMap<>();

    /** getBlockState */
    public BlockState m_8055_(BlockPos pos) {
        return states.getOrDefault(pos, Blocks.f_50016_.m_49966_());
    }

    /** setBlock */
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        // Flags are ignored and this is always true; setting air still adds a map entry.
        states.put(pos, state);
        return true;
    }
}
