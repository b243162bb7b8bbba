// Stand-in for the game's world-generation feature: placed through its context.
package net.minecraft.world.level.levelgen.feature;

import com.mojang.serialization.Codec;

public abstract class Feature<FC> {
    protected Feature(Codec<FC> codec) {
    }

    /** place */
    public abstract boolean m_142674_(FeaturePlaceContext<FC> context);
}
