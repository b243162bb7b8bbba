/*
 * Checks that starting the mod yields a tree feature that grows on the prepared block. For every
 * species it also checks the renderer class, the model and the entity class, and it checks that
 * the settings file is read as documented. The started mod comes from Game, so the renderer event
 * is posted once for all test classes.
 */
package mod.cyan.digimobs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Set;

import mod.cyan.digimobs.client.models.DigimonModel;
import mod.cyan.digimobs.client.renders.RenderSDDigimon;
import mod.cyan.digimobs.config.DigimobsConfig;
import mod.cyan.digimobs.entities.DEButterflyEntity;
import mod.cyan.digimobs.entities.DigimonEntity;
import mod.cyan.digimobs.entities.setup.FieldGuide.DigimonTypes;
import mod.cyan.digimobs.example.Example;
import mod.cyan.digimobs.init.ModBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

class DigimobsTest {
    @Test
    void startJoinsTheJobs() {
        EntityRenderersEvent.RegisterRenderers event = Game.RENDERERS;
        WorldGenLevel level = new WorldGenLevel();
        BlockPos origin = new BlockPos(0, 0, 0);
        level.m_7731_(origin, Blocks.f_50034_.m_49966_(), 3);
        // bound -> 0 makes every random draw zero, so placement is the same on every run.
        assertTrue(Digimobs.MUDLANDS_TREE.get().m_142674_(new FeaturePlaceContext<>(level, origin, bound -> 0)));
        assertEquals(ModBlocks.SWAMPWOOD.get(), level.m_8055_(origin.m_7918_(0, 1, 0)).m_60734_());

        // Mirrors FieldGuide's sdonly as enum constants and must change with it.
        Set<DigimonTypes> sdOnly = Set.of(DigimonTypes.KOROMON, DigimonTypes.MOTH);
        for (DigimonTypes species : DigimonTypes.values()) {
            DigimonEntity digimon = Game.spawn(species);
            GeoEntityRenderer<?> renderer = (GeoEntityRenderer<?>) Example.rendererFor(event, digimon);
            if (sdOnly.contains(species))
                assertInstanceOf(RenderSDDigimon.class, renderer);
            else
                assertEquals(GeoEntityRenderer.class, renderer.getClass(), species.name());
            // Only the SD-only renderers carry a model other than DigimonModel.
            assertEquals(sdOnly.contains(species), !(renderer.getGeoModel() instanceof DigimonModel));
            assertEquals(species == DigimonTypes.BUTTERFLY || species == DigimonTypes.MOTH,
                    digimon instanceof DEButterflyEntity, species.name());
        }
    }

    @Test
    void readsTheSettingsFile(@TempDir Path config) throws IOException {
        // Setting both true first proves that a load with no file resets them to false.
        Game.settings(true, true);
        DigimobsConfig.load(config);
        assertFalse(DigimobsConfig.ServerConfig.ENABLEDOTMODE.value, "no file");
        assertFalse(DigimobsConfig.ServerConfig.ENABLESDMODE.value, "no file");

        // Properties accepts both the comment line and the spaces around =.
        Files.writeString(config.resolve("digimobs-server.properties"), "# server\nenableSDMode = true\n");
        DigimobsConfig.load(config);
        assertFalse(DigimobsConfig.ServerConfig.ENABLEDOTMODE.value);
        assertTrue(DigimobsConfig.ServerConfig.ENABLESDMODE.value);

        // no is not true, so SD mode goes back to false while dot mode turns on.
        Files.writeString(config.resolve("digimobs-server.properties"), "enableDotMode=true\nenableSDMode=no\n");
        DigimobsConfig.load(config);
        assertTrue(DigimobsConfig.ServerConfig.ENABLEDOTMODE.value);
        assertFalse(DigimobsConfig.ServerConfig.ENABLESDMODE.value);
    }
}
