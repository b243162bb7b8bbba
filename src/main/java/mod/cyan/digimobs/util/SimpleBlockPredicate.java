/*
 * A single-method test of one position in a world-generation level, so a lambda can stand for it.
 */
package mod.cyan.digimobs.util;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.WorldGenLevel;

@FunctionalInterface
public interface SimpleBlockPredicate
{
    boolean matches(WorldGenLevel world, BlockPos pos);
}
