// Stand-in for the game's feature placement context: the level, the origin and the random source.
package net.minecraft.world.level.levelgen.feature;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;

public class FeaturePlaceContext<FC> {
    private final WorldGenLevel level;
    private final BlockPos origin;
    private final RandomSource random;

    /**
     * There is no generator, config or top feature here, all of which the game's context also
     * carries.
     */
    public FeaturePlaceContext(WorldGenLevel level, BlockPos origin, RandomSource random) {
        this.level = level;
        this.origin = origin;
        this.random = random;
    }

    /** level */
    public WorldGenLevel m_159774_() {
        return level;
    }

    /** origin */
    public BlockPos m_159777_() {
        return origin;
    }

    /** random */
    public RandomSource m_225041_() {
        return random;
    }
}
