/*
 * Wires the mod into the loader. Class initialisation creates one deferred entity type per
 * DigimonTypes constant, plus the tree feature. The constructor hands the block, entity and
 * feature registers to the mod bus, adds the renderer listener and loads the server settings.
 * registerRenderers then gives each species a renderer when the renderer event is posted. DIGIMON
 * is filled before any instance exists, so other code can look a species up by its enum constant.
 */
package mod.cyan.digimobs;

import java.nio.file.Path;
import java.util.EnumMap;
import java.util.Locale;
import java.util.Map;

import mod.cyan.digimobs.client.models.DigimonModel;
import mod.cyan.digimobs.client.renders.RenderSDDigimon;
import mod.cyan.digimobs.config.DigimobsConfig;
import mod.cyan.digimobs.entities.DEButterflyEntity;
import mod.cyan.digimobs.entities.DigimonEntity;
import mod.cyan.digimobs.entities.setup.FieldGuide;
import mod.cyan.digimobs.init.ModBlocks;
import mod.cyan.digimobs.world.MudlandsTreeFeature;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

/**
 * The mod's start, constructed by the loader with the mod's event bus. It registers the blocks, one
 * entity type per species and the Mudlands tree feature, reads the server settings and, when the
 * renderers are registered, gives each species its renderer.
 */
@Mod(Digimobs.MODID)
public class Digimobs
{
    public static final String MODID = "digimobs";

    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES =
            DeferredRegister.create(new ResourceLocation("minecraft", "entity_type"), MODID);
    public static final DeferredRegister<Feature<?>> FEATURES =
            DeferredRegister.create(new ResourceLocation("minecraft", "worldgen/feature"), MODID);

    /**
     * An EnumMap iterates in declaration order, so types register and receive renderers from
     * AGUMON to MOTH. The static block gives every constant an entry.
     */
    public static final Map<FieldGuide.DigimonTypes, DeferredHolder<EntityType<?>, EntityType<DigimonEntity>>> DIGIMON =
            new EnumMap<>(FieldGuide.DigimonTypes.class);
    public static final DeferredHolder<Feature<?>, MudlandsTreeFeature> MUDLANDS_TREE =
            FEATURES.register("mudlands_tree", () -> new MudlandsTreeFeature(NoneFeatureConfiguration.f_67815_));

    static
    {
        for (FieldGuide.DigimonTypes species : FieldGuide.DigimonTypes.values())
        {
            // Locale.ROOT keeps the lower-casing independent of the default locale. The name, such
            // as koromon for KOROMON, serves as the registry id, the type id and the entity's
            // internal name.
            String name = species.name().toLowerCase(Locale.ROOT);
            // Only BUTTERFLY and MOTH are built as DEButterflyEntity, which DigimobsTest checks
            // for every species.
            EntityType.EntityFactory<DigimonEntity> factory =
                    species == FieldGuide.DigimonTypes.BUTTERFLY || species == FieldGuide.DigimonTypes.MOTH
                    ? (type, level) -> new DEButterflyEntity(type, level, name)
                    : (type, level) -> new DigimonEntity(type, level, name);
            DIGIMON.put(species, ENTITY_TYPES.register(name,
                    () -> EntityType.Builder.m_20704_(factory, MobCategory.CREATURE).m_20699_(0.8F, 0.8F).m_20712_(name)));
        }
    }

    public Digimobs(IEventBus modBus)
    {
        ModBlocks.BLOCKS.register(modBus);
        ENTITY_TYPES.register(modBus);
        FEATURES.register(modBus);
        modBus.addListener(this::registerRenderers);
        // The path is relative, so the settings file is looked up in a config folder under the
        // working directory.
        DigimobsConfig.load(Path.of("config"));
    }

    private void registerRenderers(EntityRenderersEvent.RegisterRenderers event)
    {
        DIGIMON.forEach((species, type) -> {
            // sdonly holds constant names as strings, so it is matched against species.name().
            // KOROMON and MOTH get RenderSDDigimon, and the rest get a GeoEntityRenderer with its
            // own new DigimonModel.
            if (FieldGuide.DigimonTypes.sdonly.contains(species.name()))
                event.registerEntityRenderer(type.get(), RenderSDDigimon::new);
            else
                event.registerEntityRenderer(type.get(), context -> new GeoEntityRenderer<>(context, new DigimonModel()));
        });
    }
}
