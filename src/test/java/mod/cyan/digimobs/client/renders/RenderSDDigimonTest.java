/*
 * Pins what RenderSDDigimon draws for a Koromon. That covers which name, level, job, PVP and owner
 * labels appear, at which rows and out to which distance. It also covers the tint taken from the
 * Color tag, including the rainbow blend, and the uniform size taken from the form in dot mode or
 * from the size class otherwise. The settings, the f_92062_ option and the camera entity are
 * shared statics, so each test resets them first.
 */
package mod.cyan.digimobs.client.renders;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import mod.cyan.digimobs.Game;
import mod.cyan.digimobs.entities.DigimonEntity;
import mod.cyan.digimobs.entities.setup.FieldGuide.DigimonTypes;
import mod.cyan.digimobs.entities.setup.helpers.Mutations.MutationTypes;
import mod.cyan.digimobs.example.Example;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;

import org.joml.Vector3f;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

import software.bernie.geckolib.core.object.Color;

class RenderSDDigimonTest {
    @BeforeEach
    void defaults() {
        Game.settings(false, false);
        Minecraft.m_91087_().f_91066_.f_92062_ = false;
        Minecraft.m_91087_().cameraEntity = Game.PLAYER;
    }

    /** A Koromon, drawn by RenderSDDigimon, at a distance from the player. */
    static DigimonEntity koromon(double distance) {
        DigimonEntity koromon = Game.spawn(DigimonTypes.KOROMON);
        // The player stands at the origin, so placing the Koromon on the x axis makes its distance
        // exactly the given value.
        koromon.m_6034_(distance, 0, 0);
        return koromon;
    }

    /** The labels drawn on top, as "text@row". */
    static List<String> labels(DigimonEntity digimon) {
        Game.draw(digimon);
        // Keeps only NORMAL labels and gives each row as the label's y minus m_20206_(), rounded.
        // The rows sit ten apart: name at -25, level at -15, owner at -5, job at -35 and PVP at
        // -45.
        return Example.FONT.drawn.stream().filter(label -> label.mode() == Font.DisplayMode.NORMAL)
                .map(label -> label.text() + "@" + Math.round(label.y() - digimon.m_20206_())).toList();
    }

    static String colour(DigimonEntity digimon) {
        Color colour = Game.draw(digimon).colour();
        return colour.getRed() + "," + colour.getGreen() + "," + colour.getBlue() + "," + colour.getAlpha();
    }

    static String colour(MutationTypes type) {
        return type.getRed() + "," + type.getGreen() + "," + type.getBlue() + ",255";
    }

    @Test
    void drawsLabelsAboveADigimon() {
        DigimonEntity koromon = koromon(3);
        koromon.getDigimon().m_128405_("Level", 7);
        koromon.getDigimon().m_128379_("pvp", true);
        koromon.m_7105_(true);
        koromon.setOwner(Game.PLAYER);
        // The list follows drawing order: name, level, PVP, then owner.
        assertEquals(List.of("Koromon@-25", "lvl 7@-15", "§CPVP: ON@-45", "Owner: Steve@-5"), labels(koromon));
        // Each label is first drawn faintly through blocks, on the options' background.
        Font.Drawn faint = Example.FONT.drawn.get(0);
        assertEquals(Font.DisplayMode.SEE_THROUGH, faint.mode());
        assertEquals(63 << 24, faint.background());
        // Four labels, each drawn twice, make eight entries.
        assertEquals(8, Example.FONT.drawn.size());
    }

    @Test
    void labelConditions() {
        DigimonEntity wild = koromon(3);
        // A wild Digimon shows only its name and level. Tamed with no owner set, it also shows
        // Owner: Offline.
        assertEquals(List.of("Koromon@-25", "lvl 0@-15"), labels(wild));
        wild.m_7105_(true);
        assertEquals(List.of("Koromon@-25", "lvl 0@-15", "Owner: Offline@-5"), labels(wild));

        DigimonEntity npc = koromon(3);
        npc.getDigimon().m_128379_("NPC", true);
        npc.getDigimon().m_128359_("Job", "Guard");
        // An NPC's labels carry the §a prefix, and its job appears in angle brackets.
        assertEquals(List.of("§aKoromon@-25", "§alvl 0@-15", "§a<Guard>@-35"), labels(npc));

        // With names hidden, or for the camera's own entity, only the NPC job shows.
        Minecraft.m_91087_().f_91066_.f_92062_ = true;
        assertEquals(List.of("§a<Guard>@-35"), labels(npc));
        assertEquals(List.of(), labels(wild));
        Minecraft.m_91087_().f_91066_.f_92062_ = false;
        Minecraft.m_91087_().cameraEntity = npc;
        assertEquals(List.of("§a<Guard>@-35"), labels(npc));
    }

