// Stand-in for the game's empty feature configuration and its codec.
package net.minecraft.world.level.levelgen.feature.configurations;

import com.mojang.serialization.Codec;

public class NoneFeatureConfiguration {
    /** CODEC */
    public static final Codec<NoneFeatureConfiguration> f_67815_ = new Codec<>() {
    };
}
