/*
 * Pins the geometry, texture and animation files that DigimonModel and DigimonSDModel choose for
 * each mix of dot mode, SD mode, colour, skin and species. It checks them both by calling a model
 * directly and by drawing through the registered renderers. Settings are static and shared with
 * other test classes, so each test starts with both off.
 */
package mod.cyan.digimobs.client.models;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Arrays;
import java.util.stream.Collectors;

import mod.cyan.digimobs.Game;
import mod.cyan.digimobs.entities.DigimonEntity;
import mod.cyan.digimobs.entities.setup.FieldGuide.DigimonTypes;

import net.minecraft.resources.ResourceLocation;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

class DigimonModelTest {
    final DigimonModel model = new DigimonModel();
    final DigimonSDModel sdModel = new DigimonSDModel();

    @BeforeEach
    void defaults() {
        Game.settings(false, false);
    }

    /** The three files, as "geometry texture animation" without the namespace. */
    static String files(ResourceLocation... files) {
        // Drops the namespace, so digimobs:geo/gabumon.geo.json becomes geo/gabumon.geo.json.
        return Arrays.stream(files).map(file -> file.toString().replace("digimobs:", "")).collect(Collectors.joining(" "));
    }

    static String files(GeoModel<DigimonEntity> model, DigimonEntity digimon) {
        return files(model.getModelResource(digimon), model.getTextureResource(digimon), model.getAnimationResource(digimon));
    }

    /**
     * Goes through the registered renderer, so KOROMON and MOTH take RenderSDDigimon's model
     * rather than DigimonModel.
     */
    static String drawnFiles(DigimonEntity digimon) {
        GeoEntityRenderer.Drawn drawn = Game.draw(digimon);
        return files(drawn.model(), drawn.texture(), drawn.animation());
    }

    static DigimonEntity spawn(DigimonTypes species, String key, String value) {
        DigimonEntity digimon = Game.spawn(species);
        digimon.getDigimon().m_128359_(key, value);
        return digimon;
    }

    @Test
    void registeredRenderersPickFilesBySetting() {
        DigimonEntity gabumon = Game.spawn(DigimonTypes.GABUMON);
        // Gabumon is in allmodeltypes, so SD mode switches all three of its files to the sd names.
        // Dot mode swaps geometry and texture for sprites but keeps the full animation.
        assertEquals("geo/gabumon.geo.json textures/entity/gabumon.png animations/gabumon.json", drawnFiles(gabumon));
        Game.settings(false, true);
        assertEquals("geo/gabumonsd.geo.json textures/entity/gabumonsd.png animations/gabumonsd.json", drawnFiles(gabumon));
        Game.settings(true, false);
        assertEquals("geo/sprite.geo.json textures/sprites/gabumon.png animations/gabumon.json", drawnFiles(gabumon));
    }

    @Test
    void sdModeFollowsTheSdLists() {
        Game.settings(false, true);
        // Koromon is in sdonly and gets sd files even from DigimonModel. Agumon is in neither list
        // and keeps its full files despite SD mode.
        assertEquals("geo/koromonsd.geo.json textures/entity/koromonsd.png animations/koromonsd.json",
                files(model, Game.spawn(DigimonTypes.KOROMON)));
        assertEquals("geo/agumon.geo.json textures/entity/agumon.png animations/agumon.json",
                files(model, Game.spawn(DigimonTypes.AGUMON)));
        // The butterfly, skin and anomaly checks come before the plain SD texture of a listed Digimon.
        assertEquals("textures/entity/gabumonsda.png",
                drawnFiles(spawn(DigimonTypes.GABUMON, "Color", "Anomaly")).split(" ")[1]);
        // The skin wins over SD mode: the texture is the species name plus the SpecialTexture,
        // with no sd suffix.
        DigimonEntity skinned = spawn(DigimonTypes.GABUMON, "SpecialTexture", "winter");
        skinned.getDigimon().m_128379_("Skin", true);
        assertEquals("textures/entity/gabumonwinter.png", files(model, skinned).split(" ")[1]);
        // Called directly on DigimonModel, a Red moth gets mothred.png, while its registered
        // renderer gives mothredsd.png.
        assertEquals("textures/entity/mothred.png", files(model, spawn(DigimonTypes.MOTH, "Color", "Red")).split(" ")[1]);
    }

    @Test
    void dotModeOverridesSdModeButNotTheAnimation() {
        // Dot mode replaces geometry and texture with sprites yet keeps the sd animation from SD
        // mode, for both models.
        Game.settings(true, true);
        assertEquals("geo/sprite.geo.json textures/sprites/gabumon.png animations/gabumonsd.json",
                files(model, Game.spawn(DigimonTypes.GABUMON)));
        assertEquals("geo/sprite.geo.json textures/sprites/agumon.png animations/agumonsd.json",
                files(sdModel, Game.spawn(DigimonTypes.AGUMON)));
    }

    @Test
    void butterflySkinAndAnomalyTextures() {
        DigimonEntity butterfly = spawn(DigimonTypes.BUTTERFLY, "Color", "Red");
        assertEquals("textures/entity/butterflyred.png", files(model, butterfly).split(" ")[1]);
        assertEquals("geo/mothsd.geo.json textures/entity/mothredsd.png animations/mothsd.json",
                drawnFiles(spawn(DigimonTypes.MOTH, "Color", "Red")));

        // Without Skin, Anomaly adds an a suffix, placed after sd for the SD model. With Skin
        // true, the winter skin replaces it.
        DigimonEntity skinned = spawn(DigimonTypes.AGUMON, "SpecialTexture", "winter");
        skinned.getDigimon().m_128359_("Color", "Anomaly");
        assertEquals("textures/entity/agumona.png", files(model, skinned).split(" ")[1], "no skin without hasSkin()");
        assertEquals("textures/entity/agumonsda.png", files(sdModel, skinned).split(" ")[1]);
        skinned.getDigimon().m_128379_("Skin", true);
        assertEquals("textures/entity/agumonwinter.png", files(model, skinned).split(" ")[1], "skin over anomaly");
        assertEquals("textures/entity/agumonwintersd.png", files(sdModel, skinned).split(" ")[1]);

        // Anomaly is matched case-sensitively, so anomaly adds nothing. With no SpecialTexture
        // set, the Skin flag leaves the plain texture.
        DigimonEntity plain = spawn(DigimonTypes.AGUMON, "Color", "anomaly");
        plain.getDigimon().m_128379_("Skin", true);
        assertEquals("textures/entity/agumon.png", files(model, plain).split(" ")[1], "case-sensitive, no skin name");
        assertEquals("textures/entity/agumonsd.png", files(sdModel, plain).split(" ")[1]);
    }

    @Test
    void sdModelAlwaysPicksSdFiles() {
        // DigimonSDModel picks sd files whatever the settings or lists, as Agumon shows, and
        // Koromon's registered renderer draws with them.
        assertEquals("geo/agumonsd.geo.json textures/entity/agumonsd.png animations/agumonsd.json",
                files(sdModel, Game.spawn(DigimonTypes.AGUMON)));
        assertEquals("geo/koromonsd.geo.json textures/entity/koromonsd.png animations/koromonsd.json",
                drawnFiles(Game.spawn(DigimonTypes.KOROMON)));
    }
}
