/*
 * Declares the mod's three blocks on one deferred register, which the Digimobs constructor hands
 * to the mod bus before the entity and feature registers. The Mudlands tree sets SWAMPWOOD and
 * SWAMPLEAVES, with wood directly above the block it grows on.
 */
package mod.cyan.digimobs.init;

import mod.cyan.digimobs.Digimobs;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModBlocks
{
    public static final DeferredRegister<Block> BLOCKS =
            DeferredRegister.create(new ResourceLocation("minecraft", "block"), Digimobs.MODID);

    public static final DeferredHolder<Block, Block> SWAMPWOOD = BLOCKS.register("swampwood", Block::new);
    public static final DeferredHolder<Block, Block> SWAMPLEAVES = BLOCKS.register("swampleaves", Block::new);
    public static final DeferredHolder<Block, Block> SWAMPSAPLING = BLOCKS.register("swampsapling", Block::new);
}
