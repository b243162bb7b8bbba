// The example: it does the loader's and the game's part and no more. It builds the mod's bus,
// constructs the mod class, posts the renderer registration event, grows the registered Mudlands tree
// on a grass block of a stand-in level, and renders a few Digimon through their registered renderers,
// printing what came out.
package mod.cyan.digimobs.example;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.Random;

import mod.cyan.digimobs.Digimobs;
import mod.cyan.digimobs.config.DigimobsConfig;
import mod.cyan.digimobs.entities.DigimonEntity;
import mod.cyan.digimobs.entities.setup.FieldGuide.DigimonTypes;
import mod.cyan.digimobs.init.ModBlocks;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

import org.joml.Vector3f;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class Example {
    /**
     * Every entity made by spawn and player lives in this one level, so the camera player and the
     * Digimon share it.
     */
    public static final Level LEVEL = new Level();
    /**
     * Every label drawn with this font goes into its drawn list. render clears that list first, so
     * the list holds only the latest render's labels, which print and the tests read.
     */
    public static final Font FONT = new Font();
    /**
     * One context serves every renderer that rendererFor builds, so all of them draw their labels
     * into FONT.
     */
    private static final EntityRendererProvider.Context CONTEXT =
            new EntityRendererProvider.Context(new EntityRenderDispatcher(), FONT);

    /** The loader's part: the mod's bus, the mod class, and the renderer registration event. */
    public static EntityRenderersEvent.RegisterRenderers start() {
        // The bus must exist before the mod class is built, because the constructor hands its
        // registers and its renderer listener to this bus.
        IEventBus modBus = BusBuilder.builder().build();
        new Digimobs(modBus);
        // Posting only after construction lets registerRenderers fill the event's providers, and
        // the posted event is returned so callers can build renderers from it.
        return modBus.post(new EntityRenderersEvent.RegisterRenderers());
    }

    /** The game's part: the renderer made from the provider registered for the entity's type. */
    @SuppressWarnings("unchecked")
    public static <T extends Entity> EntityRenderer<T> rendererFor(EntityRenderersEvent.RegisterRenderers event, T entity) {
        // Looks up the provider under the entity's m_6095_() type and calls m_174009_ with
        // CONTEXT, so each call yields a fresh renderer. The cast is unchecked because the
        // providers are keyed by any entity type.
        return (EntityRenderer<T>) event.providers.get(entity.m_6095_()).m_174009_(CONTEXT);
    }

    public static DigimonEntity spawn(DigimonTypes species) {
        // The species' holder gives its registered entity type, and m_20615_ makes the entity in
        // LEVEL. BUTTERFLY and MOTH come out as DEButterflyEntity.
        return Digimobs.DIGIMON.get(species).get().m_20615_(LEVEL);
    }

    /** A player at the origin, whom the camera follows. */
    public static LivingEntity player(String name) {
        // This type is built on the spot and never registered, so it appears in no renderer
        // lookup.
        LivingEntity player = EntityType.Builder.<LivingEntity>m_20704_(LivingEntity::new, MobCategory.MISC)
                .m_20712_("player").m_20615_(LEVEL);
        player.m_6593_(Component.m_237113_(name));
        // Label visibility is measured from the camera entity, so each call moves the camera to
        // the newest player.
        Minecraft.m_91087_().cameraEntity = player;
        return player;
    }

    /**
     * Renders the Digimon through its registered renderer, with the labels drawn afresh in FONT. What it
     * drew is in the renderer's lastDrawn.
     */
    public static GeoEntityRenderer<DigimonEntity> render(EntityRenderersEvent.RegisterRenderers event, DigimonEntity digimon) {
        // The cast holds because registerRenderers registers only GeoEntityRenderer and
        // RenderSDDigimon providers.
        GeoEntityRenderer<DigimonEntity> renderer = (GeoEntityRenderer<DigimonEntity>) rendererFor(event, digimon);
        FONT.drawn.clear();
        // A new PoseStack on each call means the size recorded in lastDrawn starts from an
        // untouched stack.
        renderer.m_7392_(digimon, 0F, 0F, new PoseStack(), new MultiBufferSource() {
        }, 15728880);
        return renderer;
    }

    public static void main(String[] args) {
        EntityRenderersEvent.RegisterRenderers event = start();
        System.out.println("settings: dot mode " + DigimobsConfig.ServerConfig.ENABLEDOTMODE.value
                + ", SD mode " + DigimobsConfig.ServerConfig.ENABLESDMODE.value);

        WorldGenLevel world = new WorldGenLevel();
        BlockPos origin = new BlockPos(0, 64, 0);
        world.m_7731_(origin, Blocks.f_50034_.m_49966_(), 3);
        // The random source draws from java.util.Random, so the number of blocks set may change
        // from run to run. DigimobsTest fixes it with bound -> 0.
        boolean grew = Digimobs.MUDLANDS_TREE.get().m_142674_(new FeaturePlaceContext<>(world, origin, new Random()::nextInt));
        System.out.println("mudlands tree on grass: " + grew + ", " + count(world, ModBlocks.SWAMPWOOD.get())
                + " swampwood and " + count(world, ModBlocks.SWAMPLEAVES.get()) + " swampleaves set");

        LivingEntity player = player("Steve");

        // With the default settings this Koromon is drawn by RenderSDDigimon. Blue tints it
        // 0,0,255, and Huge scales its SD scale of 0.5 by 1.25 to 0.625.
        DigimonEntity owned = spawn(DigimonTypes.KOROMON);
        owned.m_7105_(true);
        owned.setOwner(player);
        owned.getDigimon().m_128405_("Level", 5);
        owned.getDigimon().m_128359_("Form", "BABY");
        owned.getDigimon().m_128359_("Scale", "Huge");
        owned.getDigimon().m_128359_("Color", "Blue");

        DigimonEntity npc = spawn(DigimonTypes.KOROMON);
        npc.getDigimon().m_128379_("NPC", true);
        npc.getDigimon().m_128359_("Job", "Shopkeeper");
        npc.getDigimon().m_128405_("Level", 12);
        npc.getDigimon().m_128359_("Form", "INTRAINING");

        // Tiny gives 0.5 × 0.2 = 0.1, and pvp adds a PVP label. 60 ticks are two 25-tick rainbow
        // steps plus 10, so the tint is 60% of one hue and 40% of the next, with the hues
        // depending on m_19879_().
        DigimonEntity rainbow = spawn(DigimonTypes.KOROMON);
        rainbow.getDigimon().m_128359_("Color", "Rainbow");
        rainbow.getDigimon().m_128379_("pvp", true);
        rainbow.getDigimon().m_128359_("Scale", "Tiny");
        rainbow.f_19797_ = 60;

        DigimonEntity gabumon = spawn(DigimonTypes.GABUMON);
        DigimonEntity butterfly = spawn(DigimonTypes.BUTTERFLY);
        butterfly.getDigimon().m_128359_("Color", "Red");
        DigimonEntity moth = spawn(DigimonTypes.MOTH);
        moth.getDigimon().m_128359_("Color", "Green");

        // Arguments are evaluated before print runs, so each render's labels are still in FONT
        // when they are printed.
        for (DigimonEntity digimon : new DigimonEntity[] {owned, npc, rainbow, gabumon, butterfly, moth})
            print(digimon, render(event, digimon));
    }

    /**
     * Counts the positions held in world.states whose state's block is the given one.
     */
    public static long count(WorldGenLevel world, Block block) {
        return world.states.values().stream().filter(state -> state.m_60734_() == block).count();
    }

    private static void print(DigimonEntity digimon, GeoEntityRenderer<DigimonEntity> renderer) {
        GeoEntityRenderer.Drawn drawn = renderer.lastDrawn;
        System.out.println(digimon.getInternalDigimonName() + " #" + digimon.m_19879_() + ", drawn by "
                + renderer.getClass().getSimpleName());
        // Each label is drawn twice, first SEE_THROUGH and then NORMAL, so filtering for NORMAL
        // prints each label once.
        FONT.drawn.stream().filter(label -> label.mode() == Font.DisplayMode.NORMAL)
                .forEach(label -> System.out.println("  label    " + label.text()));
        System.out.println("  colour   " + drawn.colour().getRed() + ", " + drawn.colour().getGreen() + ", "
                + drawn.colour().getBlue() + ", alpha " + drawn.colour().getAlpha());
        // The recorded scale is uniform, so its x component stands for the size.
        System.out.println("  size     " + drawn.pose().getScale(new Vector3f()).x);
        System.out.println("  geometry " + drawn.model());
        System.out.println("  texture  " + drawn.texture() + ", " + drawn.renderType());
        System.out.println("  anims    " + drawn.animation());
    }
}
