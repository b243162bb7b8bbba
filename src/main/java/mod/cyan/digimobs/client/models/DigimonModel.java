/*
 * Resolves the GeckoLib model, texture and animation paths for a Digimon entity from two server
 * config switches and the entity's own data. Dot mode replaces the model and texture with shared
 * sprite assets, but the animation lookup does not check it. SD mode affects only entities whose
 * upper-cased internal name is in sdonly or allmodeltypes, and adds an "sd" suffix to the path.
 * The lookup uses the upper-cased name, while the path keeps the name as returned.
 */
package mod.cyan.digimobs.client.models;

import mod.cyan.digimobs.config.DigimobsConfig;
import mod.cyan.digimobs.entities.DEButterflyEntity;
import mod.cyan.digimobs.entities.DigimonEntity;
import mod.cyan.digimobs.entities.setup.FieldGuide;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class DigimonModel extends GeoModel<DigimonEntity>
{
    @Override
    public ResourceLocation getModelResource(DigimonEntity object)
    {
        if (DigimobsConfig.ServerConfig.ENABLEDOTMODE.value)
           return new ResourceLocation("digimobs","geo/sprite.geo.json");

        // Either set gives the same path, so a listed "agumon" in SD mode resolves to
        // "geo/agumonsd.geo.json".
        if (DigimobsConfig.ServerConfig.ENABLESDMODE.value && FieldGuide.DigimonTypes.sdonly.contains(object.getInternalDigimonName().toUpperCase()))
            return new ResourceLocation("digimobs","geo/" + object.getInternalDigimonName() + "sd.geo.json");
        if (DigimobsConfig.ServerConfig.ENABLESDMODE.value && FieldGuide.DigimonTypes.allmodeltypes.contains(object.getInternalDigimonName().toUpperCase()))
            return new ResourceLocation("digimobs","geo/" + object.getInternalDigimonName() + "sd.geo.json");

        return new ResourceLocation("digimobs","geo/" + object.getInternalDigimonName() + ".geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(DigimonEntity object) {

        // Dot mode is checked first, so it overrides the butterfly, skin, anomaly and SD texture
        // rules.
        if (DigimobsConfig.ServerConfig.ENABLEDOTMODE.value)
            return new ResourceLocation("digimobs","textures/sprites/" + object.setup.getDigimonTexture() + ".png");

        // Butterflies ignore SD mode and skins here and append the lower-cased colour, so texture
        // "x" with colour "Blue" gives "textures/entity/xblue.png".
        if (object instanceof DEButterflyEntity)
            return new ResourceLocation("digimobs","textures/entity/" +
                    object.setup.getDigimonTexture() + object.setup.getColor().toLowerCase() + ".png");

        // A special texture is used only when it is non-empty and the entity has a skin, and it
        // takes precedence over the anomaly and SD suffixes.
        if (!object.setup.getSpecialTexture().isEmpty() && object.hasSkin())
            return new ResourceLocation("digimobs","textures/entity/" +
                    object.setup.getDigimonTexture() + object.setup.getSpecialTexture() +  ".png");

        // The colour match is exact and case-sensitive. An SD-listed anomaly in SD mode gets the
        // "sda" suffix, and any other anomaly gets "a".
        if (object.setup.getColor().equals("Anomaly"))
        {
            if (DigimobsConfig.ServerConfig.ENABLESDMODE.value && FieldGuide.DigimonTypes.sdonly.contains(object.getInternalDigimonName().toUpperCase()))
                return new ResourceLocation("digimobs","textures/entity/" + object.setup.getDigimonTexture() + "sda.png");
            if (DigimobsConfig.ServerConfig.ENABLESDMODE.value && FieldGuide.DigimonTypes.allmodeltypes.contains(object.getInternalDigimonName().toUpperCase()))
                return new ResourceLocation("digimobs","textures/entity/" + object.setup.getDigimonTexture() + "sda.png");
             return new ResourceLocation("digimobs","textures/entity/" + object.setup.getDigimonTexture() + "a.png");
        }

        // These SD checks run after the butterfly, skin and anomaly checks. In SD mode, a listed
        // entity with none of those gets the plain "sd" texture.
        if (DigimobsConfig.ServerConfig.ENABLESDMODE.value &&
                FieldGuide.DigimonTypes.sdonly.contains(object.getInternalDigimonName().toUpperCase()))
            return new ResourceLocation("digimobs","textures/entity/" + object.setup.getDigimonTexture() + "sd.png");

        if (DigimobsConfig.ServerConfig.ENABLESDMODE.value &&
                FieldGuide.DigimonTypes.allmodeltypes.contains(object.getInternalDigimonName().toUpperCase()))
            return new ResourceLocation("digimobs","textures/entity/" + object.setup.getDigimonTexture() + "sd.png");

        // This default is reached when SD mode is off or the name is in neither set, giving
        // "textures/entity/<texture>.png".
        return new ResourceLocation("digimobs","textures/entity/" + object.setup.getDigimonTexture() + ".png");
    }

    @Override
    public ResourceLocation getAnimationResource(DigimonEntity object) {

        // Dot mode is not checked here, so a sprite model still receives the name-based animation
        // file.
        if (DigimobsConfig.ServerConfig.ENABLESDMODE.value && FieldGuide.DigimonTypes.sdonly.contains(object.getInternalDigimonName().toUpperCase()))
            return new ResourceLocation("digimobs","animations/" + object.getInternalDigimonName() + "sd.json");
        if (DigimobsConfig.ServerConfig.ENABLESDMODE.value && FieldGuide.DigimonTypes.allmodeltypes.contains(object.getInternalDigimonName().toUpperCase()))
            return new ResourceLocation("digimobs","animations/" + object.getInternalDigimonName() + "sd.json");
        return new ResourceLocation("digimobs","animations/" + object.getInternalDigimonName() + ".json");
    }
}
