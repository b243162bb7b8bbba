/*
 * Grows the registered mudlands tree in a fresh in-memory level and checks which blocks it wrote.
 * grow puts the ground block at ORIGIN, runs the feature with a random source that fixes the
 * shape, and asserts whether placement succeeded. leafLayer reduces a level's leaves at one height
 * to offsets from ORIGIN, so two grown trees can be compared layer by layer. Each test builds its
 * own levels, so no state passes between tests.
 */
package mod.cyan.digimobs.world;

import static mod.cyan.digimobs.example.Example.count;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import mod.cyan.digimobs.Digimobs;
import mod.cyan.digimobs.Game;
import mod.cyan.digimobs.init.ModBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class MudlandsTreeFeatureTest {
    static final BlockPos ORIGIN = new BlockPos(10, 64, -7);

    @BeforeAll
    static void start() {
        // Runs once before any test and fails them all while Game.RENDERERS is still null.
        assertNotNull(Game.RENDERERS, "the mod registers the feature when it starts");
    }

    /** Grows the registered tree on the given block, with the random source picking the given shape. */
    static WorldGenLevel grow(Block ground, int shape, boolean expected) {
        WorldGenLevel level = new WorldGenLevel();
        level.m_7731_(ORIGIN, ground.m_49966_(), 3);
        // The feature must ask the random source for a bound of 2, and the source answers shape -
        // 1: shape 1 gives 0 and shape 2 gives 1.
        assertEquals(expected, Digimobs.MUDLANDS_TREE.get().m_142674_(new FeaturePlaceContext<>(level, ORIGIN, bound -> {
            assertEquals(2, bound);
            return shape - 1;
        })));
        return level;
    }

    /** The (x, z) offsets of the leaves at height y above the origin. */
    static Set<String> leafLayer(WorldGenLevel level, int y) {
        // Only leaf blocks exactly y above ORIGIN count, each as a "dx,dz" string; a leaf at (11,
        // 70, -9) gives "1,-2" in layer 6.
        return level.states.entrySet().stream()
                .filter(e -> e.getValue().m_60734_() == ModBlocks.SWAMPLEAVES.get()
                        && e.getKey().m_123342_() - ORIGIN.m_123342_() == y)
                .map(e -> (e.getKey().m_123341_() - ORIGIN.m_123341_()) + "," + (e.getKey().m_123343_() - ORIGIN.m_123343_()))
                .collect(Collectors.toSet());
    }

    @Test
    void growsATreeOnGrass() {
        WorldGenLevel level = grow(Blocks.f_50034_, 1, true);
        assertEquals(104, count(level, ModBlocks.SWAMPWOOD.get()));
        assertEquals(328, count(level, ModBlocks.SWAMPLEAVES.get()));
        assertEquals(Blocks.f_50034_, level.m_8055_(ORIGIN).m_60734_(), "the origin block stays");
        assertEquals(ModBlocks.SWAMPWOOD.get(), level.m_8055_(ORIGIN.m_7918_(0, 1, 0)).m_60734_());
    }

    @Test
    void growsOnASwampSapling() {
        assertEquals(116, count(grow(ModBlocks.SWAMPSAPLING.get(), 2, true), ModBlocks.SWAMPWOOD.get()));
    }

    @Test
    void writesNothingElsewhere() {
        // Air, wood and leaves are refused: place returns false, and the map holds only the ground
        // block, so nothing else was written or replaced.
        for (Block ground : new Block[] {Blocks.f_50016_, ModBlocks.SWAMPWOOD.get(), ModBlocks.SWAMPLEAVES.get()}) {
            Map<BlockPos, BlockState> states = grow(ground, 1, false).states;
            assertEquals(Map.of(ORIGIN, ground.m_49966_()), states);
        }
    }

    @Test
    void secondShapeIsTheFirstRaisedByOne() {
        WorldGenLevel first = grow(Blocks.f_50034_, 1, true);
        WorldGenLevel second = grow(Blocks.f_50034_, 2, true);
        assertEquals(116, count(second, ModBlocks.SWAMPWOOD.get()));
        assertEquals(356, count(second, ModBlocks.SWAMPLEAVES.get()));
        // Shape 2 adds 12 wood and 28 leaves, and each of its leaf layers from 6 to 16 matches
        // shape 1's layer one lower.
        for (int y = 6; y <= 16; y++)
            assertEquals(leafLayer(first, y - 1), leafLayer(second, y), "leaves at y " + y);
    }
}
