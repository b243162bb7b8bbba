/*
 * Starts the mod once per test run in class initialisation, RENDERERS before PLAYER, and lets
 * tests spawn, draw and switch settings through it. The settings and camera are static and outlive
 * a test, so each test class resets them before every test.
 */
package mod.cyan.digimobs;

import mod.cyan.digimobs.config.DigimobsConfig;
import mod.cyan.digimobs.entities.DigimonEntity;
import mod.cyan.digimobs.entities.setup.FieldGuide;
import mod.cyan.digimobs.example.Example;

import net.minecraft.world.entity.LivingEntity;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

/** The mod, started once for all tests as the loader starts it, and a player the camera follows. */
public final class Game {
    public static final EntityRenderersEvent.RegisterRenderers RENDERERS = Example.start();
    public static final LivingEntity PLAYER = Example.player("Steve");

    public static DigimonEntity spawn(FieldGuide.DigimonTypes species) {
        return Example.spawn(species);
    }

    /** Renders the Digimon through its registered renderer; the labels drawn are in Example.FONT. */
    public static GeoEntityRenderer.Drawn draw(DigimonEntity digimon) {
        // Each draw builds a new renderer, so lastDrawn belongs to this draw alone.
        return Example.render(RENDERERS, digimon).lastDrawn;
    }

    public static void settings(boolean dotMode, boolean sdMode) {
        // Writes the static holders directly and skips the settings file.
        DigimobsConfig.ServerConfig.ENABLEDOTMODE.value = dotMode;
        DigimobsConfig.ServerConfig.ENABLESDMODE.value = sdMode;
    }
}
