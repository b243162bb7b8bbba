// Stand-in for GeckoLib's entity renderer. As the real one does, a render asks the model for its three
// files and calls getRenderType, getRenderColor and preRender on a pushed pose. It loads and draws
// nothing: it keeps what it would have drawn in lastDrawn.
package software.bernie.geckolib.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import javax.annotation.Nullable;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

import org.joml.Matrix4f;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.core.object.Color;
import software.bernie.geckolib.model.GeoModel;

public class GeoEntityRenderer<T extends Entity> extends EntityRenderer<T> {
    private final GeoModel<T> model;
    public Drawn lastDrawn;

    public record Drawn(ResourceLocation model, ResourceLocation texture, ResourceLocation animation,
            RenderType renderType, Color colour, Matrix4f pose) {
    }

    public GeoEntityRenderer(EntityRendererProvider.Context context, GeoModel<T> model) {
        super(context);
        this.model = model;
    }

    public GeoModel<T> getGeoModel() {
        return model;
    }

    public RenderType getRenderType(T animatable, ResourceLocation texture, @Nullable MultiBufferSource bufferSource,
            float partialTick) {
        return RenderType.m_110458_(texture);
    }

    public Color getRenderColor(T animatable, float partialTick, int packedLight) {
        return Color.ofRGBA(255, 255, 255, 255);
    }

    public void preRender(PoseStack poseStack, T animatable, BakedGeoModel model, MultiBufferSource bufferSource,
            VertexConsumer buffer, boolean isReRender, float partialTick, int packedLight, int packedOverlay,
            float red, float green, float blue, float alpha) {
    }

    @Override
    public void m_7392_(T entity, float entityYaw, float partialTick, PoseStack poseStack,
            MultiBufferSource bufferSource, int packedLight) {
        poseStack.m_85836_();
        ResourceLocation geometry = model.getModelResource(entity);
        ResourceLocation texture = model.getTextureResource(entity);
        ResourceLocation animation = model.getAnimationResource(entity);
        RenderType renderType = getRenderType(entity, texture, bufferSource, partialTick);
        Color colour = getRenderColor(entity, partialTick, packedLight);
        // The model and buffer arrive null and the overlay is 0; the real renderer passes the
        // baked model, its buffer and a computed overlay, so a preRender override run here must
        // not read them.
        preRender(poseStack, entity, null, bufferSource, null, false, partialTick, packedLight, 0,
                colour.getRed() / 255F, colour.getGreen() / 255F, colour.getBlue() / 255F, colour.getAlpha() / 255F);
        lastDrawn = new Drawn(geometry, texture, animation, renderType, colour,
                new Matrix4f(poseStack.m_85850_().m_252922_()));
        poseStack.m_85849_();
        super.m_7392_(entity, entityYaw, partialTick, poseStack, bufferSource, packedLight);
    }
}
