/*
 * A variant that always builds SD asset paths, with no check of the SD config flag or the name
 * sets. Only dot mode overrides it, and only for the model and texture. Textures follow the same
 * priority order as the standard model: sprite, butterfly colour, skin special texture, anomaly,
 * then plain. Each non-sprite texture carries an "sd" suffix.
 */
package mod.cyan.digimobs.client.models;

import mod.cyan.digimobs.config.DigimobsConfig;
import mod.cyan.digimobs.entities.DEButterflyEntity;
import mod.cyan.digimobs.entities.DigimonEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class DigimonSDModel extends GeoModel<DigimonEntity>
{
    @Override
    public ResourceLocation getModelResource(DigimonEntity object) {

        if (DigimobsConfig.ServerConfig.ENABLEDOTMODE.value)
            return new ResourceLocation("digimobs","geo/sprite.geo.json");

        return new ResourceLocation("digimobs","geo/" + object.getInternalDigimonName()  + "sd.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(DigimonEntity object) {

        if (DigimobsConfig.ServerConfig.ENABLEDOTMODE.value)
            return new ResourceLocation("digimobs","textures/sprites/" + object.setup.getDigimonTexture() + ".png");

        // The lower-cased colour comes before the suffix, so texture "x" with colour "Blue" gives
        // "textures/entity/xbluesd.png".
        if (object instanceof  DEButterflyEntity)
            return new ResourceLocation("digimobs","textures/entity/" +
                    object.setup.getDigimonTexture() + object.setup.getColor().toLowerCase() + "sd.png");


        // The special texture is inserted before "sd", so special "s" on texture "x" gives
        // "xssd.png". It is used only when non-empty and the entity has a skin.
        if (!object.setup.getSpecialTexture().isEmpty() && object.hasSkin())
            return new ResourceLocation("digimobs","textures/entity/" +
                    object.setup.getDigimonTexture() + object.setup.getSpecialTexture() + "sd" +  ".png");

        // Anomalies always get "sda" here, unlike the standard model, where that depends on SD
        // mode and list membership.
        if (object.setup.getColor().equals("Anomaly"))
            return new ResourceLocation("digimobs","textures/entity/" + object.setup.getDigimonTexture() + "sda.png");

        return new ResourceLocation("digimobs","textures/entity/" + object.setup.getDigimonTexture() + "sd.png");
    }

    @Override
    public ResourceLocation getAnimationResource(DigimonEntity object) {
        // This path is returned even in dot mode, where the model is the shared sprite.
        return new ResourceLocation("digimobs","animations/" + object.getInternalDigimonName() + "sd.json");
    }
}