    @Test
    void labelsFadeWithDistance() {
        // 11.3 squared is 127.69, inside 128, so all four labels show. 11.4 squared is 129.96,
        // past 128, which leaves only the owner label, and that lasts until 1024. 32.1 squared is
        // 1030.41, so nothing shows.
        DigimonEntity owned = koromon(11.3);
        owned.m_7105_(true);
        owned.setOwner(Game.PLAYER);
        owned.getDigimon().m_128379_("NPC", true);
        assertEquals(4, labels(owned).size(), "within 128 squared");
        owned.m_6034_(11.4, 0, 0);
        assertEquals(List.of("Owner: Steve@-5"), labels(owned), "the owner shows within 1024 squared");
        owned.m_6034_(32.1, 0, 0);
        assertEquals(List.of(), labels(owned));
    }

    @Test
    void tintsByMutationColour() {
        DigimonEntity koromon = koromon(3);
        // With no Color the tint is opaque white. Blue takes BLUE's components, and the texture is
        // drawn with an entity_translucent render type.
        assertEquals("255,255,255,255", colour(koromon));
        koromon.getDigimon().m_128359_("Color", "Blue");
        assertEquals("0,0,255,255", colour(koromon));
        assertEquals("entity_translucent(digimobs:textures/entity/koromonsd.png)",
                Game.draw(koromon).renderType().toString());
    }

    @Test
    void tintRules() {
        DigimonEntity koromon = koromon(3);
        koromon.getDigimon().m_128359_("Color", "Pink");
        // Pink names no mutation and leaves the tint white, while purple matches PURPLE whatever
        // its casing, unlike the case-sensitive Anomaly check in the models.
        assertEquals("255,255,255,255", colour(koromon), "not a mutation");
        koromon.getDigimon().m_128359_("Color", "purple");
        assertEquals(colour(MutationTypes.PURPLE), colour(koromon), "any casing of a mutation");
    }

    @Test
    void rainbowCyclesThroughAllButTheLastTwo() {
        DigimonEntity rainbow = koromon(3);
        rainbow.getDigimon().m_128359_("Color", "Rainbow");
        // Eight constants less BLACK and RAINBOW leave six hues. Twelve steps of 25 ticks cover
        // two full cycles, and each step lands exactly on one hue.
        int hues = MutationTypes.values().length - 2;
        Set<String> seen = new HashSet<>();
        for (int step = 0; step < 2 * hues; step++) {
            rainbow.f_19797_ = 25 * step;
            seen.add(colour(rainbow));
        }
        Set<String> expected = new HashSet<>();
        for (int i = 0; i < hues; i++)
            expected.add(colour(MutationTypes.values()[i]));
        assertEquals(expected, seen);

        // Ten ticks into the step that starts on the first colour: 60% of it and 40% of the next.
        rainbow.f_19797_ = 25 * ((hues - rainbow.m_19879_() % hues) % hues) + 10;
        MutationTypes first = MutationTypes.values()[0], next = MutationTypes.values()[1];
        assertEquals(Math.round(first.getRed() * 0.6F + next.getRed() * 0.4F) + ","
                + Math.round(first.getGreen() * 0.6F + next.getGreen() * 0.4F) + ","
                + Math.round(first.getBlue() * 0.6F + next.getBlue() * 0.4F) + ",255", colour(rainbow));
    }

    static void assertSize(float expected, DigimonEntity digimon) {
        Vector3f scale = Game.draw(digimon).pose().getScale(new Vector3f());
        // Comparing all three axes within 1e-5 checks that the size is uniform.
        assertTrue(scale.equals(new Vector3f(expected), 1e-5F), "size " + scale + ", expected " + expected);
    }

    /**
     * In dot mode the form alone decides the size, ignoring the Massive size class and Koromon's
     * SD scale. An empty form gives 1.
     */
    @ParameterizedTest
    @CsvSource({"BABY, 0.2", "INTRAINING, 0.4", "ROOKIE, 0.6", "CHAMPION, 1.8", "ARMOR, 1.8", "ULTIMATE, 2.4",
            "MEGA, 3", "'', 1"})
    void dotModeSizesByForm(String form, float size) {
        Game.settings(true, false);
        DigimonEntity koromon = koromon(3);
        koromon.getDigimon().m_128359_("Form", form);
        koromon.getDigimon().m_128359_("Scale", "Massive");
        assertSize(size, koromon);
    }

    /**
     * Outside dot mode the MEGA form is ignored, and the size is Koromon's SD scale of 0.5 times
     * the factor, so Large gives 0.5555556. Unknown and empty classes give a factor of 1.
     */
    @ParameterizedTest
    @CsvSource({"Normal, 1", "Large, 1.1111111", "Huge, 1.25", "Massive, 1.4285715", "Small, 0.3", "Tiny, 0.2",
            "Micro, 0.1", "Other, 1", "'', 1"})
    void sizesBySizeClass(String sizeClass, float factor) {
        DigimonEntity koromon = koromon(3);
        koromon.getDigimon().m_128359_("Scale", sizeClass);
        koromon.getDigimon().m_128359_("Form", "MEGA");
        assertSize(DigimonTypes.KOROMON.getSDScale() * factor, koromon);
    }
}
